/*
 * Contract the child-mode presenter drives: toggle the add-apps prompt and show the saved apps.
 */
package com.github.draralor.function.child.childMode;

import com.github.draralor.database.entity.PackageEntity;
import com.github.brisarex.base.BaseView;

import java.util.List;

/**
 * 子模式界面
 */
public interface ChildModeView extends BaseView<ChildModePresenter> {
    /**
     * 显示添加应用的界面
     */
    void showAddPackagesUI();

    /**
     * Called when at least one app is saved.
     */
    void hideAddPackagesUI();

    /**
     * 更新应用列表到view
     */
     void updatePackages(List<PackageEntity> packages);
}
