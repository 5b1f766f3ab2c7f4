/*
 * Runs the child-mode home screen: a two-row grid of allowed apps, exit, lock, settings and
 * upgrade buttons, a wallpaper image or video, and a countdown progress bar with an avatar.
 * onCreate() calls init(), initView() and initContract() in that order: init() builds the adapter,
 * managers and binding and registers with EventBus, initView() wires the buttons, and
 * initContract() starts the presenter for which this class is the ChildModeView. Lock and
 * countdown events redraw the lock label, progress bar and avatar; an exit event finishes the
 * activity. While locked, most buttons open the password screen instead of acting.
 */
package com.github.draralor.function.child.childMode;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.github.draralor.database.entity.PackageEntity;
import com.github.draralor.entity.ResEntity;
import com.github.draralor.function.BaseAudioActivity;
import com.github.draralor.function.child.ChildModeCountDownManager;
import com.github.draralor.function.child.ChildModeSettings;
import com.github.draralor.function.child.PermissionChecker;
import com.github.draralor.function.child.childModePassword.BaseChildModePasswordActivity;
import com.github.draralor.function.upgrade.PremiumState;
import com.github.draralor.function.upgrade.UpgradeManager;
import com.github.draralor.widget.ImageViewButton;
import com.github.jallalia.dialog.Standard2ButtonDialog;

import java.util.List;

import app.util.MediaTypeChecker;

import app.navigation.Router;

import app.util.DensityUtils;
import app.util.FileUtils;

import app.launcher.BackgroundConfigManager;
import app.launcher.SettingsManager;

import app.ui.binding.PlayerLayoutBinding;

import app.event.ExitChildModeEvent;
import app.event.LockStateChangedEvent;
import app.event.CountDownTickEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.resources.DrawableIds;
import app.resources.StringIds;

import org.greenrobot.eventbus.ThreadMode;

public class BaseChildModeActivity extends BaseAudioActivity implements ChildModeView {
    private PlayerLayoutBinding mBinding;
    private BackgroundConfigManager mBackGroundManager;
    private ChildModeSettings mChildModeManager;
    private ChildModePresenter mPresenter;
    private ChildModePackageAdapter mChildModeAdapter;
    /**
     * Set once the permission dialog has been shown from the lock button, so it appears at most
     * once per activity instance and later taps go straight to lock().
     */
    private boolean mIsShowedPermissionDialog = false;
    private ChildModeCountDownManager mChildModeCountDownManager;

