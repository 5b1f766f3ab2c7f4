/*
 * Shows and edits the child-mode settings on a screen built from SettingsDetailBinding. It reads
 * stored values from ChildModeSettings and writes each user choice back through item listeners.
 * onCreate runs a fixed chain: init fetches the settings store, initView inflates the layout and
 * wires the listeners, initContract attaches a presenter, initData fills the four value-choice
 * rows, and loopCheckSettings starts a main-thread polling loop. That loop refreshes the
 * battery-optimization and overlay rows, and the enabled state of the watch-time row, once a
 * second until onDestroy clears the handler. Watch-time and rest-time changes are kept only for
 * premium users; for everyone else the row is reset.
 */
package com.github.draralor.function.child.childModeSettings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.github.draralor.function.BaseAudioActivity;
import com.github.draralor.function.child.ChildModeSettings;
import com.github.draralor.function.child.PermissionChecker;
import com.github.draralor.function.child.childModePassword.BaseChildModePasswordActivity;
import com.github.draralor.function.upgrade.PremiumState;
import com.github.draralor.function.upgrade.UpgradeDialog;
import com.github.jallalia.widget.SettingItemView;

import java.util.ArrayList;
import java.util.List;

import app.launcher.SettingsManager;
import app.navigation.Router;
import app.resources.ArrayIds;
import app.resources.StringIds;
import app.ui.binding.SettingsDetailBinding;
import app.util.BatteryOptimizationUtils;

public class BaseChildModeSettingsActivity extends BaseAudioActivity implements ChildModeSettingsView {
    private ChildModeSettingsPresenter mPresenter;
    private SettingsDetailBinding mBinding;

