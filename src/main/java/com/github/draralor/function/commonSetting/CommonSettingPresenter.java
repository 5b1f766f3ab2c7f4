/*
 * Presenter contract for the common settings screen; it declares no methods.
 */
package com.github.draralor.function.commonSetting;

public interface CommonSettingPresenter {
}
