/*
 * Binds wallpaper entities to card views in a RecyclerView, marks the default entity with a check
 * image and reports clicks. Each entity is drawn according to its resFrom value; local files also
 * get a type badge and, when enabled, a file-name label. The adapter tracks the marked card in
 * mSelectedHolder so that a click can move the mark without a full refresh. Clicks on restricted
 * items open an upgrade dialog instead of selecting.
 */
package com.github.draralor.function.wallPagerManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.draralor.entity.ResEntity;
import com.github.draralor.function.upgrade.PremiumState;
import com.github.draralor.function.upgrade.UpgradeDialog;

import java.io.File;
import java.util.List;

import app.util.ScaleAnimator;
import app.ui.binding.CardBinding;
import app.resources.DrawableIds;
import app.util.MediaTypeChecker;

public class WallPagerAdapter extends RecyclerView.Adapter {

    private Activity mActivity;
    private ResEntity mDefaultEntity;
    private List<ResEntity> mEntities;
    private LayoutInflater mInflater;
    private OnResClickListener mClickListener;
    /**
     * When true, local file names are shown and every click needs premium; when false, only
     * positions 24 and up need it.
     */
    private boolean mShowFileName;

    public WallPagerAdapter(Activity activity, boolean showFileName) {
        mActivity = activity;
        mShowFileName = showFileName;
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        // getItemCount is 0 until setEntities supplies a list, so nothing is bound before then.
        if (mEntities == null)
            return 0;
        return mEntities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ResEntity entity = mEntities.get(position);
        final WallPagerViewHolder holder = (WallPagerViewHolder) viewHolder;
        // resFrom 1 loads resId, 2 loads resUrl only when resType is 1, and 3 loads the local path
        // and shows a badge slot.
        if (entity.resFrom == 1) {
            Glide.with(mActivity.getApplicationContext()).load(entity.resId)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.mBinding.coverImage);
            holder.mBinding.firstImage.setVisibility(View.GONE);
        } else  if (entity.resFrom == 2) {
            if (entity.resType == 1) {
                Glide.with(mActivity.getApplicationContext()).load(entity.resUrl)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into( holder.mBinding.coverImage);
            }
            holder.mBinding.firstImage.setVisibility(View.GONE);
        } else  if (entity.resFrom == 3) {
            Glide.with(mActivity.getApplicationContext()).load(entity.path)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into( holder.mBinding.coverImage);
            holder.mBinding.firstImage.setVisibility(View.VISIBLE);
            // Media type 1 gets the video badge and 2 the gif badge; any other type leaves
            // firstImage visible with whatever it last held.
            if (MediaTypeChecker.getMediaType(entity.path) == 1) {
                Glide.with(mActivity)
                        .load(DrawableIds.videoBadge)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.mBinding.firstImage);
            }else if (MediaTypeChecker.getMediaType(entity.path) == 2) {
                Glide.with(mActivity)
                        .load(DrawableIds.gifBadge)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.mBinding.firstImage);
            }
            if (mShowFileName) {
                holder.mBinding.subtitleText.setVisibility(View.VISIBLE);
                File file = new File(entity.path);
                final String fileName = file.getName();
                // For example, "abc____sunset.jpg" splits to ["abc", "sunset.jpg"] and shows
                // "sunset.jpg"; a name without the separator gives one element and is shown whole.
                final String[] strings = fileName.split("____");
                String displayName = fileName;
                if (strings != null && strings.length >= 2) {
                    displayName = strings[1];
                }
                holder.mBinding.subtitleText.setText(displayName);

            }
        }
        if(mDefaultEntity != null && mDefaultEntity.equals(entity)) {
            holder.mBinding.secondImage.setVisibility(View.VISIBLE);
            // Remembers the marked card so that a later click can hide its check image.
            mSelectedHolder = holder;
        } else {
            holder.mBinding.secondImage.setVisibility(View.GONE);
        }
        // Listeners are attached again on every bind, so a recycled holder always acts for the
        // entity it currently shows.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ScaleAnimator.scaleUp(v);
                } else {
                    ScaleAnimator.scaleDown(v);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getAdapterPosition is read at click time, since the holder may have been
                // rebound; for example, position 23 is free and position 24 needs premium when
                // file names are off.
                if ((mShowFileName || holder.getAdapterPosition() >= 24)
                        && !PremiumState.isPremium(mActivity)) {
                    UpgradeDialog.showUpgradeDialog(mActivity);
                    return;
                }

                // Storing the new default keeps the mark on the right entity when cards are
                // rebound later.
                mDefaultEntity = entity;
                if (mSelectedHolder != null) {
                    mSelectedHolder.mBinding.secondImage.setVisibility(View.GONE);
                }
                mSelectedHolder = holder;
                holder.mBinding.secondImage.setVisibility(View.VISIBLE);
                if (mClickListener != null) {
                    mClickListener.onResClick(entity);
                }
            }
        });
        // INVISIBLE hides the title on free items but keeps its space, so every card keeps the
        // same layout.
        if (!mShowFileName && position < 24) {
            holder.mBinding.titleText.setVisibility(View.INVISIBLE);
        } else {
            holder.mBinding.titleText.setVisibility(View.VISIBLE);
        }
    }

    private WallPagerViewHolder mSelectedHolder;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardBinding binding = CardBinding.inflate(mInflater);
        return new WallPagerViewHolder(binding);
    }

    /**
     * The new default only shows after notifyDataSetChanged, which the activity calls right after
     * this.
     */
    public void setDefaultEntity(ResEntity defaultEntity) {
        mDefaultEntity = defaultEntity;
    }

    public void setEntities(List<ResEntity> entities) {
        mEntities = entities;
    }

    public void setOnResClickListener(OnResClickListener listener) {
        mClickListener = listener;
    }

    public interface OnResClickListener {
        void onResClick(ResEntity entity);
    }

    public static class WallPagerViewHolder extends RecyclerView.ViewHolder {

        CardBinding mBinding;

        public WallPagerViewHolder(CardBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

}
