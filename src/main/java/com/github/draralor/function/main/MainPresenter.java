/*
 * Actions the main package screen asks of its presenter, from EventBus registration to uninstall,
 * reorder and sort.
 */
package com.github.draralor.function.main;

import com.github.draralor.database.entity.PackageEntity;

public interface MainPresenter {
	void register();
	void unregister();
	void uninstallPackage(PackageEntity packageEntity);
	void moveToTop(PackageEntity packageEntity);
	void refresh();
	void sortPackages();
}
