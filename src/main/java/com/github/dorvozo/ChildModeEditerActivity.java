/*
 * Empty subclass of BaseChildModeEditerActivity, registered under KEY_CHILD_MODE_EDITER with the
 * Router.
 */
package com.github.dorvozo;

import com.github.draralor.function.child.childModeEditer.BaseChildModeEditerActivity;

public class ChildModeEditerActivity extends BaseChildModeEditerActivity {
}
