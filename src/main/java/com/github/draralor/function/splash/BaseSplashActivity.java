package com.github.draralor.function.splash;

import android.content.Intent;
import android.os.Bundle;

import com.github.draralor.dialog.LanguageDialog;
import com.github.draralor.function.BackgroundService;
import com.github.draralor.function.BaseAudioActivity;
import com.github.draralor.function.main.BaseMainActivity;
import com.github.draralor.function.upgrade.UpgradeManager;

import java.util.Locale;

import app.launcher.SettingsManager;
import app.navigation.Router;

public class BaseSplashActivity extends BaseAudioActivity {

    private void checkCopyright() {
        /* 检查版权 */
        Router.navigate(this, "KEY_COPYRIGHT");
    }

    private void initService() {
        // 开启服务
        BackgroundService.startServiceIfNotRunning(BackgroundService.class, getApplicationContext());
    }

    private void startMainActivity() {
        // 启动主界面
        if (SettingsManager.getInstance(getApplicationContext()).getSwitchMode() != 3) {
            Router router = Router.getInstance(getApplicationContext());
            Intent intent = new Intent();
            intent.setClass(BaseSplashActivity.this, router.getActivityClass("KEY_MAIN"));
            intent.putExtra(BaseMainActivity.KEY_PAGER_MODE, BaseMainActivity.PAGER_MODE_MAIN);
            startActivity(intent);
        } else {
            Router.navigate(getApplicationContext(), "KEY_CHILD_MODE");
        }
        // Finishing in both branches keeps the splash screen out of the back stack.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SettingsManager settings = SettingsManager.getInstance(getApplicationContext());

        // 系统语言为中文时检查版权
        Locale locale = LanguageDialog.getSystemLanguage();
        // A null locale takes the normal start path.
        if (!settings.isCpy()
                && (locale != null && "zh".equals(locale.getLanguage()))) {
            checkCopyright();
            finish();
        } else {
            // Requests the premium status before the main screen opens; UpgradeManager skips this
            // when offline or already checking.
            UpgradeManager.getInstance(getApplicationContext()).refreshPremium();

            initService();
            startMainActivity();
        }
    }


}
