/*
 * Lists the four switch modes as cards in a grid, showing the badge on the stored mode and moving
 * the grid selection to it. A click stores the mode and finishes the screen; for mode 3 it first
 * opens KEY_CHILD_MODE. MODES and MODE_NAMES are parallel arrays indexed by adapter position, so
 * they must keep the same length and order. init() has to run before initView(), which is the
 * order onCreate uses.
 */
package com.github.draralor.function.modeSwitch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.draralor.function.BaseAudioActivity;

import app.launcher.SettingsManager;
import app.navigation.Router;
import app.resources.StringIds;
import app.ui.binding.AvatarCardBinding;
import app.ui.binding.HorizontalGridTitleBinding;

/**
 * Mode switch (KEY_MODE_SWITCH): one card per switch mode, the current one marked. A pick is
 * stored with setSwitchMode; child mode (3) is opened through Router, since the home screen
 * finishes itself for it.
 */
public class BaseModeSwitchActivity extends BaseAudioActivity {
    // 1 classic, 2 main wallpaper, 3 child, 4 family album
    private static final int[] MODES = {1, 2, 3, 4};
    /**
     * Entry i is the title of MODES[i].
     */
    private static final int[] MODE_NAMES = {StringIds.mode_classic, StringIds.mode_main_wallpaper,
            StringIds.mode_child, StringIds.mode_family_album};

    private HorizontalGridTitleBinding mBinding;
    private SettingsManager mSettingsManager;

    /**
     * Must run before initView(), which reads the current mode from mSettingsManager.
     */
    @Override
    public void init() {
        super.init();
        mSettingsManager = SettingsManager.getInstance(getApplicationContext());
        // Opening this screen is the visit that takes the red dot off the home screen's button.
        mSettingsManager.markNewStyleNoticeShown();
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = HorizontalGridTitleBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRootView());

        // A stored mode not found in MODES leaves the default selection and shows no badge.
        int currentMode = mSettingsManager.getSwitchMode();
        mBinding.gridView.setAdapter(new ModeAdapter(currentMode));
        // Maps the mode value to its position; for example, mode 3 sits at index 2.
        for (int i = 0; i < MODES.length; i++) {
            if (MODES[i] == currentMode) {
                mBinding.gridView.setSelectedPosition(i);
            }
        }
        // Focus goes to the grid so the first remote key press acts on the cards.
        mBinding.gridView.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
        initView();
    }

    /**
     * The mode is stored before any navigation, so the next screen reads the new value; the screen
     * finishes in every case.
     */
    private void switchMode(int mode) {
        mSettingsManager.setSwitchMode(mode);
        if (mode == 3) {
            Router.navigate(getApplicationContext(), "KEY_CHILD_MODE");
        }
        finish();
    }

    private class ModeAdapter extends RecyclerView.Adapter<ModeViewHolder> {
        /**
         * Fixed for the adapter's life; a pick finishes the screen, so the badge never needs to
         * move.
         */
        private int currentMode;

        ModeAdapter(int currentMode) {
            this.currentMode = currentMode;
        }

        @Override
        public ModeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ModeViewHolder(AvatarCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(ModeViewHolder holder, int position) {
            // Captured per bind so the click handler switches to the mode at this position.
            final int mode = MODES[position];
            holder.binding.name.setText(MODE_NAMES[position]);
            holder.binding.badge.setVisibility(mode == currentMode ? View.VISIBLE : View.GONE);
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMode(mode);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Always four, the length of MODES.
            return MODES.length;
        }
    }

    private static class ModeViewHolder extends RecyclerView.ViewHolder {
        AvatarCardBinding binding;

        ModeViewHolder(AvatarCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
