/*
 * Shows the saved child-mode apps as cards in a RecyclerView. Each card gets its icon through
 * Glide, from a path given by PackageIconManager, and its label from PackageManager. setPackages
 * only stores the list, so the caller has to notify the adapter afterwards, and
 * setOnPackageClickListener supplies the receiver of clicks. When a card gains focus it grows, is
 * drawn above its neighbours, scrolls its title as a marquee and shows the focus background image;
 * losing focus undoes each of these.
 */
package com.github.draralor.function.child.childMode;

import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PhotoCardBinding;

import com.github.draralor.database.entity.PackageEntity;
import com.github.draralor.function.child.ChildModeSettings;

import java.util.List;

import app.launcher.BackgroundConfigManager;
import app.launcher.PackageIconManager;

import com.bumptech.glide.request.RequestOptions;

import app.resources.DrawableIds;

/**
 * 子模式应用包适配器
 * 负责将应用数据绑定到RecyclerView中显示
 */
public class ChildModePackageAdapter extends RecyclerView.Adapter {
    public OnPackageClickListener listener;  // 包项点击监听器
    private Context context;  // 上下文引用
    private PackageManager packageManager;  // 包管理器
    /**
     * Held by reference, not copied; while it is null the adapter reports zero items.
     */
    private List<PackageEntity> packages;  // 包列表数据
    private PackageIconManager iconLoader;  // 图标加载器
    private BackgroundConfigManager resourceHelper;  // 资源助手
    private LayoutInflater layoutInflater;  // 布局填充器
    /**
     * Shared by every icon request: full ARGB_8888 decoding, high priority and Glide's automatic
     * disk caching.
     */
    private RequestOptions glideOptions;  // Glide加载选项
    private ChildModeSettings childModeManager;  // 子模式管理器

    // 构造方法
    ChildModePackageAdapter(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.iconLoader = PackageIconManager.getInstance(this.context);
        this.resourceHelper = BackgroundConfigManager.getInstance(this.context);
        this.layoutInflater = LayoutInflater.from(this.context);
        this.glideOptions = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).priority(com.bumptech.glide.Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        this.childModeManager = ChildModeSettings.getInstance(this.context);
    }

    // 应用缩放动画
    private void animateScaleUp(View view) {
        // Enlarges the view to 112% over 300 ms, slowing toward the end; ViewPropertyAnimator
        // begins on its own at the next frame.
        view.animate().setInterpolator(new DecelerateInterpolator()).scaleX(1.12F).scaleY(1.12F).setDuration(300L);
    }

    // 恢复缩放动画
    private void animateScaleReset(View view) {
        // Returns the view to normal size with the same timing and easing, so losing focus mirrors
        // the enlargement.
        view.animate().setInterpolator(new DecelerateInterpolator()).scaleX(1.0F).scaleY(1.0F).setDuration(300L).start();
    }

    // 应用Item样式
    private void applyItemStyle(PhotoCardBinding binding) {
        // Both names come from BackgroundConfigManager and may be empty; an empty name is replaced
        // by a built-in resource name before the lookup.
        String focusBgName = resourceHelper.getFocusBgName();
        String focusDrawableName = resourceHelper.getFocusSelectBg();

        if (TextUtils.isEmpty(focusBgName)) {
            focusBgName = "bg_shape_transparent";
        }
        if (TextUtils.isEmpty(focusDrawableName)) {
            focusDrawableName = "bg_selector_white_focus";
        }

        // The name is resolved to a resource id, and -1 counts as not found, so the DrawableIds
        // default is used instead.
        int focusDrawableId = BackgroundConfigManager.getDrawableId(context, focusDrawableName);
        if (focusDrawableId == -1) {
            focusDrawableId = DrawableIds.defaultFocusSelector;
        }
        // The result is cast to StateListDrawable, so the resolved resource has to be a selector
        // drawable.
        StateListDrawable focusDrawable = (StateListDrawable) context.getDrawable(focusDrawableId);
        binding.firstImage.setBackground(focusDrawable);

        // Same name-to-id lookup with the -1 fallback, this time for the focus background that
        // onItemFocusChanged shows on focus and hides on blur.
        int bgDrawableId = BackgroundConfigManager.getDrawableId(context, focusBgName);
        if (bgDrawableId == -1) {
            bgDrawableId = DrawableIds.defaultFocusBackground;
        }
        binding.secondImage.setImageResource(bgDrawableId);
    }

