/*
 * Presenter contract for the classic launcher settings screen; it declares no methods.
 */
package com.github.draralor.function.classicLauncherSetting;

public interface ClassicLauncherSettingPresenter {
}
