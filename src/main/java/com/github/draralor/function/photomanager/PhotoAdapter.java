/*
 * Binds a list of photo paths to tiles that load their image with Glide and can be switched into a
 * removal mode. A long click or a MENU key press shows or hides firstImage. While it is visible, a
 * click removes that tile from the list and reports the path to the listener; otherwise a click on
 * the fourth tile or later asks a non-premium user to upgrade. The list given to setPhotos is
 * edited in place on removal.
 */
package com.github.draralor.function.photomanager;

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

import app.ui.binding.PhotoItemBinding;

import app.resources.StringIds;

class PhotoAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;

    private List<String> photos;

    private Activity activity;

    private OnPhotoRemovedListener listener;

    public PhotoAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        // Zero until setPhotos supplies a list.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        final String path = photos.get(position);
        Glide.with(activity).load(path).into(viewHolder.binding.secondImage);
        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.binding.firstImage.getVisibility() == View.VISIBLE) {
                    // Reads the live position instead of the bound one, since earlier removals
                    // shift the items while the path captured at bind time stays the same.
                    int i = viewHolder.getAdapterPosition();
                    photos.remove(i);
                    notifyItemRemoved(i);
                    // The full refresh rebinds every tile, which leaves removal mode and reapplies
                    // the first-three styling to the shifted positions.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onPhotoRemoved(path);
                    }
                } else {
                    if (viewHolder.getAdapterPosition() >= 3) {
                        // 非付费用户点击前3张以后的图片时提示升级
                        if (!PremiumState.isPremium(activity)) {
                            UpgradeDialog.showDialog(activity,
                                    activity.getString(StringIds.tired_manage_photos));
                        }
                    }
                }
            }
        });
        viewHolder.binding.getRoot().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (viewHolder.binding.firstImage.getVisibility() == View.VISIBLE) {
                    viewHolder.binding.firstImage.setVisibility(View.GONE);
                } else {
                    viewHolder.binding.firstImage.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });
        viewHolder.binding.getRoot().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_MENU
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (viewHolder.binding.firstImage.getVisibility() == View.VISIBLE) {
                        viewHolder.binding.firstImage.setVisibility(View.GONE);
                    } else {
                        viewHolder.binding.firstImage.setVisibility(View.VISIBLE);
                    }
                }
                // Returning false lets the key event continue to other handlers after the toggle.
                return false;
            }
        });
        // Every bind starts out of removal mode.
        viewHolder.binding.firstImage.setVisibility(View.GONE);
        if (position < 3) {
            // 前3条正常显示
            viewHolder.binding.titleText.setVisibility(View.GONE);
            viewHolder.binding.secondImage.setAlpha(1.0f);
        } else {
            // E.g. with 5 photos for a non-premium user, positions 3 and 4 show the title and are
            // dimmed to alpha 0.35.
            if (!PremiumState.isPremium(activity)) {
                viewHolder.binding.titleText.setVisibility(View.VISIBLE);
                viewHolder.binding.secondImage.setAlpha(0.35f);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(PhotoItemBinding.inflate(inflater));
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setListener(OnPhotoRemovedListener listener) {
        this.listener = listener;
    }

    private class PhotoViewHolder extends RecyclerView.ViewHolder {

        PhotoItemBinding binding;

        public PhotoViewHolder(PhotoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnPhotoRemovedListener {
        void onPhotoRemoved(String path);
    }
}
