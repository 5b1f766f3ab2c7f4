/*
 * Actions a MoreView calls back into: uninstall a package, move one to the top, and release on
 * destroy.
 */
package com.github.draralor.function.more;

import com.github.draralor.database.entity.PackageEntity;

public interface MorePresenter {

    public void destroy();

    public void uninstall(PackageEntity entity);

    public void moveToTop(PackageEntity entity);
}
