/*
 * Fills one grid with two fixed entries, launcher settings and common settings, each pairing an
 * icon, a title and a Router key. SettingEntryAdapter binds each entry into a GridSettingItemView
 * holder and turns a click into Router.navigate with that entry's key, using the application
 * context kept at construction. onCreate calls only initView, without init.
 */
package com.github.draralor.function.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.draralor.function.BaseAudioActivity;
import com.github.jallalia.widget.GridSettingItemView;

import app.navigation.Router;
import app.resources.DrawableIds;
import app.resources.StringIds;
import app.ui.binding.TitleGridBinding;

/**
 * Settings hub (KEY_SETTING): one row of entries, each opening a settings screen through Router.
 */
public class BaseSettingActivity extends BaseAudioActivity {
    private TitleGridBinding mBinding;

    @Override
    public void initView() {
        super.initView();
        mBinding = TitleGridBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Array order is the on-screen order; another entry needs only one more SettingEntry with
        // its route key.
        mBinding.gridView.setAdapter(new SettingEntryAdapter(getApplicationContext(), new SettingEntry[]{
                new SettingEntry(DrawableIds.menu_start_setting, StringIds.setting_entry_launcher, "KEY_LAUNCHER_SETTING"),
                new SettingEntry(DrawableIds.menu_detail, StringIds.setting_entry_common, "KEY_COMMON_SETTING")
        }));
        // Focus goes to the grid so the first remote key press lands on an entry.
        mBinding.gridView.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    /**
     * Holds an icon resource, a title resource and the Router key; all fields are final.
     */
    private static class SettingEntry {
        final int iconRes;
        final int titleRes;
        final String key;

        SettingEntry(int iconRes, int titleRes, String key) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.key = key;
        }
    }

    /**
     * Each entry is a GridSettingItemView; a click on its root opens the entry's route.
     */
    private static class SettingEntryAdapter extends RecyclerView.Adapter<GridSettingItemView.GridItemViewHolder> {
        private Context context;
        private SettingEntry[] entries;

        SettingEntryAdapter(Context context, SettingEntry[] entries) {
            this.context = context;
            this.entries = entries;
        }

        @Override
        public GridSettingItemView.GridItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Item views are created in code from the parent's context, and the holder exposes
            // their icon, title and root views.
            return new GridSettingItemView.GridItemViewHolder(new GridSettingItemView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(GridSettingItemView.GridItemViewHolder holder, int position) {
            final SettingEntry entry = entries[position];
            // Both values are resource ids, resolved by the views at bind time.
            holder.iconView.setImageResource(entry.iconRes);
            holder.titleView.setText(entry.titleRes);
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The application context passed at construction is used for navigation, not
                    // the activity.
                    Router.navigate(context, entry.key);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Fixed by the array built in initView: two entries.
            return entries.length;
        }
    }
}
