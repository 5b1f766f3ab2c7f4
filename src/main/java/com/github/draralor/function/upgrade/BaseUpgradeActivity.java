/*
 * Shows the upgrade screen: a purchase button, a button that opens the matching paid app in the
 * store, and a list of features. The list comes from getPremiumEntities, and its rows navigate
 * only when enabled. onCreate builds the views and then registers for purchase events on the
 * default EventBus, which onDestroy undoes; a purchase event with state 2 or 3 closes the screen.
 */
package com.github.draralor.function.upgrade;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.github.draralor.function.BaseAudioActivity;

import java.util.ArrayList;
import java.util.List;

import app.billing.PurchaseEvent;
import app.launcher.SettingsManager;
import app.ui.binding.VerticalFormBinding;
import res.R;
import app.util.MarketLauncher;
import app.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class BaseUpgradeActivity extends BaseAudioActivity {
    private static final String TAG = "Upgrade_";

    private VerticalFormBinding mBinding;
    private PremiumAdapter mPremiumAdapter;

    /**
     * Picks the store package from the running package name. Each of the four pairs maps both its
     * free and its paid package to the paid one, and any other package falls back to the classic
     * paid app; for example, running as com.github.dorvozo opens com.github.albumtvlauncherpro.
     */
    private void check() {
        String packageName = getPackageName();
        if (packageName.equals("com.github.supertvlauncher")
                || packageName.equals("com.github.payed.classic.tvlauncher")) {
            // 在应用商店显示专业版应用
            MarketLauncher.handle(getApplicationContext(), "com.github.payed.classic.tvlauncher", "com.android.vending");
            LogUtils.d(TAG, "upgrade to APP_CLASSIC_PRO");

        } else if (packageName.equals("com.github.tvlauncher.appmainwallpaper")
                || packageName.equals("com.github.tvlauncher.payed.appmainwallpaper")) {
            // 在应用商店显示专业版应用
            MarketLauncher.handle(getApplicationContext(), "com.github.tvlauncher.payed.appmainwallpaper", "com.android.vending");
            LogUtils.d(TAG, "upgrade to APP_MAIN_WALLPAPER_PRO");

        } else if (packageName.equals("com.github.dorvozo")
                || packageName.equals("com.github.albumtvlauncherpro")) {
            // 在应用商店显示专业版应用
            MarketLauncher.handle(getApplicationContext(), "com.github.albumtvlauncherpro", "com.android.vending");
            LogUtils.d(TAG, "upgrade to APP_PHOTO_ALBUM_PRO_PACKAGE_NAME");

        } else if (packageName.equals("com.github.tvlauncher.appchildlock")
                || packageName.equals("com.github.tvlauncher.appchildlockpro")) {
            // 在应用商店显示专业版应用
            MarketLauncher.handle(getApplicationContext(), "com.github.tvlauncher.appchildlockpro", "com.android.vending");
            LogUtils.d(TAG, "upgrade to APP_PHOTO_ALBUM_PRO_PACKAGE_NAME");

        } else {
            // 在应用商店显示classic应用
            MarketLauncher.handle(getApplicationContext(), "com.github.payed.classic.tvlauncher", "com.android.vending");
            LogUtils.d(TAG, "upgrade to APP_CLASSIC_PRO");
        }
    }

    /**
     * Builds twelve rows. The first and last have no key and are never clickable, while the ten in
     * between are enabled only when the switch mode is not 3, so in that mode the whole list
     * ignores clicks. Three rows share the child-mode-settings key and open the same screen.
     */
    private List<PremiumAdapter.PremiumEntity> getPremiumEntities() {
        SettingsManager settings = SettingsManager.getInstance(getApplicationContext());
        boolean item = !(settings.getSwitchMode() == 3);
        // 设置标题
        List<PremiumAdapter.PremiumEntity> entities = new ArrayList<>();
        entities.add(new PremiumAdapter.PremiumEntity(getString(R.string.Component_Home), null, false));
        entities.add(new PremiumAdapter.PremiumEntity(getString(R.string.Component_Child_Mode_Settings), "KEY_CHILD_MODE_SETTINGS", item));
        entities.add(new PremiumAdapter.PremiumEntity(getString(R.string.Component_Select_Background_Manager), "KEY_SELECT_BACKGROUND_MANAGER", item));
        entities.add(new PremiumAdapter.PremiumEntity(getString(R.string.Component_Item_Select_Background_Manager), "KEY_ITEM_BACKGROUND_MANAGER", item));
        entities.add(new PremiumAdapter.PremiumEntity(getString(R.string.Component_CUSTOM_WALL_PAGER_MANAGER_TITLE), "KEY_CUSTOM_WALL_PAGER_MANAGER", item));
        entities.add(new PremiumAdapter.PremiumEntity(getString(R.string.Component_Main_Background_Manager), "KEY_MAIN_BACKGROUND_MANAGER", item));
        entities.add(new PremiumAdapter.PremiumEntity(getString(R.string.Component_AUDIO_MANAGER_TITLE), "KEY_AUDIO_MANAGER", item));
        entities.add(new PremiumAdapter.PremiumEntity(getString(R.string.Component_PHOTO_MANAGER_TITLE), "KEY_PHOTO_MANAGER", item));
        entities.add(new PremiumAdapter.PremiumEntity(getString(R.string.Component_Child_Mode_Edit), "KEY_CHILD_MODE_EDITER", item));
        entities.add(new PremiumAdapter.PremiumEntity(getString(R.string.Component_Lock_Manager), "KEY_CHILD_MODE_SETTINGS", item));
        entities.add(new PremiumAdapter.PremiumEntity(getString(R.string.Component_Settings), "KEY_CHILD_MODE_SETTINGS", item));
        entities.add(new PremiumAdapter.PremiumEntity(getString(R.string.Component_Other_Feature_Manager), null, false));
        return entities;
    }



    @Override
    public void initView() {
        mBinding = VerticalFormBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // The purchase button starts with focus.
        mBinding.section1.requestFocus();

        // setFlags replaces the paint's flags instead of adding to them, leaving strike-through as
        // the only flag on both texts.
        mBinding.valueText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mBinding.nameText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        mBinding.section1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this activity to UpgradeManager, which builds an in-app request for the
                // premium_edition item.
                UpgradeManager.getInstance(getApplicationContext()).purchase(BaseUpgradeActivity.this);
            }
        });
        mBinding.section2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });

        mPremiumAdapter = new PremiumAdapter(this);
        // Entities are set before the adapter is attached, since setEntities does not notify the
        // list.
        mPremiumAdapter.setEntities(getPremiumEntities());

        mBinding.verticalList.setHasFixedSize(true);
        mBinding.verticalList.setNumColumns(1);
        mBinding.verticalList.setAdapter(mPremiumAdapter);

    }

    @Override
    public void init() {
        // Paired with the unregister in onDestroy; without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. States 2 and 3 are the same states PremiumState treats as
     * granting premium, so the screen closes once either arrives and stays open for any other
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PurchaseEvent event) {
        int state = event.state;
        if (state == 2 || state == 3) {
            finish();
        }
    }
}