    /**
     * Restores the launcher mode stored as the exit mode, opens the main screen with pager mode 1,
     * then clears the lock flag. NEW_TASK lets this start from a non-Activity context such as the
     * application context the exit button passes.
     */
    public static void exitChildMode(Context context) {
        SettingsManager.getInstance(context.getApplicationContext()).setSwitchMode(SettingsManager.getInstance(context.getApplicationContext()).getExitMode());
        Router router = Router.getInstance(context.getApplicationContext());
        Intent intent = new Intent();
        intent.setClass(context.getApplicationContext(), router.getActivityClass("KEY_MAIN"));
        intent.putExtra("KEY_PAGER_MODE", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ChildModeSettings.getInstance(context).setLocked(false);
    }

    /**
     * Only the positive button sets the lock and shows a toast; the lock label is not redrawn here
     * but in updateLockTextView() when a LockStateChangedEvent or CountDownTickEvent arrives.
     */
    private void lock() {
        Standard2ButtonDialog dialog = new Standard2ButtonDialog(this);
        dialog.setTitle(getString(StringIds.lockDialogTitle));
        dialog.setPositiveText(getString(StringIds.confirm));
        dialog.setNegativeText(getString(StringIds.cancel));
        dialog.setPositiveDefaultFocus();
        dialog.setOnClickListener(new Standard2ButtonDialog.TwoButtonListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                mChildModeManager.setLocked(true);
                Toast.makeText(getApplicationContext(), getString(StringIds.lockedToast), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the exit and lock buttons only while focus is on an ImageViewButton and hides them
     * otherwise.
     */
    private ViewTreeObserver.OnGlobalFocusChangeListener mOnGlobalFocusChangeListener = new ViewTreeObserver.OnGlobalFocusChangeListener() {
        @Override
        public void onGlobalFocusChanged(View oldFocus, View newFocus) {
            if (newFocus instanceof ImageViewButton) {
                mBinding.button1.setVisibility(View.VISIBLE);
                mBinding.button2.setVisibility(View.VISIBLE);
            } else {
                mBinding.button1.setVisibility(View.GONE);
                mBinding.button2.setVisibility(View.GONE);
            }
        }
    };

    /**
     * super is not called, so the back key never closes this screen.
     */
    @Override
    public void onBackPressed() {
        // Back does nothing while in child mode.
    }

    /**
     * resFrom 2 loads resUrl, 1 loads resId, and 3 loads the local path as an image when its media
     * type is 1 or hands it to updateBackgroundVideo() otherwise; any other resFrom leaves the
     * background untouched. Each image case hides the video view so it cannot cover the image.
     */
    private void updateBackground() {
        ResEntity entity = mBackGroundManager.getWallpaper();
        if (entity.resFrom == 2) {
            Glide.with(getApplicationContext()).load(entity.resUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(mBinding.image2);
            mBinding.backgroundVideo.setVisibility(View.GONE);
        } else if (entity.resFrom == 1) {
            Glide.with(getApplicationContext()).load(entity.resId).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(mBinding.image2);
            mBinding.backgroundVideo.setVisibility(View.GONE);
        } else if (entity.resFrom == 3) {
            if (MediaTypeChecker.getMediaType(entity.path) == 1) {
                Glide.with(getApplicationContext()).load(entity.path).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(mBinding.image2);
                mBinding.backgroundVideo.setVisibility(View.GONE);
            } else {
                updateBackgroundVideo();
            }
        }
    }

    /**
     * Re-reads the wallpaper and acts only on a resFrom 3 file that exists and has media type 2; a
     * missing file returns early and leaves the previous image and video visibility as they were.
     */
    private void updateBackgroundVideo() {
        ResEntity entity = mBackGroundManager.getWallpaper();
        if (entity.resFrom == 3) {
            if (!FileUtils.exists(entity.path)) {
                return;
            }
            if (MediaTypeChecker.getMediaType(entity.path) == 2) {
                mBinding.image2.setImageBitmap(null);
                mBinding.backgroundVideo.init();
                mBinding.backgroundVideo.setVisibility(View.VISIBLE);
                updateVideoVolume();
                // The data source is set and playback started only while the activity is resumed;
                // otherwise the player is paused.
                if (isResume()) {
                    mBinding.backgroundVideo.setDataSource(entity.path);
                    mBinding.backgroundVideo.start();
                } else {
                    mBinding.backgroundVideo.pause();
                }
            }
        }
    }

    private void updateLockTextView() {
        if (mChildModeManager.isLocked()) {
            mBinding.button2.getTextView().setText(getString(StringIds.lockStateLocked));
            mBinding.icon.setImageResource(DrawableIds.iconLocked);
        } else {
            mBinding.button2.getTextView().setText(getString(StringIds.lockStateUnlocked));
            mBinding.icon.setImageResource(DrawableIds.iconUnlocked);
        }

        // Bar color by remaining percentage: above 25 is high, 11 to 25 medium, 10 or below low;
        // e.g. 26 gives high, 25 medium, 10 low.
        int percentage = mChildModeCountDownManager.getCountDownPercentage();
        if (percentage > 25) {
            mBinding.progressBar.setProgressDrawable(getResources().getDrawable(DrawableIds.progressHigh));
        } else if (percentage > 10) {
            mBinding.progressBar.setProgressDrawable(getResources().getDrawable(DrawableIds.progressMedium));
        } else {
            mBinding.progressBar.setProgressDrawable(getResources().getDrawable(DrawableIds.progressLow));
        }
        mBinding.progressBar.setProgress(percentage);

        // Countdown states 1 and 3 show the active avatar and 2 the locked one; any other state
        // leaves the avatar unchanged.
        int state = mChildModeCountDownManager.getState();
        if (state == 3 || state == 1) {
            mBinding.avatar.setImageResource(DrawableIds.avatarActive);
        } else if (state == 2) {
            mBinding.avatar.setImageResource(DrawableIds.avatarLocked);
        }
    }

    /**
     * Setting 1 turns video sound on and 0 mutes it; any other value leaves the volume as it was.
     */
    private void updateVideoVolume() {
        int state = SettingsManager.getInstance(this).getVideoWallpaperSound();
        if (state == 1) {
            mBinding.backgroundVideo.setVolume(1);
        } else if (state == 0) {
            mBinding.backgroundVideo.setVolume(0);
        }
    }

    @Override
    public void hideAddPackagesUI() {
        // Shows the grid instead of the add-packages image and moves focus into it so key
        // navigation lands on an app.
        mBinding.horizontalGrid.setVisibility(View.VISIBLE);
        mBinding.image1.setVisibility(View.GONE);
        mBinding.horizontalGrid.requestFocus();
    }

    @Override
    public void init() {
        super.init();
        mChildModeAdapter = new ChildModePackageAdapter(this);
        mBackGroundManager = BackgroundConfigManager.getInstance(getApplicationContext());
        mChildModeManager = ChildModeSettings.getInstance(getApplicationContext());
        mChildModeCountDownManager = ChildModeCountDownManager.getInstance(getApplicationContext());
        mBinding = PlayerLayoutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRootView());
        // Pairs with unregister in onDestroy(); the subscriber methods below run on the main
        // thread.
        EventBus.getDefault().register(this);
        mChildModeAdapter.setOnPackageClickListener(new ChildModePackageAdapter.OnPackageClickListener() {
            @Override
            public void onPackageClick(PackageEntity entity) {
                // Countdown state 2 blocks launching and opens the lock-screen password activity
                // instead.
                int state = ChildModeCountDownManager.getInstance(getApplicationContext()).getState();
                if (state == 2) {
                    ChildModeSettings.startPasswordActivity(getApplicationContext(), BaseChildModePasswordActivity.TYPE_LOCK_SCREEN);
                    return;
                }

                PackageManager packageManager = getPackageManager();
                // Tries the leanback launch intent first, then the regular launcher intent; a
                // package with neither does nothing on click.
                Intent intent = packageManager.getLeanbackLaunchIntentForPackage(entity.packageName);
                if (intent != null) {
                    startActivity(intent);
                } else {
                    Intent appIntent = packageManager.getLaunchIntentForPackage(entity.packageName);
                    if (appIntent != null) {
                        startActivity(appIntent);
                    }
                }
            }
        });

        mChildModeCountDownManager.loadState();
        mChildModeCountDownManager.scheduleTick(0);
    }

    public void initContract() {
        // onDestroy() calls mPresenter.destroy(), so mPresenter must have been set through
        // setPresenter() by then.
        new ChildModePresenterImpl(this, this).start();
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.horizontalGrid.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.horizontalGrid.setNumRows(2);
        mBinding.horizontalGrid.setAdapter(mChildModeAdapter);
        // 14dp converted to pixels is used for both row and column gaps in the grid.
        int padding = (int) (DensityUtils.dpToPx(getApplicationContext(), 14));
        mBinding.horizontalGrid.setVerticalSpacing(padding);
        mBinding.horizontalGrid.setHorizontalSpacing(padding);
        mBinding.button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlocked goes straight to settings; locked opens the password screen with
                // TYPE_UNLOCK_SETTING, started with NEW_TASK because it uses the application
                // context.
                if (!mChildModeManager.isLocked()) {
                    Router.navigate(getApplicationContext(), "KEY_CHILD_MODE_SETTINGS");
                    return;
                }
                Router router = Router.getInstance(getApplicationContext());
                Intent intent = new Intent();
                intent.putExtra(BaseChildModePasswordActivity.EXTRA_TYPE, BaseChildModePasswordActivity.TYPE_UNLOCK_SETTING);
                intent.setClass(getApplicationContext(), router.getActivityClass("KEY_CHILD_MODE_PASSWORD"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
            }
        });
        mBinding.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unlocked exits child mode and finishes this activity; locked asks for the
                // password first, passing the exit type.
                if (!mChildModeManager.isLocked()) {
                    exitChildMode(getApplicationContext());
                    finish();
                    return;
                }
                Router router = Router.getInstance(getApplicationContext());
                Intent intent = new Intent();
                intent.putExtra(BaseChildModePasswordActivity.EXTRA_TYPE, BaseChildModePasswordActivity.TYPE_EXIT_CHILD_STYLE);
                intent.setClass(getApplicationContext(), router.getActivityClass("KEY_CHILD_MODE_PASSWORD"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
            }
        });

        mBinding.button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: locked asks for the unlock password, unlocked without a
                // password goes to setting one first, and only then is locking offered.
                boolean locked = mChildModeManager.isLocked();
                if (locked) {
                    ChildModeSettings.startPasswordActivity(getApplicationContext(), BaseChildModePasswordActivity.TYPE_UNLOCK);
                    return;
                }

                if (ChildModeSettings.getInstance(getApplicationContext()).isPasswordNotSet()) {
                    ChildModeSettings.startPasswordActivity(getApplicationContext(), BaseChildModePasswordActivity.TYPE_SET_PASSWORD_STEP_1);
                    return;
                }

                // lock() runs when isDoNotRemindMe() is false or the permission dialog was already
                // shown here; otherwise the permission dialog is shown once and the flag set, so
                // the next tap reaches lock().
                if (SettingsManager.getInstance(getApplicationContext()).isDoNotRemindMe() == false || mIsShowedPermissionDialog) {
                    lock();
                } else {
                    mIsShowedPermissionDialog = true;
                    PermissionChecker.showPermissionDialog(BaseChildModeActivity.this);
                }

            }
        });

