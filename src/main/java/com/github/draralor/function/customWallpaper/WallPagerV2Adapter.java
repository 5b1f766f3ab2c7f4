/*
 * Binds uploaded photo paths to tiles in the horizontal grid. Each tile shows the image, a type
 * icon, a badge when its path is selected, and a thumbnail view whose visibility marks delete
 * mode. A long press or the menu key toggles delete mode, and while it is on a click removes the
 * photo instead of selecting it. Selecting requires the premium state; otherwise the upgrade
 * dialog opens. selectedHolder tracks the tile whose badge is on so a new selection can clear it,
 * and the listener passes remove and select on to the presenter.
 */
package com.github.draralor.function.customWallpaper;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.draralor.function.upgrade.PremiumState;
import com.github.draralor.function.upgrade.UpgradeDialog;

import java.util.List;

import app.ui.binding.PhotoItemBinding2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.resources.DrawableIds;
import app.resources.StringIds;
import app.util.MediaTypeChecker;

class WallPagerV2Adapter extends RecyclerView.Adapter {

    private List<String> photos;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Holder whose badge is visible. It is set on a select click or when a bind matches
     * selectedPath.
     */
    private ItemViewHolder selectedHolder;
    private String selectedPath;
    private OnWallpaperActionListener listener;

    public WallPagerV2Adapter(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        // photos stays null until setPhotos runs, so the grid shows nothing before the first
        // update.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // path is captured at bind time, so the click handlers report the path the tile showed
        // when it was bound.
        final String path = photos.get(position);

        Glide.with(activity)
                .load(path)
                .into(itemViewHolder.binding.avatar);

        itemViewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemViewHolder.binding.thumbnail.getVisibility() == View.VISIBLE) {
                    // 删除文件
                    int adapterPosition = itemViewHolder.getAdapterPosition();
                    photos.remove(adapterPosition);

                    notifyItemRemoved(adapterPosition);
                    // notifyDataSetChanged after notifyItemRemoved rebinds every tile, which also
                    // turns delete mode off on each one (see the last step of onBindViewHolder).
                    notifyDataSetChanged();

                    if (listener != null) {
                        listener.onRemove(path);
                    }
                } else {
                    // Without premium, only the upgrade dialog opens; nothing is selected or
                    // reported.
                    if (!PremiumState.isPremium(activity)) {
                        UpgradeDialog.showDialog(activity, activity.getString(StringIds.upgradeDialogMessage));
                        return;
                    }
                    if (selectedHolder != null) {
                        selectedHolder.binding.badgeImage.setVisibility(View.GONE);
                    }

                    itemViewHolder.binding.badgeImage.setVisibility(View.VISIBLE);
                    selectedHolder = itemViewHolder;

                    if (listener != null) {
                        listener.onSelect(path);
                    }
                }
            }
        });
        itemViewHolder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemViewHolder.binding.thumbnail.getVisibility() == View.VISIBLE) {
                    itemViewHolder.binding.thumbnail.setVisibility(View.GONE);
                } else {
                    itemViewHolder.binding.thumbnail.setVisibility(View.VISIBLE);
                }
                // Returning true consumes the long press so it does not also fire the click
                // handler.
                return true;
            }
        });
        itemViewHolder.binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (itemViewHolder.binding.thumbnail.getVisibility() == View.VISIBLE) {
                        itemViewHolder.binding.thumbnail.setVisibility(View.GONE);
                    } else {
                        itemViewHolder.binding.thumbnail.setVisibility(View.VISIBLE);
                    }
                }

                // Returning false lets the menu key keep propagating to other key handling.
                return false;
            }
        });

        itemViewHolder.binding.coverImage.setVisibility(View.VISIBLE);

        // Type 1 gets the image icon and type 2 the video icon; other types load no icon into the
        // cover.
        if(MediaTypeChecker.getMediaType(path) == 1) {
            Glide.with(activity).load(DrawableIds.imageTypeIcon)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(itemViewHolder.binding.coverImage);
        } else if(MediaTypeChecker.getMediaType(path) == 2) {
            Glide.with(activity).load(DrawableIds.videoTypeIcon)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(itemViewHolder.binding.coverImage);
        }

        // selectedPath changes only through setSelectedPath, so a rebind puts the badge on that
        // path, not on a tile picked by a click since then. A matching tile becomes
        // selectedHolder.
        if (selectedPath != null && selectedPath.equals(path)) {
            itemViewHolder.binding.badgeImage.setVisibility(View.VISIBLE);
            selectedHolder = itemViewHolder;
        } else {
            itemViewHolder.binding.badgeImage.setVisibility(View.GONE);
        }

        // Every bind starts with delete mode off.
        itemViewHolder.binding.thumbnail.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(PhotoItemBinding2.inflate(inflater));
    }

    public void setSelectedPath(String selectedPath) {
        this.selectedPath = selectedPath;
    }

    public void setListener(OnWallpaperActionListener listener) {
        this.listener = listener;
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        PhotoItemBinding2 binding;

        public ItemViewHolder(PhotoItemBinding2 binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public interface OnWallpaperActionListener {

        public void onSelect(String path);

        public void onRemove(String path);
    }
}
