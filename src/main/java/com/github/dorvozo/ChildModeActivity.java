/*
 * Empty subclass of BaseChildModeActivity; the Router maps KEY_CHILD_MODE to it.
 */
package com.github.dorvozo;

import com.github.draralor.function.child.childMode.BaseChildModeActivity;

public class ChildModeActivity extends BaseChildModeActivity {
}
