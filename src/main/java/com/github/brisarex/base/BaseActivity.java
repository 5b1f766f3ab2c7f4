/*
 * Gives activities colored system bars at creation and an optional sticky mode that hides the
 * navigation and status bars. Once hideNavigation has been called, the mode stays on: it is
 * reapplied on each resume and each window-focus gain. After init has registered its listener, it
 * is also reapplied five seconds after the system shows the bars. A main-thread Handler carries
 * that delayed re-hide. mIsResumed is true only between onResume and onPause.
 */
package com.github.brisarex.base;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.SystemBarColorIds;

public class BaseActivity extends AppCompatActivity {
    private static final int MSG_HIDE_NAVIGATION = 1;
    private boolean mIsResumed;
    private boolean mHideNavigation = false;

    /**
     * Bound to the main looper so the delayed re-hide runs on the UI thread, where window flags
     * are changed.
     */
    private Handler mH = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_HIDE_NAVIGATION) {
                hideNavigation();
            }
        }
    };

    public void hideNavigation() {
        mHideNavigation = true;
        // setSystemUiVisibility replaces every flag, so the light status bar and layout flags set
        // by initImmersion are dropped while the bars are hidden.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public boolean isResume() {
        return mIsResumed;
    }

    public void initImmersion() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(SystemBarColorIds.barColor));
        getWindow().setNavigationBarColor(getResources().getColor(SystemBarColorIds.barColor));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initImmersion();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsResumed = true;
        if (mHideNavigation) {
            hideNavigation();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mHideNavigation && hasFocus) {
            hideNavigation();
        }
    }

    public void init() {
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                // 전체 화면 해제됨: 잠시 후 다시 숨김
                if (mHideNavigation) {
                    // Clearing any pending message first keeps a single re-hide queued, so
                    // repeated reveals push it back to five seconds after the latest one.
                    mH.removeMessages(MSG_HIDE_NAVIGATION);
                    mH.sendEmptyMessageDelayed(MSG_HIDE_NAVIGATION, 5000);
                }
            } else {
                // 전체 화면 상태
                if (mHideNavigation) {
                    hideNavigation();
                }
            }
        });
    }

    /**
     * Empty hook with no caller here; subclasses may override it.
     */
    public void initView() {

    }
}
