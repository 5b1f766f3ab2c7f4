/*
 * Shows two rows of app cards built from PackageConfigManager: the app-type entries of its shown
 * list and those of its hidden list. Each card looks up the installed package for label and icon
 * and falls back to the stored name when the lookup fails. A click moves the entry to the other
 * list through the manager, and refresh() then rebuilds both rows from the manager's lists, so the
 * screen keeps no state of its own between moves. Entries of other types are filtered out and
 * cannot be moved here.
 */
package com.github.draralor.function.edit;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.draralor.database.entity.PackageEntity;
import com.github.draralor.function.BaseAudioActivity;

import java.util.ArrayList;
import java.util.List;

import app.launcher.PackageConfigManager;
import app.launcher.PackageIconManager;
import app.resources.StringIds;
import app.ui.binding.CardBinding2;
import app.ui.binding.LinearGridBinding;

/**
 * Edit screen: the apps of the home grid in the first row and the hidden ones (shown on the "more"
 * page) in the second; a click moves an app to the other list.
 */
public class BaseEditActivity extends BaseAudioActivity {
    private LinearGridBinding mBinding;
    private PackageConfigManager mPackageConfigManager;
    private AppListAdapter mShownAdapter;
    private AppListAdapter mHiddenAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPackageConfigManager = PackageConfigManager.getInstance(getApplicationContext());
        mBinding = LinearGridBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.textOne.setText(StringIds.editShownTitle);
        mBinding.textTwo.setText(StringIds.editHiddenTitle);
        mBinding.textThree.setText(StringIds.editHint);
        mShownAdapter = new AppListAdapter(true);
        mHiddenAdapter = new AppListAdapter(false);
        mBinding.gridOne.setAdapter(mShownAdapter);
        mBinding.gridTwo.setAdapter(mHiddenAdapter);
        refresh();
    }

    /**
     * Called on create and after every move; a move changes both lists, so both adapters are
     * reloaded together.
     */
    private void refresh() {
        mShownAdapter.setApps(appsOf(mPackageConfigManager.getShownPackages()));
        mHiddenAdapter.setApps(appsOf(mPackageConfigManager.getHiddenPackages()));
    }

    /**
     * Returns a new list holding only TYPE_APP entries; for example [app A, more tile, app B]
     * gives [A, B]. Iteration holds the list's own monitor, so it cannot overlap other code that
     * locks the same list.
     */
    private static List<PackageEntity> appsOf(List<PackageEntity> packages) {
        List<PackageEntity> apps = new ArrayList<>();
        synchronized (packages) {
            for (PackageEntity entity : packages) {
                if (entity.type == PackageEntity.TYPE_APP) {
                    apps.add(entity);
                }
            }
        }
        return apps;
    }

    /**
     * shown names the row the card came from: a card of the shown row gets hidden, a card of the
     * hidden row gets shown, and both rows reload afterwards.
     */
    private void onAppClick(PackageEntity entity, boolean shown) {
        if (shown) {
            mPackageConfigManager.hidePackage(entity);
        } else {
            mPackageConfigManager.showPackage(entity);
        }
        refresh();
    }

    private class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.CardHolder> {
        /**
         * true for the first row, false for the second; handed to onAppClick so a click knows
         * which way to move the app.
         */
        private final boolean shown;
        private List<PackageEntity> apps = new ArrayList<>();

        AppListAdapter(boolean shown) {
            this.shown = shown;
        }

        void setApps(List<PackageEntity> apps) {
            // The given list replaces the old one outright, and every card is redrawn.
            this.apps = apps;
            notifyDataSetChanged();
        }

        @Override
        public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CardHolder(CardBinding2.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(CardHolder holder, int position) {
            final PackageEntity entity = apps.get(position);
            PackageManager pm = getPackageManager();
            try {
                // Flag 0 asks only for basic info; the package name and versionCode then select
                // the icon path from PackageIconManager.
                PackageInfo info = pm.getPackageInfo(entity.packageName, 0);
                holder.binding.label.setText(info.applicationInfo.loadLabel(pm));
                Glide.with(getApplicationContext())
                        .load(PackageIconManager.getInstance(getApplicationContext()).getIconPath(info.packageName, info.versionCode))
                        .into(holder.binding.icon);
            } catch (PackageManager.NameNotFoundException e) {
                // Package not installed: the label falls back to the name stored in the entry.
                holder.binding.label.setText(entity.appName);
            }
            // The lambda captures this position's entity, replacing any listener left from a
            // recycled holder.
            holder.itemView.setOnClickListener(v -> onAppClick(entity, shown));
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        class CardHolder extends RecyclerView.ViewHolder {
            final CardBinding2 binding;

            CardHolder(CardBinding2 binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
