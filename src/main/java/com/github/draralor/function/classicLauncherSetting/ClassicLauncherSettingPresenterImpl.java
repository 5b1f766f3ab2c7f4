/*
 * Presenter that stores its context and view and registers itself with the view on construction;
 * its start method does nothing.
 */
package com.github.draralor.function.classicLauncherSetting;

import android.content.Context;

public class ClassicLauncherSettingPresenterImpl implements ClassicLauncherSettingPresenter {
    private Context context;
    private ClassicLauncherSettingView view;

    ClassicLauncherSettingPresenterImpl(Context context, ClassicLauncherSettingView view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    public void start() {

    }
}