    /**
     * Message code for the once-a-second settings poll; it is the only code the handler acts on.
     */
    private static final int MSG_CHECK_SETTINGS = 1;
    private ChildModeSettings mChildModeManager;
    /**
     * Shared by the rest-time and watch-time listeners, so the permission dialog raised from
     * either of them is shown at most once per activity instance.
     */
    private boolean mIsShowedPermissionDialog = false;
    /**
     * Bound to the main looper, so each poll touches the views on the UI thread; onDestroy empties
     * its queue to end the loop.
     */
    private Handler mH = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CHECK_SETTINGS:
                    loopCheckSettings();
                    break;
            }
        }
    };

    /**
     * Pairs an int resource array with a string resource array by index into value/label items,
     * sized by the values array. The entries array must be at least as long, or the loop throws
     * ArrayIndexOutOfBoundsException; extra entries are dropped. Values are boxed as Integers,
     * which is why the listeners can cast item.value back to Integer.
     */
    private List<SettingItemView.ValueItem> getArrays(int values_resource, int entries_resource) {
        List<SettingItemView.ValueItem> items = new ArrayList<>();
        int[] values = getResources().getIntArray(values_resource);
        String[] entries = getResources().getStringArray(entries_resource);
        for (int i = 0; i < values.length; i++) {
            items.add(new SettingItemView.ValueItem(entries[i], values[i]));
        }
        return items;
    }

    /**
     * Fills four rows, each by building its option list and picking the option whose value equals
     * the stored setting. Every loop keeps the last match, and when nothing matches the row
     * receives null as its selected item. It needs mChildModeManager and mBinding, so it must run
     * after init and initView.
     */
    private void initData() {
        List<SettingItemView.ValueItem> watchTimeOptions = getArrays(ArrayIds.DISPLAY_CHILD_REST_TIME_VALUES, ArrayIds
                .DISPLAY_CHILD_REST_TIME_ENTRIES);
        SettingItemView.ValueItem watchTimeItem = null;
        // The watch-time list is matched against the watch time and the delay list against the
        // rest time; both draw on the same rest-time resource arrays.
        int watchTime = mChildModeManager.getWatchTime();
        // For example, a stored watch time of 30 selects the option whose value is 30; a stored
        // value absent from the array leaves watchTimeItem null.
        for (SettingItemView.ValueItem item : watchTimeOptions) {
            if (watchTime == (Integer) item.value) {
                watchTimeItem = item;
            }
        }
        mBinding.itemSeven.setValues(watchTimeItem, watchTimeOptions);

        List<SettingItemView.ValueItem> delayOptions = getArrays(ArrayIds.DISPLAY_CHILD_REST_TIME_VALUES, ArrayIds
                .DISPLAY_CHILD_REST_TIME_ENTRIES);
        SettingItemView.ValueItem restDelaySettings = null;
        int cur_delay = mChildModeManager.getRestTime();
        for (SettingItemView.ValueItem item : delayOptions) {
            if (cur_delay == (Integer) item.value) {
                restDelaySettings = item;
            }
        }
        mBinding.itemNine.setValues(restDelaySettings, delayOptions);

        List<SettingItemView.ValueItem> periodOptions = getArrays(ArrayIds.DISPLAY_CHILD_AUTO_UNLOCK_VALUES, ArrayIds
                .DISPLAY_CHILD_AUTO_UNLOCK_ENTRIES);
        SettingItemView.ValueItem autoUnlockPeriod = null;
        int value = mChildModeManager.getAutoUnlockPeriod();
        for (SettingItemView.ValueItem item : periodOptions) {
            if (value == (Integer) item.value) {
                autoUnlockPeriod = item;
            }
        }
        mBinding.itemThree.setValues(autoUnlockPeriod, periodOptions);
        List<SettingItemView.ValueItem> passwordLimitOptions = getArrays(ArrayIds.DISPLAY_CHILD_PASSWORD_LIMIT_VALUES, ArrayIds
                .DISPLAY_CHILD_PASSWORD_LIMIT_ENTRIES);

        SettingItemView.ValueItem passwordLimitItem = null;
        int passwordLimit = mChildModeManager.getPasswordLengthLimit();
        for (SettingItemView.ValueItem item : passwordLimitOptions) {
            if (passwordLimit == (Integer) item.value) {
                passwordLimitItem = item;
            }
        }
        mBinding.itemSix.setValues(passwordLimitItem, passwordLimitOptions);
    }

    // Refreshes the permission state items and reschedules itself every second
    private void loopCheckSettings() {
        // Dropping any pending poll before queueing the next keeps a single message in flight, so
        // calling this while a poll is already scheduled does not start a second loop.
        mH.removeMessages(MSG_CHECK_SETTINGS);
        mH.sendEmptyMessageDelayed(MSG_CHECK_SETTINGS, 1000);
        List<SettingItemView.ValueItem> itemPowerCheck;
        if (BatteryOptimizationUtils.isIgnoringBatteryOptimizations(this.getApplicationContext())) {
            itemPowerCheck = getArrays(ArrayIds.DISPLAY_CHILD_STATE_OFF_VALUES,
                    ArrayIds.DISPLAY_CHILD_STATE_OFF_ENTRIES);
        } else {
            itemPowerCheck = getArrays(ArrayIds.DISPLAY_CHILD_STATE_ON_VALUES, ArrayIds
                    .DISPLAY_CHILD_STATE_ON_ENTRIES);
        }
        // Only the first entry of the chosen array is shown, so both the on and off arrays must be
        // non-empty. The row's label changes within a second after the system setting changes.
        SettingItemView.ValueItem power = itemPowerCheck.get(0);
        mBinding.itemFour.setValues(power, itemPowerCheck);

        List<SettingItemView.ValueItem> itemDisplayCheck;
        if (PermissionChecker.canDrawOverlays(this)) {
            itemDisplayCheck = getArrays(ArrayIds.DISPLAY_CHILD_DISPLAY_OFF_VALUES, ArrayIds
                    .DISPLAY_CHILD_DISPLAY_OFF_ENTRIES);
        } else {
            itemDisplayCheck = getArrays(ArrayIds.DISPLAY_CHILD_DISPLAY_ON_VALUES, ArrayIds
                    .DISPLAY_CHILD_DISPLAY_ON_ENTRIES);
        }
        SettingItemView.ValueItem display = itemDisplayCheck.get(0);
        mBinding.itemEight.setValues(display, itemDisplayCheck);

        // The watch-time row is enabled only when a positive rest time is stored: with a rest time
        // of 0 it is disabled, with 10 it is usable.
        if (mChildModeManager.getRestTime() <= 0) {
            mBinding.itemSeven.setEnable(false);
        } else {
            mBinding.itemSeven.setEnable(true);
        }

    }

    @Override
    public void setPresenter(ChildModeSettingsPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * The call order matters: moving init or initView after initData or loopCheckSettings would
     * dereference a null mChildModeManager or mBinding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
        initView();
        initContract();
        initData();
        loopCheckSettings();
    }

    public void initContract() {
        // The presenter's constructor calls setPresenter on this view, which is how mPresenter
        // gets assigned; the local reference is only needed to call start.
        ChildModeSettingsPresenterImpl presenter = new ChildModeSettingsPresenterImpl(this, this);
        presenter.start();
    }

    @Override
    public void init() {
        super.init();
        mChildModeManager = ChildModeSettings.getInstance(this.getApplicationContext());
    }

    @Override
    public void initView() {
        super.initView();

        mBinding = SettingsDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.itemTwo.requestFocus();

        mBinding.itemFive.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem value) {
                PermissionChecker.showPermissionDialog(BaseChildModeSettingsActivity.this);
            }
        });
        mBinding.itemFour.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem value) {
                // Acts on the current state: while the app is still optimized it requests the
                // exemption, otherwise it opens the battery-optimization settings; the next poll
                // then updates this row.
                if (!BatteryOptimizationUtils.isIgnoringBatteryOptimizations(BaseChildModeSettingsActivity.this
                        .getApplicationContext())) {
                    BatteryOptimizationUtils.requestIgnoreBatteryOptimization(BaseChildModeSettingsActivity.this
                            .getApplicationContext());
                } else {
                    BatteryOptimizationUtils.openBatteryOptimizationSettings(BaseChildModeSettingsActivity.this
                            .getApplicationContext());
                }
            }
        });

        mBinding.itemEight.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem value) {
                PermissionChecker.requestOverlayPermission(BaseChildModeSettingsActivity.this);
            }
        });

        mBinding.itemOne.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem value) {
                PermissionChecker.showBatteryOptimizationNotice(BaseChildModeSettingsActivity.this);
            }
        });

        mBinding.itemNine.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem value) {
                // The first change while do-not-remind is set and no dialog has been shown yet
                // also shows the permission dialog; later changes go straight to the premium
                // check.
                if (SettingsManager.getInstance(getApplicationContext()).isDoNotRemindMe()
                        && !mIsShowedPermissionDialog) {
                    mIsShowedPermissionDialog = true;
                    PermissionChecker.showPermissionDialog(BaseChildModeSettingsActivity.this);
                    if (PremiumState.isPremium(getApplicationContext())) {
                        // This row shows the rest time, so its choice is stored as the rest time.
                        mChildModeManager.setRestTime((Integer) value.value);
                    } else {
                        mBinding.itemNine.setDefaultItem(mBinding.itemSeven.getItem(0));
                    }

                } else {
                    if (PremiumState.isPremium(getApplicationContext())) {
                        mChildModeManager.setRestTime((Integer) value.value);
                    } else {
                        // Non-premium users see the row snap back to its first option and get the
                        // upgrade dialog; the stored rest time is not changed.
                        mBinding.itemNine.setDefaultItem(mBinding.itemNine.getItem(0));
                        UpgradeDialog.showUpgradeDialog(BaseChildModeSettingsActivity.this);
                    }
                }
            }
        });

        mBinding.itemSeven.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem value) {

                // On the first pass the permission dialog is shown as well; the choice is stored
                // for premium users and reset for the others.
                if (SettingsManager.getInstance(getApplicationContext()).isDoNotRemindMe()
                        && !mIsShowedPermissionDialog) {
                    mIsShowedPermissionDialog = true;
                    PermissionChecker.showPermissionDialog(BaseChildModeSettingsActivity.this);
                    if (PremiumState.isPremium(getApplicationContext())) {
                        mChildModeManager.setWatchTime((Integer) value.value);
                    } else {
                        mBinding.itemSeven.setDefaultItem(mBinding.itemSeven.getItem(0));
                    }
                } else {
                    if (PremiumState.isPremium(getApplicationContext())) {
                        mChildModeManager.setWatchTime((Integer) value.value);
                    } else {
                        // As with the rest-time row, non-premium changes revert the row to its
                        // first option and leave the stored watch time untouched.
                        mBinding.itemSeven.setDefaultItem(mBinding.itemSeven.getItem(0));
                        UpgradeDialog.showUpgradeDialog(BaseChildModeSettingsActivity.this);

                    }
                }

            }
        });

        mBinding.itemSeven.setOnItemValueNotChangeListener(new SettingItemView.OnItemValueNotChangeListener() {
            @Override
            public void onItemValueNotChange(SettingItemView.ValueItem value) {
                // Runs on the watch-time row's not-changed callback and only shows a long toast;
                // nothing is stored.
                Toast.makeText(getApplicationContext(), getText(StringIds.ITEM_NOT_CHANGED_TOAST), Toast
                        .LENGTH_LONG).show();
            }
        });



        mBinding.itemTwo.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem value) {
                Router.navigate(getApplicationContext(), "KEY_CHILD_MODE_EDITER");
            }
        });


        mBinding.itemTen.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem value) {
                Router router = Router.getInstance(getApplicationContext());
                Intent intent = new Intent();
                // Opens the password screen at the first step of the password-update flow,
                // resolving its activity class through the router.
                intent.putExtra(BaseChildModePasswordActivity.EXTRA_TYPE, BaseChildModePasswordActivity.TYPE_UPDATE_PASSWORD_STEP_1);
                intent.setClass(getApplicationContext(), router.getActivityClass("KEY_CHILD_MODE_PASSWORD"));
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
                // application context rather than from this activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(intent);
            }
        });

        mBinding.itemSix.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem value) {
                // The password-length limit and the auto-unlock period are stored on every change,
                // with no premium check.
                mChildModeManager.setPasswordLengthLimit((Integer) value.value);
            }
        });

        mBinding.itemThree.setOnItemValueChangeListener(new SettingItemView.OnItemValueChangeListener() {
            @Override
            public void onItemValueChange(SettingItemView.ValueItem value) {
                mChildModeManager.setAutoUnlockPeriod((Integer) value.value);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every message stops the polling loop; without it the handler would keep
        // rescheduling itself and touching the destroyed activity's views.
        mH.removeCallbacksAndMessages(null);
    }
}
