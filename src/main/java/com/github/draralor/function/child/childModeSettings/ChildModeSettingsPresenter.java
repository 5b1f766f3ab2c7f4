/*
 * Presenter contract for the child-mode settings screen; it declares no methods.
 */
package com.github.draralor.function.child.childModeSettings;

public interface ChildModeSettingsPresenter {
}
