/*
 * View contract for the common settings screen, typed to its presenter through BaseView.
 */
package com.github.draralor.function.commonSetting;

import com.github.brisarex.base.BaseView;

public interface CommonSettingView extends BaseView<CommonSettingPresenter> {
}
