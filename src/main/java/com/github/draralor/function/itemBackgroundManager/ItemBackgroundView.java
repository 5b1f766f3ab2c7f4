/*
 * Receives from the presenter the full background list and the chosen subset, each replacing what
 * the screen shows.
 */
package com.github.draralor.function.itemBackgroundManager;

import com.github.draralor.entity.ResEntity;
import com.github.brisarex.base.BaseView;

import java.util.List;

interface ItemBackgroundView extends BaseView<ItemBackgroundPresenter> {
	void updateAllItems(List<ResEntity> dataModels);

	void updateSelectedItems(List<ResEntity> dataModels);
}