    // item获取焦点变化回调
    private void onItemFocusChanged(PhotoCardBinding binding, boolean hasFocus) {
        // A marquee only scrolls while the TextView is selected, so ellipsize and selection change
        // together. Z 100 against 1 draws the enlarged card over its neighbours instead of under
        // them.
        if (hasFocus) {
            binding.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            binding.title.setSelected(true);
            animateScaleUp(binding.getRoot());
            binding.getRoot().setZ(100f);
            binding.secondImage.setVisibility(View.VISIBLE);
        } else {
            binding.title.setEllipsize(TextUtils.TruncateAt.END);
            binding.title.setSelected(false);
            animateScaleReset(binding.getRoot());
            binding.getRoot().setZ(1f);
            binding.secondImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty instead of failing.
        if (packages == null) return 0;
        return packages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PackageViewHolder viewHolder = (PackageViewHolder) holder;
        // Final so the click handler can capture it; each bind installs new handlers, so a click
        // reports the entity from the latest bind.
        final PackageEntity packageEntity = packages.get(position);

        // getPackageInfo with no flags is used only to confirm the app is installed and to read
        // its versionCode and label. Icon requests go through the application context, so they
        // follow the application's lifecycle rather than the activity's.
        try {
            // When the package has been uninstalled, the exception is logged and the recycled
            // holder's icon and title are cleared.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageEntity.packageName, 0);

            // 加载应用图标
            com.bumptech.glide.Glide.with(this.context.getApplicationContext())
                    .load(iconLoader.getIconPath(packageInfo.packageName, packageInfo.versionCode))
                    .apply(glideOptions)
                    .into(viewHolder.binding.fourthImage);

            // 设置应用名称
            String appLabel = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            viewHolder.binding.title.setText(appLabel);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Clearing the Glide target also cancels any pending load, so a late icon from the
            // previous item cannot land in this reused view.
            com.bumptech.glide.Glide.with(this.context.getApplicationContext()).clear(viewHolder.binding.fourthImage);
            viewHolder.binding.title.setText("");
        }

        // 设置焦点变化监听
        viewHolder.binding.container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                onItemFocusChanged(viewHolder.binding, isFocused);
            }
        });

        // 设置点击监听
        viewHolder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so a listener set after binding still
                // applies, and a null listener drops the click.
                if (listener != null) {
                    listener.onPackageClick(packageEntity);
                }
            }
        });

        // The frame background is chosen by adapter position through getResIdAt, so it depends on
        // where the card sits, not on which app it shows.
        setItemBackground(viewHolder.binding.frame, position);
        // Focus drawables are resolved again on every bind, so a changed BackgroundConfigManager
        // setting shows up the next time a card is bound.
        applyItemStyle(viewHolder.binding);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Inflated without a parent, so the root's XML layout parameters are not resolved against
        // the RecyclerView.
        PhotoCardBinding binding = PhotoCardBinding.inflate(layoutInflater);
        return new PackageViewHolder(binding);
    }

    /**
     * 设置item背景
     */
    public void setItemBackground(View view, int position) {
        // Resolved through Resources.getDrawable without a theme; the id comes directly from
        // getResIdAt for the given position.
        view.setBackground(context.getResources().getDrawable(resourceHelper.getResIdAt(position)));
    }

    /**
     * 设置包点击监听器
     */
    public void setOnPackageClickListener(OnPackageClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置包数据
     */
    public void setPackages(List<PackageEntity> packages) {
        this.packages = packages;
    }

    /**
     * RecyclerView的ViewHolder实现类
     * 包含对应的item布局绑定
     */
    private static class PackageViewHolder extends RecyclerView.ViewHolder {
        PhotoCardBinding binding;

        public PackageViewHolder(PhotoCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 包点击监听器接口
     */
    public interface OnPackageClickListener {
        /**
         * Runs on the main thread with the entity from the latest bind of the clicked card.
         */
        void onPackageClick(PackageEntity packageEntity);
    }
}
