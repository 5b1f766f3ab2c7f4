/*
 * Lists every selectable app as a card and lets the user choose which apps belong to child mode.
 * setPackages, which must run before any bind, takes the full list and reads the saved child-mode
 * list from ChildModeSettings, keeping its package names in a set. Each bind checks that set to
 * show or hide the selection icon. A click flips the icon, passes the entity and saved list to
 * addPackage or removePackage, and updates the set. Non-premium users are stopped at three apps by
 * an upgrade dialog.
 */
package com.github.draralor.function.child.childModeEditer;

import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PhotoCardIconBinding;

import com.github.draralor.database.entity.PackageEntity;
import com.github.draralor.function.child.ChildModeSettings;
import com.github.draralor.function.upgrade.PremiumState;
import com.github.draralor.function.upgrade.UpgradeDialog;

import java.util.HashSet;
import java.util.List;

import app.launcher.PackageIconManager;

import com.bumptech.glide.request.RequestOptions;

import app.resources.StringIds;

/**
 * 子模式应用编辑器适配器
 */
public class ChildModeEditerAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private PackageManager packageManager;
    /**
     * Every app offered for selection; while it is null the adapter reports zero items.
     */
    private List<PackageEntity> allPackages;
    private PackageIconManager iconLoader;
    private LayoutInflater layoutInflater;
    private RequestOptions glideOptions;
    private ChildModeSettings childModeManager;
    /**
     * The saved child-mode list, handed to ChildModeSettings on each add or remove; its size
     * drives the three-app limit.
     */
    private List<PackageEntity> childPackages;
    /**
     * Package names from childPackages for constant-time lookup during binding; each click keeps
     * it in step.
     */
    private HashSet<String> childPackageNames;

    ChildModeEditerAdapter(Activity activity) {
        this.activity = activity;
        this.packageManager = activity.getPackageManager();
        this.iconLoader = PackageIconManager.getInstance(this.activity);
        this.layoutInflater = LayoutInflater.from(this.activity);
        this.glideOptions = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).priority(com.bumptech.glide.Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        this.childModeManager = ChildModeSettings.getInstance(this.activity);
    }

    /**
     * 应用选中动画
     */
    private void animateScaleUp(View target) {
        // Scales to 112% over 300 ms with easing; the animator starts by itself on the next frame.
        target.animate().setInterpolator(new DecelerateInterpolator())
                .scaleX(1.12f)
                .scaleY(1.12f)
                .setDuration(300);
    }

    /**
     * 应用恢复动画
     */
    private void animateScaleReset(View target) {
        target.animate().setInterpolator(new DecelerateInterpolator())
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(300).start();
    }

    /**
     * 获取应用数量
     *
     * @return 返回应用列表的大小
     */
    @Override
    public int getItemCount() {
        if (allPackages == null) return 0;
        return allPackages.size();
    }

    /**
     * 绑定数据
     *
     * @param holder   viewHolder
     * @param position pos
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditerViewHolder editerViewHolder = (EditerViewHolder) holder;
        // Final so the click handler can use it; each bind replaces the handler with one tied to
        // this entity.
        final PackageEntity packageEntity = allPackages.get(position);
        // When the package is missing, the holder's icon and title are cleared, while the click
        // and selection state follow the new entity.
        PackageInfo packageInfo = null;

        try {
            // Used only to confirm the app is installed and to read its versionCode and label.
            packageInfo = packageManager.getPackageInfo(packageEntity.packageName, 0);

            com.bumptech.glide.Glide.with(this.activity.getApplicationContext())
                    .load(iconLoader.getIconPath(packageInfo.packageName, packageInfo.versionCode))
                    .apply(glideOptions)
                    .into(editerViewHolder.binding.fourthImage);
            String strLabel = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            editerViewHolder.binding.title.setText(strLabel);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            com.bumptech.glide.Glide.with(this.activity.getApplicationContext()).clear(editerViewHolder.binding.fourthImage);
            editerViewHolder.binding.title.setText("");
        }

        editerViewHolder.binding.container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Scales the container view passed to the callback.
                if (hasFocus) {
                    animateScaleUp(view);
                } else {
                    animateScaleReset(view);
                }
            }
        });

        editerViewHolder.binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon's visibility is this card's selection state, so clicking a card whose
                // icon is visible removes the app.
                if (editerViewHolder.binding.icon.getVisibility() == View.VISIBLE) {
                    editerViewHolder.binding.icon.setVisibility(View.GONE);
                    childModeManager.removePackage(packageEntity, childPackages);
                    childPackageNames.remove(packageEntity.packageName);
                } else {
                    // For non-premium users: with 2 apps saved an add goes through and makes 3;
                    // the next add shows the upgrade dialog and leaves the icon and both lists
                    // unchanged. Removal is never limited.
                    if (!PremiumState.isPremium(activity) && childPackages.size() >= 3) {
                        UpgradeDialog.showDialog(activity, activity.getString(StringIds.childModeLimitTip));
                    } else {
                        editerViewHolder.binding.icon.setVisibility(View.VISIBLE);
                        childModeManager.addPackage(packageEntity, childPackages);
                        childPackageNames.add(packageEntity.packageName);
                    }
                }
            }
        });

        // Sets the selection state on every bind, because a recycled holder may still show the
        // previous app's icon.
        if (childPackageNames.contains(packageEntity.packageName)) {
            editerViewHolder.binding.icon.setVisibility(View.VISIBLE);
        } else {
            editerViewHolder.binding.icon.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Inflated without a parent, so the root's XML layout parameters are not resolved against
        // the RecyclerView.
        PhotoCardIconBinding binding = PhotoCardIconBinding.inflate(layoutInflater);
        return new EditerViewHolder(binding);
    }

    /**
     * 设置应用数据
     *
     * @param packages 应用列表
     */
    public void setPackages(List<PackageEntity> packages) {
        // Stored by reference; the caller has to notify the adapter afterwards.
        allPackages = packages;
        // Read again on each call, so the selection state goes back to what ChildModeSettings has
        // saved. The loop below requires a non-null list.
        childPackages = childModeManager.getSavedPackages();
        childPackageNames = new HashSet<>();
        for (PackageEntity item : childPackages) {
            childPackageNames.add(item.packageName);
        }
    }

    /**
     * RecyclerView的ViewHolder实现类,包含对应的item布局绑定
     */
    private static class EditerViewHolder extends RecyclerView.ViewHolder {
        PhotoCardIconBinding binding;

        public EditerViewHolder(PhotoCardIconBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
