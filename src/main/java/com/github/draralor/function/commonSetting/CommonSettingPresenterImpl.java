package com.github.draralor.function.commonSetting;

import android.content.Context;

public class CommonSettingPresenterImpl implements CommonSettingPresenter {
    private Context context;
    private CommonSettingView view;

    /**
     * Only stores the context and view. It does not call view.setPresenter.
     */
    public CommonSettingPresenterImpl(Context context, CommonSettingView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Does nothing. The activity still calls it after construction.
     */
    public void start() {

    }
}
