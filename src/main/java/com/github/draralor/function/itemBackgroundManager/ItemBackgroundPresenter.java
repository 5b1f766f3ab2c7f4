/*
 * Lets the view report a tile's selection change to be stored.
 */
package com.github.draralor.function.itemBackgroundManager;

import com.github.draralor.entity.ResEntity;

interface ItemBackgroundPresenter {
	void setItemSelected(ResEntity item, boolean isSelected);
}
