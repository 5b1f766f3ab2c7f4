package com.github.draralor.function.commonSetting;

import android.content.Context;

public class CommonSettingPresenterImpl implements CommonSettingPresenter {
    private Context context;
    private CommonSettingView view;

    /**
     * Stores the context and view and registers itself with the view.
     */
    public CommonSettingPresenterImpl(Context context, CommonSettingView view) {
        this.context = context;
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Does nothing. The activity still calls it after construction.
     */
    public void start() {

    }
}
