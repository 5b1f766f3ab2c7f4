/*
 * Shows background images in a RecyclerView grid and lets the user toggle which ones are chosen.
 * setAllItems supplies the tiles and setSelectedItems the chosen set, keyed by resName, and
 * onBindViewHolder draws each tile's checkmark icon from that set. A click toggles the icon,
 * updates the set through updateSelection and reports to the OnItemSelectedListener, while the
 * allowed count of 1 to 7 is read from BackgroundConfigManager.
 */
package com.github.draralor.function.itemBackgroundManager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.InfoRowBinding;
import app.launcher.BackgroundConfigManager;
import app.resources.ColorIds;
import app.resources.StringIds;

import com.github.draralor.entity.ResEntity;
import com.github.draralor.function.upgrade.PremiumState;
import com.github.draralor.function.upgrade.UpgradeDialog;

import java.util.HashMap;
import java.util.List;

public class BackgroundItemAdapter extends RecyclerView.Adapter {
	private List<ResEntity> items;
	private HashMap<String, ResEntity> allItemsByName;
	/**
	 * Selection is keyed by resName, so two entities sharing a resName select and deselect
	 * together.
	 */
	private HashMap<String, ResEntity> selectedItemsByName;
	private LayoutInflater inflater;
	private Activity activity;
	private OnItemSelectedListener listener;
	private BackgroundConfigManager backgroundManager;

	BackgroundItemAdapter(Activity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		backgroundManager = BackgroundConfigManager.getInstance(this.activity);
		allItemsByName = new HashMap<String, ResEntity>();
		selectedItemsByName = new HashMap<String, ResEntity>();
	}

	/**
	 * The click handler returns before reaching here when listener is null, so a listener is
	 * always set by this point.
	 */
	private void updateSelection(ResEntity item, boolean isSelected) {
		if (isSelected) {
			selectedItemsByName.put(item.resName, item);
		} else {
			selectedItemsByName.remove(item.resName);
		}
		listener.onItemSelected(item, isSelected);
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		final ItemViewHolder itemHolder = (ItemViewHolder) holder;
		final ResEntity item = items.get(position);
		itemHolder.binding.secondImage.setImageResource(item.resId);

		itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// items after the first six require premium
				if (itemHolder.getAdapterPosition() > 5 && !PremiumState.isPremium(activity)) {
					UpgradeDialog.showUpgradeDialog(activity);
					return;
				}

				if (listener == null) return;
				// The visible icon is the tile's selection state for clicks: a shown icon means
				// deselect, a hidden one means select.
				if (itemHolder.binding.icon.getVisibility() == View.VISIBLE) {
					// The count comes from the manager, not from selectedItemsByName; the listener
					// chain updates it through the presenter's setItemBackground call. With one
					// background left, deselecting is refused.
					if (backgroundManager.getItemBackgrounds().size() <= 1) {
						Toast.makeText(activity.getApplicationContext(), StringIds.minItemBackgroundsMessage, Toast.LENGTH_LONG).show();
						return;
					}
					itemHolder.binding.icon.setVisibility(View.GONE);
					updateSelection(item, false);
				} else {
					// With seven backgrounds already chosen, an eighth selection shows the limit
					// message and leaves the icon hidden.
					if (backgroundManager.getItemBackgrounds().size() >= 7) {
						Toast.makeText(activity.getApplicationContext(), StringIds.maxItemBackgroundsMessage, Toast.LENGTH_LONG).show();
						return;
					}

					itemHolder.binding.icon.setVisibility(View.VISIBLE);
					updateSelection(item, true);
				}
			}
		});

		// Visibility is set on every bind because a recycled holder keeps the previous tile's icon
		// state.
		boolean isSelected = isSelected(item);
		if (isSelected) {
			itemHolder.binding.icon.setVisibility(View.VISIBLE);
		} else {
			itemHolder.binding.icon.setVisibility(View.GONE);
		}

		// The label uses the bound position with the same cut as the click check: positions 0 to 5
		// read free, 6 and up premium.
		if (position <= 5) {
			itemHolder.binding.titleText.setText(activity.getString(StringIds.freeLabel));
			itemHolder.binding.titleText.setTextColor(activity.getResources().getColor(ColorIds.freeLabelColor));
		} else {
			itemHolder.binding.titleText.setText(activity.getString(StringIds.premiumLabel));
			itemHolder.binding.titleText.setTextColor(activity.getResources().getColor(ColorIds.premiumLabelColor));
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		InfoRowBinding binding = InfoRowBinding.inflate(inflater);
		return new ItemViewHolder(binding);
	}

	public boolean isSelected(ResEntity item) {
		return selectedItemsByName.containsKey(item.resName);
	}

	public void setSelectedListener(OnItemSelectedListener selectedListener) {
		this.listener = selectedListener;
	}

	public void setSelectedItems(List<ResEntity> dataModels) {
		// Replaces the whole set; the caller must notify the adapter for the icons to redraw.
		selectedItemsByName.clear();
		for (ResEntity item : dataModels) {
			selectedItemsByName.put(item.resName, item);
		}
	}

	public void setAllItems(List<ResEntity> dataModels) {
		this.items = dataModels;

		allItemsByName.clear();
		for (ResEntity item : dataModels) {
			allItemsByName.put(item.resName, item);
		}
	}

	public interface OnItemSelectedListener {
		void onItemSelected(ResEntity item, boolean isSelected);
	}

	private class ItemViewHolder extends RecyclerView.ViewHolder {
		private InfoRowBinding binding;

		public ItemViewHolder(InfoRowBinding itemBinding) {
			super(itemBinding.getRoot());
			binding = itemBinding;
		}
	}
}
