/*
 * Turns a PackageEntity list into AppView tiles, sized by the row count given to setType. Binding
 * and clicking both switch on entity.type: app tiles get label and icon from PackageManager and
 * PackageIconManager and launch the package, while the other types get fixed art or updateAD and
 * open another screen through an intent or Router. Long presses go to an optional listener. The
 * adapter keeps the caller's list object as given, so changes to it appear only after setData or
 * setType calls notifyDataSetChanged.
 */
package com.github.draralor.function.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.draralor.database.entity.PackageEntity;
import com.github.draralor.widget.AppView;

import java.util.ArrayList;
import java.util.List;

import app.launcher.PackageIconManager;
import app.navigation.Router;
import app.resources.DrawableIds;
import app.resources.StringIds;
import app.util.PackageUtils;

/**
 * Tiles of the home grid and of the "more" page: installed apps (type 1) and the trailing
 * placeholder tiles that open the "more" page (type 2), the recommendation (type 3) and the edit
 * screen (type 4).
 */
public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.PackageViewHolder> {
    private final Context context;
    /**
     * Not read by binding or clicks in this class; only reported through isPremium.
     */
    private final boolean premium;
    private final PackageManager packageManager;
    private final PackageIconManager iconManager;
    private List<PackageEntity> packages = new ArrayList<>();
    /**
     * Defaults to 2 until setType is called; passed to each new AppView through initRows.
     */
    private int rows = 2;
    private OnPackageLongClickListener longClickListener;

    public PackageAdapter(Context context, boolean premium) {
        this.context = context;
        this.premium = premium;
        this.packageManager = context.getPackageManager();
        this.iconManager = PackageIconManager.getInstance(context);
    }

    public boolean isPremium() {
        return premium;
    }

    /**
     * The list may have grown or shrunk since the last call (installs and removals change it in
     * place), so the whole data set is reported as changed.
     */
    public void setData(List<PackageEntity> packages) {
        this.packages = packages;
        notifyDataSetChanged();
    }

    /**
     * Sets the number of rows the tiles are sized for; the list type (1 home, 2 "more") changes
     * nothing in the tiles.
     */
    public void setType(int rows, int packageType) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    /**
     * Returns the row count last set by setType, or the default 2.
     */
    public int getLayoutMode() {
        return rows;
    }

    public void setOnPackageLongClickListener(OnPackageLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Tiles are built in code rather than inflated, and initRows receives the current row
        // count with a fixed 2 as its second argument.
        AppView appView = new AppView(context);
        appView.initRows(rows, 2);
        return new PackageViewHolder(appView);
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {
        final PackageEntity entity = packages.get(position);
        final AppView appView = holder.appView;
        // The background is chosen from the adapter position, so the same entity can get another
        // background after the list is reordered.
        appView.setBackGround(position);
        switch (entity.type) {
            case PackageEntity.TYPE_APP:
                bindApp(appView, entity);
                break;
            case PackageEntity.TYPE_RECOMMEND:
                appView.updateAD();
                break;
            case PackageEntity.TYPE_MORE_APP:
                appView.getRoundedImageView().setImageResource(DrawableIds.moreTile);
                appView.getAppNameTextView().setText(context.getString(StringIds.moreTileTitle));
                break;
            // Any type without its own case, TYPE_EDIT_APP included, gets the edit-tile art, while
            // onTileClick acts only on the four named types.
            default:
                appView.getRoundedImageView().setImageResource(DrawableIds.editTile);
                appView.getAppNameTextView().setText(context.getString(StringIds.editTileTitle));
                break;
        }
        // Click and long click are set on the AppView's root layout, not on the holder's itemView.
        View tile = appView.getRootViewRelativeLayout();
        tile.setOnClickListener(v -> onTileClick(entity));
        tile.setOnLongClickListener(v -> {
            if (longClickListener != null) {
                longClickListener.onItemLongClick(entity, v);
            }
            // The long press always reports handled, even with no listener set, so it never goes
            // on to trigger a click.
            return true;
        });
    }

    private void bindApp(AppView appView, PackageEntity entity) {
        try {
            // Throws NameNotFoundException when the package is no longer installed, which leaves
            // the stored name as label.
            PackageInfo info = packageManager.getPackageInfo(entity.packageName, 0);
            Glide.with(context.getApplicationContext())
                    .load(iconManager.getIconPath(info.packageName, info.versionCode))
                    .into(appView.getRoundedImageView());
            appView.getAppNameTextView().setText(info.applicationInfo.loadLabel(packageManager));
        } catch (PackageManager.NameNotFoundException e) {
            appView.getAppNameTextView().setText(entity.appName);
        }
    }

    private void onTileClick(PackageEntity entity) {
        switch (entity.type) {
            case PackageEntity.TYPE_APP:
                // The TV launcher intent is tried first; packages without one are started through
                // PackageUtils.launchApp.
                Intent intent = packageManager.getLeanbackLaunchIntentForPackage(entity.packageName);
                if (intent != null) {
                    context.startActivity(intent);
                } else {
                    PackageUtils.launchApp(context, entity.packageName);
                }
                break;
            case PackageEntity.TYPE_MORE_APP:
                // The activity class is looked up in Router under KEY_MORE, and PAGER_MODE_MORE
                // asks that screen for its "more" page.
                Intent more = new Intent(context, Router.getInstance(context).getActivityClass("KEY_MORE"));
                more.putExtra(BaseMainActivity.KEY_PAGER_MODE, BaseMainActivity.PAGER_MODE_MORE);
                // context may be a non-activity Context, and starting an activity from one needs
                // FLAG_ACTIVITY_NEW_TASK.
                more.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(more);
                break;
            case PackageEntity.TYPE_RECOMMEND:
                Router.navigate(context, "KEY_RECOMMEND");
                break;
            case PackageEntity.TYPE_EDIT_APP:
                Router.navigate(context, "KEY_EDIT");
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return packages == null ? 0 : packages.size();
    }

    static class PackageViewHolder extends RecyclerView.ViewHolder {
        final AppView appView;

        PackageViewHolder(AppView appView) {
            super(appView);
            this.appView = appView;
        }
    }

    public interface OnPackageLongClickListener {
        void onItemLongClick(PackageEntity packageEntity, View view);
    }
}