        mBinding.button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isPremium = PremiumState.isPremium(getApplicationContext());
                if (isPremium) {
                    Toast.makeText(getApplicationContext(), getString(StringIds.alreadyPremium), Toast.LENGTH_LONG).show();
                    return;
                }
                UpgradeManager.getInstance(getApplicationContext()).openUpgradeActivity(getApplicationContext());
            }
        });
        // Starts hidden; the focus listener shows it once an ImageViewButton gains focus.
        mBinding.button1.setVisibility(View.GONE);
        mBinding.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.navigate(getApplicationContext(), "KEY_CHILD_MODE_EDITER");
            }
        });

        // Premium state is read only here, so this visibility is not refreshed later; button3's
        // click checks again and shows a toast if already premium.
        if (PremiumState.isPremium(getApplicationContext())) {
            mBinding.button3.setVisibility(View.GONE);
        } else {
            mBinding.button3.setVisibility(View.VISIBLE);
        }
        // Removed in onDestroy() so the view tree keeps no listener referring to this activity.
        mBinding.getRootView().getViewTreeObserver().addOnGlobalFocusChangeListener(mOnGlobalFocusChangeListener);
        // Draws the lock label, progress bar and avatar once before any event arrives.
        updateLockTextView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
        initContract();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.dateText.destroy();
        mBinding.networkState.destroy();
        mBinding.bluetoothState.destroy();
        mBinding.getRootView().getViewTreeObserver().removeOnGlobalFocusChangeListener(mOnGlobalFocusChangeListener);
        EventBus.getDefault().unregister(this);
        mPresenter.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExitChildModeEvent event) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the wallpaper on every resume, so a change made on another screen shows once
        // the user returns.
        updateBackground();
    }

    @Override
    public void showAddPackagesUI() {
        // Replaces the grid with the add-packages image, which opens the child-mode editor on
        // click, and focuses it.
        mBinding.horizontalGrid.setVisibility(View.GONE);
        mBinding.image1.setVisibility(View.VISIBLE);
        mBinding.image1.requestFocus();
    }

    @Override
    public void updatePackages(List<PackageEntity> list) {
        mChildModeAdapter.setPackages(list);
        // The whole grid is redrawn for each new list.
        mChildModeAdapter.notifyDataSetChanged();
    }

    /**
     * Lock changes and countdown ticks both redraw the same lock label, progress bar and avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LockStateChangedEvent event) {
        updateLockTextView();
    }

    @Override
    public void setPresenter(ChildModePresenter presenter) {
        mPresenter = presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountDownTickEvent event) {
        updateLockTextView();
    }
}
