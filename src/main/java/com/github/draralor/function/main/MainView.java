/*
 * Callbacks the main presenter uses to redraw the package screen (row layout and mouse mode,
 * package list, upgrade flag, home name) or to close it.
 */
package com.github.draralor.function.main;

import com.github.draralor.database.entity.PackageEntity;
import com.github.brisarex.base.BaseView;

import java.util.List;

public interface MainView extends BaseView<MainPresenter> {
	void setUpgrade(boolean isShow);
	void setType(int rows, int packageType, boolean mouseMode);
	void updatePackageEntities(List<PackageEntity> models);
	void finish();

	void setHomeName(String homeName);
}
