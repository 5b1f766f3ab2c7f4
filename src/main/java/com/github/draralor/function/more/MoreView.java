/*
 * Calls the presenter makes on the screen: grid shape, update indicator and the package list, with
 * setType needed before updatePackageEntities.
 */
package com.github.draralor.function.more;

import com.github.draralor.database.entity.PackageEntity;

import java.util.List;

public interface MoreView extends com.github.brisarex.base.BaseView<MorePresenter> {


    public void setType(int rows, int type);

    public void setUpgrade(boolean isUpdate);

    public void updatePackageEntities(List<PackageEntity> entities);

}
