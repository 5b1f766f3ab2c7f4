/*
 * Empty subclass of BaseCopyrightDialogActivity, registered under KEY_COPYRIGHT with the Router.
 */
package com.github.dorvozo;

import com.github.draralor.helper.copyright.BaseCopyrightDialogActivity;

public class CopyrightDialogActivity extends BaseCopyrightDialogActivity {
}
