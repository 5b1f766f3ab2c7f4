package com.github.draralor.function.child.childModeEditer;

import com.github.draralor.database.entity.PackageEntity;
import com.github.brisarex.base.BaseView;

import java.util.List;

/**
 * 子模式 - 应用编辑器 界面
 */
public interface ChildModeEditerView extends BaseView<ChildModeEditerPresenter> {

    /**
     * 渲染页面的数据
     *
     * @param packages 应用数据
     */
    void updatePackages(List<PackageEntity> packages);
}
