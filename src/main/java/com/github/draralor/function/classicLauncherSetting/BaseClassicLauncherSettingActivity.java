/*
 * Builds the classic launcher settings screen. Each row of the inflated layout does one of three
 * things: it opens another screen through the router, opens an edit dialog, or offers a list of
 * choices whose selection is written straight to the settings or auto photo manager. onCreate must
 * inflate the layout in initView before init runs, because init configures the binding's rows.
 * initContract runs last, and the presenter it creates registers itself through setPresenter.
 */
package com.github.draralor.function.classicLauncherSetting;

import android.content.DialogInterface;
import android.os.Bundle;

import com.github.draralor.function.BaseAudioActivity;
import com.github.draralor.function.photomanager.AutoPhotoManager;
import com.github.jallalia.widget.SettingItemView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.SettingsBinding;
import app.dialog.EditDialogHelper;
import app.launcher.SettingsManager;
import app.navigation.Router;

public class BaseClassicLauncherSettingActivity extends BaseAudioActivity implements ClassicLauncherSettingView {
    /**
     * Created in initView; init and updateHomeName both dereference it, so they must run
     * afterwards.
     */
    private SettingsBinding mBinding;
    private ClassicLauncherSettingPresenter mPresenter;

    /**
     * Assigned in init and read only by listeners registered there, so it is set before any of
     * them can fire.
     */
    private SettingsManager mConfigManager;
    private AutoPhotoManager mAutoPhotoManager;

    /**
     * Shows the stored home name as the row's single option, using the name as both label and
     * value. For example, a stored name "Living Room" yields one item ("Living Room", "Living
     * Room") that is also the selection. It fetches the settings singleton itself rather than
     * using mConfigManager.
     */
    private void updateHomeName() {
        List<SettingItemView.ValueItem> list = new ArrayList<>();
        SettingItemView.ValueItem valueItem;
        String name = SettingsManager.getInstance(getApplicationContext()).getHomeName();

        valueItem = new SettingItemView.ValueItem(name, name);
        list.add(valueItem);

        mBinding.thirdItem.setValues(valueItem, list);
    }

    @Override
    public void init() {
        super.init();
        mConfigManager = SettingsManager.getInstance(getApplicationContext());
        mAutoPhotoManager = AutoPhotoManager.getInstance(getApplicationContext());

        // Each value row is seeded with its current selection and full option list, and its
        // listener saves a picked item at once with no confirm step.
        mBinding.fifthItem.setValues(mConfigManager.getRowsItem(this), mConfigManager.getRowsItems(this));
        mBinding.fifthItem.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem item) {
                mConfigManager.setRowsItem(item);
            }
        });

        // The video wallpaper sound row and the remote controller sound row below draw their
        // choices from the same option list.
        mBinding.thirteenthItem.setValues(mConfigManager.getVideoWallpaperSoundItem(this), mConfigManager.getWallpaperSoundItems(this));
        mBinding.thirteenthItem.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem item) {
                mConfigManager.setVideoWallpaperSoundItem(item);
            }
        });

        mBinding.tenthItem.setValues(mConfigManager.getRemoteControllerSoundItem(this), mConfigManager.getWallpaperSoundItems(this));
        mBinding.tenthItem.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem item) {
                mConfigManager.setRemoteControllerSoundItem(item);
            }
        });

        // The home name row has no real choices; picking it opens the edit dialog, and the row is
        // refreshed when that dialog is dismissed, however it closes.
        mBinding.thirdItem.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem item) {
                EditDialogHelper.showEditDialog(BaseClassicLauncherSettingActivity.this).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        BaseClassicLauncherSettingActivity.this.updateHomeName();
                    }
                });
            }
        });

        mBinding.eighthItem.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem item) {
                Router.navigate(getApplicationContext(), "KEY_PHOTO_MANAGER");
            }
        });

        mBinding.seventhItem.setValues(mAutoPhotoManager.getDurationItem(), mAutoPhotoManager.getDurationItems());
        mBinding.seventhItem.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem item) {
                // The value is cast to Integer, so every duration option must carry an Integer
                // value or this throws ClassCastException.
                mAutoPhotoManager.setDuration((Integer) item.value);
            }
        });

        mBinding.ninthItem.setValues(mAutoPhotoManager.getPollingModeItem(this), mAutoPhotoManager.getPollingModeItems(this));
        mBinding.ninthItem.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem item) {
                // The same Integer cast applies to every polling mode option.
                mAutoPhotoManager.setPollingMode((Integer) item.value);
            }
        });

        // Fills the home name row once at startup, before any edit.
        updateHomeName();

    }

    public void initContract() {
        // The presenter's constructor calls setPresenter on this activity before start runs.
        new ClassicLauncherSettingPresenterImpl(this, this).start();
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The rows item holds focus when the screen opens.
        mBinding.fifthItem.requestFocus();

        // This and the following navigation listeners ignore the item; choosing the row only opens
        // the screen registered under the given key.
        mBinding.twelfthItem.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem item) {
                Router.navigate(getApplicationContext(), "KEY_MAIN_BACKGROUND_MANAGER");
            }
        });

        mBinding.secondItem.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem item) {
                Router.navigate(getApplicationContext(), "KEY_CUSTOM_WALL_PAGER_MANAGER");
            }
        });

        mBinding.sixthItem.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem item) {
                Router.navigate(getApplicationContext(), "KEY_UPLOADED_FILES_MANAGER");
            }
        });

        mBinding.fourthItem.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem item) {
                Router.navigate(getApplicationContext(), "KEY_SELECT_BACKGROUND_MANAGER");
            }
        });

        mBinding.firstItem.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem item) {
                Router.navigate(getApplicationContext(), "KEY_ITEM_BACKGROUND_MANAGER");
            }
        });

        mBinding.eleventhItem.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem item) {
                Router.navigate(getApplicationContext(), "KEY_AUDIO_MANAGER");
            }
        });
    }

    @Override
    public void initImmersion() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init dereferences mBinding, which exists only after initView inflates it; swapping these
        // calls would throw NullPointerException.
        initView();
        init();
        initContract();
    }

    @Override
    public void setPresenter(ClassicLauncherSettingPresenter presenter) {
        // Called from the presenter's constructor during initContract.
        mPresenter = presenter;
    }
}
