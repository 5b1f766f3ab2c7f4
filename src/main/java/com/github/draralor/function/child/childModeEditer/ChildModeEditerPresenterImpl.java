/*
 * Loads the apps that can be chosen for child mode from ChildModeSettings and hands them to the
 * editor view in one synchronous call.
 */
package com.github.draralor.function.child.childModeEditer;

import android.content.Context;

import com.github.draralor.BaseApplication;
import com.github.draralor.database.entity.PackageEntity;
import com.github.draralor.function.child.ChildModeSettings;

import java.util.List;

/**
 * 子模式 - 应用编辑器 核心逻辑
 */
public class ChildModeEditerPresenterImpl implements ChildModeEditerPresenter {
    private Context context;
    private ChildModeEditerView view;
    private ChildModeSettings childModeManager;

    public ChildModeEditerPresenterImpl(Context context, ChildModeEditerView view) {
        this.context = context;
        this.view = view;
        this.childModeManager = ChildModeSettings.getInstance(context.getApplicationContext());
    }

    /**
     * 初始化数据
     */
    public void loadPackages() {
        // Same guard as ChildModePresenterImpl: runs only when the application class directly
        // extends BaseApplication, and otherwise the view gets no data.
        if (!context.getApplicationContext().getClass().getSuperclass().getName().equals(getAppName())) {
            return;
        }

        List<PackageEntity> packages = childModeManager.loadSelectableApps();
        // Passed to the view as is, including a null or empty list.
        view.updatePackages(packages);
    }

    /**
     * 获取application类
     *
     * @return 返回application类
     */
    private String getAppName() {
        return BaseApplication.class.getName();
    }
}
