package com.github.draralor.function.more;

import com.github.draralor.database.entity.PackageEntity;

import java.util.List;

/**
 * View contract: grid layout, upgrade badge and the package list.
 */
public interface MoreView extends com.github.brisarex.base.BaseView<MorePresenter> {


    /**
     * r is the row count and t the layout type.
     */
    public void setType(int r, int t);

    public void setUpgrade(boolean t);

    public void updatePackageEntities(List<PackageEntity> entities);

}
