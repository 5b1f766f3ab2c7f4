/*
 * Moves backgrounds between BackgroundConfigManager and the view. loadItems pushes the default
 * list and then the chosen list, and setItemSelected writes one change back.
 */
package com.github.draralor.function.itemBackgroundManager;

import android.content.Context;

import app.launcher.BackgroundConfigManager;

import com.github.draralor.entity.ResEntity;

import java.util.List;

public class ItemBackgroundPresenterImpl implements ItemBackgroundPresenter {
	private Context context;
	private ItemBackgroundView view;
	private BackgroundConfigManager manager;

	ItemBackgroundPresenterImpl(Context context, ItemBackgroundView view) {
		this.context = context;
		this.view = view;
		// The view gets its presenter here, before loadItems sends it any data.
		this.view.setPresenter(this);
		manager = BackgroundConfigManager.getInstance(this.context);
	}

	@Override
	public void setItemSelected(ResEntity item, boolean isSelected) {
		manager.setItemBackground(item, isSelected);
	}

	public void loadItems() {
		List<ResEntity> dataModels = manager.getDefaultBackgrounds();
		this.view.updateAllItems(dataModels);

		// The chosen items go after all items, so the adapter has its list before the selections
		// redraw.
		dataModels = manager.getItemBackgrounds();
		this.view.updateSelectedItems(dataModels);
	}
}
