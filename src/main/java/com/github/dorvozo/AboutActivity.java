/*
 * Empty subclass of BaseAboutActivity; the Router maps KEY_ABOUT to it.
 */
package com.github.dorvozo;

import com.github.draralor.function.baseAbout.BaseAboutActivity;

public class AboutActivity extends BaseAboutActivity {
}
