/*
 * Minimal presenter for the child-mode settings screen: its constructor stores the context and
 * view and registers itself through setPresenter, while start does nothing.
 */
package com.github.draralor.function.child.childModeSettings;

import android.content.Context;

public class ChildModeSettingsPresenterImpl implements ChildModeSettingsPresenter {
    private ChildModeSettingsView view;
    private Context context;

    public ChildModeSettingsPresenterImpl(Context context, ChildModeSettingsView view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    public void start() {

    }
}
