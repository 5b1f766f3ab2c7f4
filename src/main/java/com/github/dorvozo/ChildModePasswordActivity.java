/*
 * Empty subclass of BaseChildModePasswordActivity, registered under KEY_CHILD_MODE_PASSWORD with
 * the Router.
 */
package com.github.dorvozo;

import com.github.draralor.function.child.childModePassword.BaseChildModePasswordActivity;

public class ChildModePasswordActivity extends BaseChildModePasswordActivity {
}
