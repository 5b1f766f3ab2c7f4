/*
 * View contract tying the child-mode settings screen to its presenter type.
 */
package com.github.draralor.function.child.childModeSettings;

import com.github.brisarex.base.BaseView;

public interface ChildModeSettingsView extends BaseView<ChildModeSettingsPresenter> {
}
