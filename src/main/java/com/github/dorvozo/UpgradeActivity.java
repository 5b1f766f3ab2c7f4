/*
 * Empty subclass of BaseUpgradeActivity; the Router maps KEY_UPGRADE to it.
 */
package com.github.dorvozo;

import com.github.draralor.function.upgrade.BaseUpgradeActivity;

public class UpgradeActivity extends BaseUpgradeActivity {
}
