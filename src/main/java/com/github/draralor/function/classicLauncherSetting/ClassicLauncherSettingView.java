/*
 * View contract for the classic launcher settings screen, typed to its presenter through BaseView.
 */
package com.github.draralor.function.classicLauncherSetting;

import com.github.brisarex.base.BaseView;

public interface ClassicLauncherSettingView extends BaseView<ClassicLauncherSettingPresenter> {
}
