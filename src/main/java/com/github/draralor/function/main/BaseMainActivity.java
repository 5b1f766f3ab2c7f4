/*
 * Runs a home-screen activity that shows a grid of package entries, a row of top buttons, status
 * icons, a clock, a wallpaper image or video and, in one layout mode, a sliding photo album panel.
 * onCreate first registers for EventBus, reads the pager mode from the intent, inflates the
 * binding and wires the listeners. It then builds a MainPresenterImpl and asks it for data; the
 * MainView methods setPresenter, setType, setHomeName, updatePackageEntities and setUpgrade take
 * the presenter and the data into the views. mPresenter is assigned only in setPresenter, so menu
 * actions, purchase refreshes and onDestroy rely on that call having happened. State shared across
 * methods is the main-thread handler mH, which delays the rating prompt and the album slide, plus
 * the slide flag and animator and the lazily inflated album views. EventBus subscribers react to
 * purchase, visibility, status and exit events on the main thread.
 */
package com.github.draralor.function.main;

import android.animation.ValueAnimator;
import android.app.ActionBar;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.github.draralor.database.entity.PackageEntity;
import com.github.draralor.dialog.LanguageDialog;
import com.github.draralor.dialog.NewVersionDialog;
import com.github.draralor.entity.ResEntity;
import com.github.draralor.function.BaseAudioActivity;
import com.github.draralor.function.photomanager.AutoPhotoManager;
import com.github.draralor.function.upgrade.PremiumState;
import com.github.draralor.function.upgrade.UpgradeManager;
import com.github.draralor.widget.AppViewRelativeLayout;
import com.github.draralor.widget.PhotoImageView;
import com.github.draralor.widget.ImageViewButton;
import com.github.jallalia.dialog.RatingDialog;
import com.github.jallalia.dialog.Standard1ButtonDialog;
import com.github.jallalia.dialog.Standard2ButtonDialog;
import com.github.jallalia.widget.GridSpacingItemDecoration;
import com.github.jallalia.widget.StandardLongPressDialog;

import java.util.ArrayList;
import java.util.List;

import app.billing.BillingManager;
import app.billing.PurchaseEvent;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.ui.binding.MainBinding;

import com.bumptech.glide.load.DecodeFormat;

import app.model.ExitEvent;
import app.model.StatusEvent;
import app.model.VisibilityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import model.MenuItem;

import app.navigation.Router;

import com.bumptech.glide.request.RequestOptions;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import app.launcher.BackgroundConfigManager;
import app.launcher.NoticeManager;
import app.launcher.SettingsManager;

import app.util.MediaTypeChecker;
import app.util.PackageUtils;

import app.util.DensityUtils;
import app.util.FileUtils;
import util.IntentUtils;
import app.util.MarketLauncher;
import app.util.LogUtils;

import org.greenrobot.eventbus.ThreadMode;

public class BaseMainActivity extends BaseAudioActivity implements MainView {
    /**
     * Intent extra read by initIntent; when it is absent the pager mode falls back to
     * PAGER_MODE_MAIN.
     */
    public static final String KEY_PAGER_MODE = "KEY_PAGER_MODE";

    /**
     * Main mode: back scrolls the grid to its start instead of leaving, and the mouse-mode and
     * new-version dialogs may be shown.
     */
    public static final int PAGER_MODE_MAIN = 1;

    /**
     * More mode: back behaves normally, setType forces switch mode 1, and the startup dialogs are
     * skipped.
     */
    public static final int PAGER_MODE_MORE = 2;

    private static final String TAG = "BaseMainActivity";

    /**
     * Twenty minutes in milliseconds, 20 × 60 × 1000 = 1,200,000, which fits in an int; rateNotice
     * compares elapsed time against it.
     */
    private static final int MIN_20 = 20 * 60 * 1000;

    /**
     * The three message codes below are the only ones mH acts on; any other code falls through to
     * the empty default branch.
     */
    private static final int MSG_DELAY_RATE = 1;

    private static final int MSG_DELAY_OFFSET_LEFT = 2;

    private static final int MSG_DELAY_OFFSET_RIGHT = 3;

    /**
     * The three spacing constants are dp values that setType converts with DensityUtils.dpToPx and
     * picks by row count: 2 rows use 14, 3 rows use 9, 4 rows use 5, so denser grids get tighter
     * gaps.
     */
    public static final int SPACING_HORIZONTAL_2 = 14;

    public static final int SPACING_HORIZONTAL_3 = 9;

    public static final int SPACING_HORIZONTAL_4 = 5;

    /**
     * Replaced by a new instance each time resetGridLayoutManager runs with isGridView true.
     */
    private GridLayoutManager mGridLayoutManager;

    /**
     * The layout manager the grid had when initView ran, kept so resetGridLayoutManager can
     * restore it when isGridView is false.
     */
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Held so the previous decoration can be removed before a new one is added; without removal
     * each setType call would stack another spacing decoration.
     */
    private GridSpacingItemDecoration mGridSpacingItemDecoration;

    private BackgroundConfigManager mBackGroundManager;

    private MainPresenter mPresenter;

    private PackageAdapter mPackageAdapter;

    private int mPagerMode;

    /**
     * Set at construction and set again in preInit; rateNotice measures time since creation from
     * this value.
     */
    private long mOnCreateTime = System.currentTimeMillis();

    private MainBinding mBinding;

    private StandardLongPressDialog mStandardLongPressDialog;

    /**
     * Stays null until initLeftAlbum inflates the stub, which is why setType, toLeft and toRight
     * test it before use.
     */
    private RelativeLayout mLeftFamilyAlbumRelativeLayout;

    private PhotoImageView mPhotoImageView;

    private AutoPhotoManager mAutoPhotoManager;

    /**
     * Bound to the main looper so rate and slide messages run on the UI thread; onDestroy drops
     * every pending message.
     */
    private Handler mH = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DELAY_RATE:
                    rateNotice();
                    break;
                case MSG_DELAY_OFFSET_LEFT:
                    toLeft();
                    break;
                case MSG_DELAY_OFFSET_RIGHT:
                    toRight();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * True while the second layout sits at margin 0; toLeft sets it false and toRight sets it
     * true, and each returns early when the flag already shows its target state, so repeated focus
     * events do not restart the slide.
     */
    private boolean mCanMoveToLeft = true;

    @Override
    public void initImmersion() {

    }


    @Override
    public void init() {
        super.init();
        mBackGroundManager = BackgroundConfigManager.getInstance(getApplicationContext());
        showYourHomeName();
    }


    /**
     * Runs after initView so the binding exists when view callbacks arrive. The pager mode is
     * passed before initData so the data load sees it; the activity is passed for both constructor
     * arguments.
     */
    public void initContract() {
        MainPresenterImpl presenter = new MainPresenterImpl(this,
                this);
        presenter.setPagerMode(mPagerMode);
        presenter.initData();
    }

    private void test() {

    }

    private void showYourHomeName() {

    }

    /**
     * With a null intent mPagerMode stays 0, which matches neither mode constant, so onBackPressed
     * does nothing and the main-mode dialogs are skipped.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        mPagerMode = intent.getIntExtra(KEY_PAGER_MODE, PAGER_MODE_MAIN);
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = MainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        hideActionBar();
        // Captured from the inflated grid before resetGridLayoutManager can replace it, so the
        // non-grid case can go back to it.
        mLayoutManager = mBinding.gridView.getLayoutManager();
        // Opens whatever activity class the Router maps to "KEY_SETTING".
        mBinding.fourthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router router = Router.getInstance(getApplicationContext());
                PackageUtils.startActivityByClass(getApplicationContext(), router.getActivityClass("KEY_SETTING"));
            }
        });
        mBinding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches the store app by its package name through PackageUtils.
                PackageUtils.launchApp(getApplicationContext(),
                        "com.android.vending");
            }
        });
        mBinding.thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Premium users only get a welcome toast; everyone else is sent to the upgrade
                // screen.
                if (PremiumState.isPremium(getApplicationContext())) {
                    Toast.makeText(getApplicationContext(), getString(StringIds.welcome_to_premium),
                            Toast.LENGTH_LONG).show();
                } else {
                    UpgradeManager.getInstance(getApplicationContext()).openUpgradeActivity
                            (getApplicationContext()
                            );
                }
            }
        });
        mBinding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router router = Router.getInstance(getApplicationContext());
                PackageUtils.startActivityByClass(getApplicationContext(), router.getActivityClass("KEY_MODE_SWITCH"));
            }
        });
        mBinding.bluetoothState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fallback chain: the Bluetooth settings intent when it resolves, else the TV
                // settings package when installed, else the general settings package, and if that
                // launch fails, the generic ACTION_SETTINGS screen.
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (IntentUtils.isIntentAvailable(getApplicationContext(),
                        intent)) {
                    startActivity(intent);
                } else if (PackageUtils.isPackageInstalled(getApplicationContext(),
                        "com.android.tv" +
                        ".settings")) {
                    boolean suc = PackageUtils.launchApp(getApplicationContext
                            (), "com.android" +
                            ".tv.settings");
                    if (!suc) {
                        Intent intent2 = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent2);
                    }
                } else {
                    boolean suc = PackageUtils.launchApp(getApplicationContext
                            (), "com.android"
                            + ".settings");
                    if (!suc) {
                        Intent intent2 = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent2);
                    }
                }
            }
        });

        mBinding.networkState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same fallback chain as the Bluetooth button, starting from the Wi-Fi settings
                // intent.
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (IntentUtils.isIntentAvailable(getApplicationContext(),
                        intent)) {
                    startActivity(intent);
                } else if (PackageUtils.isPackageInstalled(getApplicationContext(),
                        "com.android" +
                        ".tv.settings")) {
                    boolean suc = PackageUtils.launchApp(getApplicationContext
                            (), "com" +
                            ".android.tv.settings");
                    if (!suc) {
                        Intent intent2 = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent2);
                    }
                } else {
                    boolean suc = PackageUtils.launchApp(getApplicationContext
                            (), "com.android"
                            + ".settings");
                    if (!suc) {
                        Intent intent2 = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent2);
                    }
                }

            }
        });
        mBinding.gridView.setRowHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Hides the loading view once the grid has been laid out; the listener stays attached, so
        // later passes hit the visibility check and do nothing.
        mBinding.gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (mBinding.loadingView.getVisibility() == View.VISIBLE) {
                    mBinding.loadingView.setVisibility(View.GONE);
                }
            }
        });

        // Focus on a top ImageViewButton shows the top buttons and returns early. Any other focus
        // hides them, and focus on an app tile or the photo also schedules a slide after 100 ms.
        // Pending slide messages are removed first so only the latest request runs. The third
        // button is only toggled here for premium users.
        mBinding.getRoot().getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver
                .OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                if (newFocus instanceof ImageViewButton) {
                    if (mBinding.secondButton.getVisibility() != View.VISIBLE) {
                        mBinding.secondButton.setVisibility(View.VISIBLE);
                        mBinding.firstButton.setVisibility(View.VISIBLE);
                        if (PremiumState.isPremium(getApplicationContext())) {
                            mBinding.thirdButton.setVisibility(View.VISIBLE);
                        }
                    }
                    return;
                } else if (newFocus instanceof AppViewRelativeLayout) {
                    mH.removeMessages(MSG_DELAY_OFFSET_LEFT);
                    mH.removeMessages(MSG_DELAY_OFFSET_RIGHT);
                    mH.sendEmptyMessageDelayed(MSG_DELAY_OFFSET_LEFT, 100);
                } else if (newFocus instanceof PhotoImageView) {
                    mH.removeMessages(MSG_DELAY_OFFSET_LEFT);
                    mH.removeMessages(MSG_DELAY_OFFSET_RIGHT);
                    mH.sendEmptyMessageDelayed(MSG_DELAY_OFFSET_RIGHT, 100);
                }
                if (mBinding.secondButton.getVisibility() != View.GONE) {
                    mBinding.secondButton.setVisibility(View.GONE);
                    mBinding.firstButton.setVisibility(View.GONE);
                    if (PremiumState.isPremium(getApplicationContext())) {
                        mBinding.thirdButton.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Initial focus goes to the grid rather than the top buttons.
        mBinding.gridView.requestFocus();
        // True means premium users start with the third button hidden; onResume passes false and
        // so leaves its visibility alone.
        initPremium(true);
        update24HourTime();
    }

    /**
     * @param spacing spacing between items
     */
    private void resetGridLayoutManager(int rows, int spacing, boolean isGridView) {
        // The caller passes its mouseMode flag as isGridView. The grid branch builds a horizontal
        // GridLayoutManager with rows spans, and setSpanCount repeats the constructor value. The
        // old decoration is removed before the new one is added so spacing is applied once. The
        // other branch drops the decoration and restores the layout manager captured in initView.
        if (isGridView) {
            mGridLayoutManager = new GridLayoutManager(this, rows);
            mGridLayoutManager.setSpanCount(rows);
            mGridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
            if (null != mGridSpacingItemDecoration) {
                mBinding.gridView.removeItemDecoration(mGridSpacingItemDecoration);
            }
            mGridSpacingItemDecoration = new GridSpacingItemDecoration
                    (rows, spacing);
            mBinding.gridView.addItemDecoration(mGridSpacingItemDecoration);
            mBinding.gridView.setLayoutManager(mGridLayoutManager);
            mBinding.gridView.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            if (null != mGridSpacingItemDecoration) {
                mBinding.gridView.removeItemDecoration(mGridSpacingItemDecoration);
            }
            mBinding.gridView.setLayoutManager(mLayoutManager);
        }
    }

    /**
     * Below Jelly Bean the window FLAG_FULLSCREEN flag is also set; on every version the decor
     * view gets SYSTEM_UI_FLAG_FULLSCREEN and the action bar is hidden if there is one. Called
     * from initView, onResume and whenever the window regains focus, so the flags are re-applied
     * each time.
     */
    private void hideActionBar() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        ActionBar actionBar = getActionBar();
        if (null != actionBar) {
            actionBar.hide();
        }
    }

    /**
     * Same steps applied to another window, such as the long-press dialog's, though the action bar
     * hidden is still the activity's own from getActionBar.
     */
    private void hideActionBar(Window window) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        ActionBar actionBar = getActionBar();
        if (null != actionBar) {
            actionBar.hide();
        }
    }

    /**
     * Must run first in onCreate: EventBus registration here pairs with unregister in onDestroy,
     * and the reset create time is the base for rateNotice.
     */
    private void preInit() {
        mOnCreateTime = System.currentTimeMillis();
        getWindow().setBackgroundDrawable(null);
        EventBus.getDefault().register(this);
    }

    @Override
    public void setPresenter(MainPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setHomeName(String name) {
        mBinding.titleText.setText(name);
    }

    @Override
    public void setType(int rows, int packageType, boolean mouseMode) {
        if (packageType == 2) {
            int spacing = (int) DensityUtils.dpToPx(getApplicationContext(), SPACING_HORIZONTAL_2);
            int switchMode = SettingsManager.getInstance(getApplicationContext()).getSwitchMode();
            if (mPagerMode == PAGER_MODE_MORE) {
                switchMode = 1;
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    mBinding.gridView.getLayoutParams();
            switch (switchMode) {
                case 1:
                    switch (rows) {
                        case 2:
                            spacing = (int) DensityUtils.dpToPx(getApplicationContext(),
                                    SPACING_HORIZONTAL_2);
                            break;
                        case 3:
                            spacing = (int) DensityUtils.dpToPx(getApplicationContext(),
                                    SPACING_HORIZONTAL_3);
                            break;
                        case 4:
                            spacing = (int) DensityUtils.dpToPx(getApplicationContext(),
                                    SPACING_HORIZONTAL_4);
                            break;
                        default:
                            break;
                    }
                    layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.bottomMargin = 0;
                    // Leaving album mode: the panel is slid back first, since toRight returns
                    // early once the panel is hidden, then hidden, and photo cycling is stopped.
                    if (null != mLeftFamilyAlbumRelativeLayout) {
                        toRight();
                        mLeftFamilyAlbumRelativeLayout.setVisibility(View.GONE);
                        stopPhoto();
                    }
                    break;
                case 2:
                    // single row docked at the bottom of the screen
                    spacing = (int) DensityUtils.dpToPx(getApplicationContext(), SPACING_HORIZONTAL_3);
                    rows = 1;
                    layoutParams.height = (int) DensityUtils.dpToPx(getApplicationContext(),
                            150f);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.bottomMargin = (int) DensityUtils.dpToPx(getApplicationContext(), 2f);
                    if (null != mLeftFamilyAlbumRelativeLayout) {
                        toRight();
                        mLeftFamilyAlbumRelativeLayout.setVisibility(View.GONE);
                        stopPhoto();
                    }
                    break;
                case 4:
                    switch (rows) {
                        case 2:
                            spacing = (int) DensityUtils.dpToPx(getApplicationContext(),
                                    SPACING_HORIZONTAL_2);
                            break;
                        case 3:
                            spacing = (int) DensityUtils.dpToPx(getApplicationContext(),
                                    SPACING_HORIZONTAL_3);
                            break;
                        case 4:
                            spacing = (int) DensityUtils.dpToPx(getApplicationContext(),
                                    SPACING_HORIZONTAL_4);
                            break;
                        default:
                            break;
                    }
                    layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.bottomMargin = 0;
                    // initLeftAlbum inflates only once, so mLeftFamilyAlbumRelativeLayout is
                    // non-null on the next line every time this case runs.
                    initLeftAlbum();
                    mLeftFamilyAlbumRelativeLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // Layout params are applied before the layout manager is swapped, then spacing and row
            // count are set from the same rows value.
            mBinding.gridView.setLayoutParams(layoutParams);
            resetGridLayoutManager(rows, spacing, mouseMode);
            mBinding.gridView.setVerticalSpacing(spacing);
            mBinding.gridView.setHorizontalSpacing(spacing);
            mBinding.gridView.setNumRows(rows);
        }

        // A new adapter is built on every call and takes the premium state of that moment; the
        // PurchaseEvent handler checks it through isPremium to decide whether to refresh.
        mPackageAdapter = new PackageAdapter(this, PremiumState.isPremium
                (getApplicationContext()));
        mBinding.gridView.setAdapter(mPackageAdapter);
        mPackageAdapter.setOnPackageLongClickListener(new PackageAdapter.OnPackageLongClickListener() {
            @Override
            public void onItemLongClick(PackageEntity packageEntity, View view) {
                BaseMainActivity.this.onMenuClick(packageEntity, view);
            }
        });
        // Receives rows after mode 2 may have forced it to 1, so the adapter and grid agree on the
        // row count.
        mPackageAdapter.setType(rows, packageType);
    }

    @Override
    public void setUpgrade(boolean upgrade) {
        // Shows the red dot on the settings button while an upgrade is flagged.
        mBinding.fourthButton.setRedPointVisibility(upgrade ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updatePackageEntities(List<PackageEntity> list) {
        // Needs mPackageAdapter, so setType must run before the first call; a null list fails at
        // latest at list.size().
        mPackageAdapter.setData(list);
        mPackageAdapter.notifyItemRangeChanged(0, list.size());
    }

    /**
     * Inflates the ViewStub once; the null check keeps a second call from inflating again, which a
     * ViewStub cannot do. The Glide placeholder is the drawable the photo view had when options
     * were built. A new photo is shown fit-center with no background; with no photos a rounded
     * background and a centered no-images drawable are used. The scale-type checks skip redundant
     * setter calls on each change, and startPhoto only starts the cycle when switch mode 4 is
     * stored.
     */
    private void initLeftAlbum() {
        if (null != mLeftFamilyAlbumRelativeLayout) {
            return;
        }
        mBinding.stub.inflate();
        mLeftFamilyAlbumRelativeLayout = findViewById(ViewIds.familyRelativeLayout);
        mPhotoImageView = findViewById(ViewIds.appIcon);
        mPhotoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.navigate(getApplicationContext(), "KEY_PHOTO_MANAGER");
            }
        });

        final RequestOptions options = new RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .priority(Priority.HIGH)
                .placeholder(mPhotoImageView.getDrawable())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        mAutoPhotoManager = AutoPhotoManager.getInstance(getApplicationContext());
        mAutoPhotoManager.setListener(new AutoPhotoManager.OnPhotoChangeListener() {
            @Override
            public void onPhotoChanged(String filePath) {
                Glide.with(getApplicationContext())
                        .load(filePath)
                        .apply(options)
                        .into(mPhotoImageView);
                if (mPhotoImageView.getScaleType() != ImageView.ScaleType.FIT_CENTER) {
                    mPhotoImageView.setBackgroundDrawable(null);
                    mPhotoImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }

            @Override
            public void onNoPhoto() {
                if (mPhotoImageView.getScaleType() != ImageView.ScaleType.CENTER_INSIDE) {
                    mPhotoImageView.setBackgroundResource(DrawableIds.round_rect);
                    mPhotoImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                Glide.with(getApplicationContext())
                        .load(DrawableIds.no_images)
                        .into(mPhotoImageView);
            }
        });
        startPhoto();
    }

    private void destroyLeftAlbum() {
    }

    @Override
    public void onBackPressed() {
        // In main mode back never finishes the activity, it only scrolls the grid to position 0;
        // in more mode it does the default back; any other mode ignores the key.
        switch (mPagerMode) {
            case PAGER_MODE_MAIN:
                mBinding.gridView.getLayoutManager().scrollToPosition(0);
                break;
            case PAGER_MODE_MORE:
                super.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: EventBus and the create time come first, the pager mode is read before
        // anything uses it, the binding exists before init and the presenter, and the dialogs come
        // last so they show over a built screen.
        super.onCreate(savedInstanceState);
        preInit();
        initIntent();
        initView();
        init();
        initContract();
        checkMouseMode();
        checkLanguage();
        checkNewVersionNotice();
        initTopButton();
        test();
    }

    /**
     * The flag is set before the dialog opens, so the next check skips the dialog however this one
     * is closed.
     */
    private void checkLanguage() {
        SettingsManager settingsManager = SettingsManager.getInstance(getApplicationContext());
        if (!settingsManager.isLanguageInitialized()) {
            settingsManager.setInitLanguage(true);
            LanguageDialog.showLanguageDialog(this);
        }
    }

    /**
     * Main mode only. In touch mode with mouse mode off it offers to turn mouse mode on; outside
     * touch mode with mouse mode on it offers to leave it. Both cases open the common settings on
     * yes, and the dialog is not shown when neither case holds.
     */
    private void checkMouseMode() {
        if (mPagerMode != PAGER_MODE_MAIN) {
            return;
        }
        final SettingsManager settingsManager = SettingsManager.getInstance(getApplicationContext());
        final Standard2ButtonDialog dialog = new Standard2ButtonDialog(this);
        dialog.setPositiveText(getString(StringIds.yes));
        dialog.setNegativeText(getString(StringIds.no_thanks));
        dialog.setPositiveDefaultFocus();
        dialog.setOnClickListener(new Standard2ButtonDialog.TwoButtonListener() {
            @Override
            public void onPositive() {
                Router.navigate(getApplicationContext(), "KEY_COMMON_SETTING");
                dialog.dismiss();
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        if (mBinding.getRoot().isInTouchMode()) {
            boolean isMouseState = (boolean) settingsManager.getMouseModeItem(this).value;
            if (!isMouseState) {
                dialog.setTitle(getString(StringIds.turn_on_mouse_mode));
                dialog.show();
            }

        } else {
            boolean isMouseState = (boolean) settingsManager.getMouseModeItem(this).value;
            if (isMouseState) {
                dialog.setTitle(getString(StringIds.choose_to_exit_your_mouse_mode));
                dialog.show();
            }
        }
    }

    /**
     * Main mode only. The notice is marked seen right after the dialog opens, whichever button is
     * later pressed.
     */
    private void checkNewVersionNotice() {
        if (mPagerMode != PAGER_MODE_MAIN) {
            return;
        }
        NoticeManager noticeManager = new NoticeManager(getApplicationContext());
        if (noticeManager.hasUnseenNotice()) {
            final NewVersionDialog dialog = new NewVersionDialog(this);
            dialog.setNewVersionImageRes(DrawableIds.new_version);
            dialog.setTitle(getString(StringIds.new_version_title));
            dialog.setContentText(getString(StringIds.new_version_content));
            dialog.setNegativeText(getString(StringIds.no_thanks));
            dialog.setPositiveText(getString(StringIds.try_now));
            dialog.setPositiveDefaultFocus();
            dialog.setOnClickListener(new NewVersionDialog.ClickListener() {
                @Override
                public void onPositiveClick() {
                    Router router = Router.getInstance(getApplicationContext());
                    PackageUtils.startActivityByClass(getApplicationContext(), router.getActivityClass("KEY_MODE_SWITCH"));
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick() {
                    dialog.dismiss();
                }
            });
            dialog.show();
            noticeManager.markNoticeSeen();
        }
    }

    /**
     * Detaches the photo listener before stopping the manager so no callback reaches views being
     * torn down. Clearing mH drops any pending rate or slide message, and mPresenter must have
     * been set by setPresenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.unregister();
        mBinding.dateText.destroy();
        mBinding.networkState.destroy();
        mBinding.videoView.destroy();
        mBinding.bluetoothState.destroy();
        if (null != mAutoPhotoManager) {
            mAutoPhotoManager.setListener(null);
            mAutoPhotoManager.stop();
        }
        EventBus.getDefault().unregister(this);
        mH.removeCallbacksAndMessages(null);
    }

    /**
     * The red dot on the second button stays until the new-style notice is recorded as shown;
     * ExitEvent re-runs this check.
     */
    private void initTopButton() {
        SettingsManager settingsManager = SettingsManager.getInstance(getApplicationContext());
        if (!settingsManager.isNewStyleNoticeShown()) {
            mBinding.secondButton.setRedPointVisibility(View.VISIBLE);
        } else {
            mBinding.secondButton.setRedPointVisibility(View.GONE);
        }
    }

    /**
     * States 2 and 3 are handled alike and only when BillingManager reports a state for the
     * event's sku. The list is refreshed only when the current adapter was built non-premium, and
     * the third button gets the premium text color used by initPremium.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PurchaseEvent event) {
        switch (event.state) {
            case 3:
            case 2:
                boolean isThreeSubscription = BillingManager.getInstance(getApplication())
                        .hasSkuState(event.sku);
                if (!isThreeSubscription) {
                    break;
                }
                if (null != mPackageAdapter && !mPackageAdapter.isPremium()) {
                    mPresenter.refresh();
                }
                mBinding.thirdButton.getImageView().setImageResource(DrawableIds.premium_logo);

                mBinding.thirdButton.getTextView().setTextColor(getResources().getColor(ColorIds.unify_2));
                break;
            default:
                break;
        }
    }

    /**
     * Re-runs the video branch on pause; when isResume() reports false the video is paused rather
     * than started.
     */
    @Override
    protected void onPause() {
        super.onPause();
        updateBackgroundVideo();
    }

    /**
     * Re-applies fullscreen, reloads the wallpaper, refreshes and restyles premium, rechecks the
     * rating prompt and resumes photo cycling; the wallpaper may have changed in settings while
     * the activity was hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideActionBar();
        updateBackground();
        UpgradeManager.getInstance(getApplicationContext()).refreshPremium();
        initPremium(false);
        rateNotice();
        startPhoto();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.d(TAG,"onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with startPhoto in onResume so the album does not cycle while the activity is not
        // visible.
        stopPhoto();
        LogUtils.d(TAG,"onStop");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideActionBar();
        }
    }

    /**
     * The setting is set true after the dialog shows, so once shown it never shows again. Example:
     * resumed 5 minutes after creation, a message is posted for 1,205,000 ms ahead, firing at 25
     * min 5 s; elapsed time is then past 20 minutes and the dialog shows. Removing the old message
     * first keeps at most one pending.
     */
    private void rateNotice() {
        SettingsManager settingsManager = SettingsManager.getInstance(getApplicationContext());
        if (settingsManager.isRateNoticeEnabled()) {
            return;
        }
        if (System.currentTimeMillis() - mOnCreateTime >= MIN_20) {
            showRateNoticeDialog();
            settingsManager.setRateNotice(true);
        } else {
            mH.removeMessages(MSG_DELAY_RATE);
            mH.sendEmptyMessageDelayed(MSG_DELAY_RATE, MIN_20 + 5000);
        }
    }

    /**
     * A score of 0 or less shows a toast and leaves the dialog open; 4 or more opens this app's
     * page in the store app; 1 to 3 opens the feedback dialog. Both of those last two then dismiss
     * the rating dialog.
     */
    private void showRateNoticeDialog() {
        final RatingDialog dialog = new RatingDialog(this);
        dialog.setTitle(getString(StringIds.do_you_like_our_app));
        dialog.setOnClickListener(new RatingDialog.RatingListener() {
            @Override
            public void onRating(int score, int action) {

                if (score <= 0) {
                    Toast.makeText(getApplicationContext(), getString(StringIds.please_rate),
                            Toast.LENGTH_LONG).show();
                    return;
                }
                if (score >= 4) {
                    MarketLauncher.openMarket(getApplicationContext(), getPackageName(), "com.android.vending");
                } else {
                    feedback();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Single-button dialog whose only button dismisses it.
     */
    private void feedback() {
        final Standard1ButtonDialog dialog = new Standard1ButtonDialog(this);
        dialog.setTitle(getString(StringIds.uninstall_successfully));
        dialog.setOnClickListener(new Standard1ButtonDialog.OneButtonListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the long-press menu next to the tile and dims the rest of the screen. The dialog
     * window is made fullscreen so the system bars stay hidden while it shows, and dismissing it
     * hides the shadow again. The uninstall entry appears only for app entries that are not system
     * apps.
     */
    private void onMenuClick(final PackageEntity entity, View view) {
        mStandardLongPressDialog = new StandardLongPressDialog(this);
        mStandardLongPressDialog.setSOnClickListener(new StandardLongPressDialog.OnItemClickListener() {
            @Override
            public void onItemClick(MenuItem menu) {
                BaseMainActivity.this.handleMenuClick(entity, menu.code);
                mStandardLongPressDialog.dismiss();
            }
        });
        mStandardLongPressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBinding.shadowView.setVisibility(View.GONE);
            }
        });
        hideActionBar(mStandardLongPressDialog.getWindow());
        List<MenuItem> menus = new ArrayList<>();
        int[] location = new int[2];
        view.getLocationInWindow(location);

        // view.getHeight() / 2 is integer division before the float conversion. Example: top 600,
        // height 200 and root height 1080 give a center of 700, above 540, so the menu goes above
        // the tile.
        float viewCenterY = location[1] + view.getHeight() / 2;
        float screenCenterY = mBinding.getRoot().getHeight() / 2;
        // items in the lower half get the menu above them, the others below them
        if (viewCenterY > screenCenterY) {
            MenuItem openItem = new MenuItem(1, DrawableIds
                    .menu_open, StringIds.open);
            MenuItem uninstallItem = new MenuItem(2, DrawableIds
                    .menu_uninstall, StringIds.uninstall);
            MenuItem startSetting = new MenuItem(3, DrawableIds
                    .menu_start_setting, StringIds.settings);
            MenuItem sortItem = new MenuItem(4, DrawableIds
                    .menu_turn_premium, StringIds
                    .toggle_premium);
            MenuItem appDetail = new MenuItem(5, DrawableIds.menu_detail, StringIds.app_info);
            menus.add(openItem);
            if (entity.type == PackageEntity.TYPE_APP && !PackageUtils
                    .isSystemApp(getApplicationContext(),
                    entity.packageName)) {

                menus.add(uninstallItem);
            }
            menus.add(appDetail);
            menus.add(startSetting);
            menus.add(sortItem);
            // Open, app info, settings and sort are always added, so the list has 4 or 5
            // entries. That gives 110 or 140 here; the smaller branches never apply. The value is
            // passed to dpToPx, so it is used as dp.
            int offsetYDp = 140;
            if (menus.size() < 5) {
                if (menus.size() >= 4) {
                    offsetYDp = 110;
                } else if (menus.size() >= 3) {
                    offsetYDp = 80;
                } else if (menus.size() >= 2) {
                    offsetYDp = 50;
                } else if (menus.size() >= 1) {
                    offsetYDp = 20;
                }
            }
            // x is the tile's left edge plus a third of its width minus 18 dp; y is the tile top
            // raised by offsetYDp converted to pixels.
            mStandardLongPressDialog.setDialogPosition((int) (location[0] + view.getWidth() / 3 - DensityUtils
                    .dpToPx(getApplicationContext(), 18f)),
                    (int) (location[1] - DensityUtils.dpToPx(getApplicationContext(), offsetYDp)));
            mStandardLongPressDialog.setFunctions(menus);
        } else {
            MenuItem openItem = new MenuItem(1, DrawableIds
                    .menu_open, StringIds.open);
            MenuItem uninstallItem = new MenuItem(2, DrawableIds
                    .menu_uninstall, StringIds.uninstall);
            MenuItem startSetting = new MenuItem(3, DrawableIds
                    .menu_start_setting, StringIds.settings);
            MenuItem sortItem = new MenuItem(4, DrawableIds
                    .menu_turn_premium, StringIds
                    .toggle_premium);
            MenuItem appDetail = new MenuItem(5, DrawableIds.menu_detail, StringIds.app_info);
            menus.add(openItem);
            if (entity.type == PackageEntity.TYPE_APP && !PackageUtils
                    .isSystemApp(getApplicationContext(),
                    entity.packageName)) {

                menus.add(uninstallItem);
            }
            menus.add(appDetail);
            menus.add(startSetting);
            menus.add(sortItem);
            // Below a tile in the upper half, the menu starts 10 dp under the tile's bottom edge.
            mStandardLongPressDialog.setDialogPosition((int) (location[0] + view.getWidth() / 3 - DensityUtils
                    .dpToPx(getApplicationContext(), 18f)),
                    (int) (location[1] + view.getHeight() + DensityUtils.dpToPx(getApplicationContext(), 10f)));
            mStandardLongPressDialog.setFunctions(menus);
        }
        mStandardLongPressDialog.show();
        // Shadow is shown after the dialog; its hole is set from the rect built below.
        mBinding.shadowView.setVisibility(View.VISIBLE);
        int[] appIconViewLocation = new int[2];
        view.getLocationInWindow(appIconViewLocation);
        // The highlight hole grows only for a focused tile: by 1 dp up and left, and down and
        // right by 10 dp in layout modes 1 and 3, 8 dp in mode 4 and 13 dp in mode 2. Mode 0,
        // other modes and unfocused tiles get a rect equal to the view bounds.
        int paddingOutOfDp = 0;
        int paddingSize = 0;
        if (view.hasFocus()) {
            int mode = mPackageAdapter.getLayoutMode();
            switch (mode) {
                case 0:
                    break;
                case 1:
                case 3:
                    paddingOutOfDp = 10;
                    paddingSize = 1;
                    break;
                case 4:
                    paddingOutOfDp = 8;
                    paddingSize = 1;
                    break;
                case 2:
                    paddingOutOfDp = 13;
                    paddingSize = 1;
                    break;
                default:
                    break;
            }
        }
        Rect rect = new Rect((int) (appIconViewLocation[0] - DensityUtils.dpToPx(getApplicationContext(),
                paddingSize)),
                (int) (appIconViewLocation[1] - DensityUtils.dpToPx(getApplicationContext(),
                        paddingSize)),
                (int) (appIconViewLocation[0] + view.getWidth() + DensityUtils
                        .dpToPx(getApplicationContext(),
                                paddingOutOfDp)),
                (int) (appIconViewLocation[1] + view.getHeight() + DensityUtils
                        .dpToPx(getApplicationContext(), paddingOutOfDp)));
        mBinding.shadowView.setShadowRect(rect);
    }

    private void handleMenuClick(PackageEntity entity, int action) {
        // Action numbers match the first argument of each MenuItem built in onMenuClick: 1 open, 2
        // uninstall, 3 settings, 4 sort A to Z, 5 app info.
        if (action == 2) {
            mPresenter.uninstallPackage(entity);
        } else if (action == 1) {
            mPresenter.moveToTop(entity);
        } else if (action == 3) {
            // Opens the launcher settings screen, not one for the selected entry.
            Router.navigate(getApplicationContext(), "KEY_LAUNCHER_SETTING");
        } else if (action == 4) {
            mPresenter.sortPackages();
        } else if (action == 5) {
            // start detail
            IntentUtils.openAppSettings(getApplicationContext(), entity.packageName);
        }
    }

    /**
     * Re-reads the 24-hour setting so the clock matches it when this event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VisibilityEvent event) {
        update24HourTime();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StatusEvent event) {
        // Only status code 4 is acted on; every other code is ignored.
        switch (event.code) {
            case 4:
                updateVideoVolume();
                break;
            default:
                break;
        }
    }

    private void updateVideoVolume() {
        // 1 sets full volume and 0 mutes; any other stored value leaves the volume as it was.
        int status = SettingsManager.getInstance(this).getVideoWallpaperSound();
        if (status == 1) {
            mBinding.videoView.setVolume(1f);
        } else if (status == 0) {
            mBinding.videoView.setVolume(0f);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExitEvent event) {
        initTopButton();
    }

    /**
     * Applies the stored 24-hour flag and redraws the clock at once instead of waiting for its
     * next tick.
     */
    private void update24HourTime() {
        SettingsManager settingsManager = SettingsManager.getInstance(getApplicationContext());
        mBinding.dateText.setIs24HourTime(settingsManager.get24HourTime());
        mBinding.dateText.updateTimeNow();
    }

    /**
     * Both branches set the same logo; only the text color differs between premium and
     * non-premium.
     */
    private void initPremium(boolean isFirst) {
        if (PremiumState.isPremium(getApplicationContext())) {
            if (isFirst) {
                mBinding.thirdButton.setVisibility(View.GONE);
            }
            mBinding.thirdButton.getImageView().setImageResource(DrawableIds.premium_logo);
            mBinding.thirdButton.getTextView().setTextColor(getResources().getColor(ColorIds.unify_2));
        } else {
            mBinding.thirdButton.getImageView().setImageResource(DrawableIds.premium_logo);
            mBinding.thirdButton.getTextView().setTextColor(getResources().getColor(ColorIds.unify_8));
        }
    }

    private void updateBackground() {
        // resFrom 2 loads a URL and 1 a resource id into the image view and hide the video. 3 is a
        // local path: media type 1 is loaded as an image, anything else goes to
        // updateBackgroundVideo. Other values leave the background unchanged.
        ResEntity resEntity = mBackGroundManager.getWallpaper();
        switch (resEntity.resFrom) {
            case 2:
                Glide.with(getApplicationContext())
                        .load(resEntity.resUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(mBinding.imageView);
                mBinding.videoView.setVisibility(View.GONE);
                break;
            case 1:
                Glide.with(getApplicationContext())
                        .load(resEntity.resId).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(mBinding.imageView);
                mBinding.videoView.setVisibility(View.GONE);
                break;
            case 3:
                if (MediaTypeChecker.getMediaType(resEntity.path) == 1) {
                    Glide.with(getApplicationContext())
                            .load(resEntity.path)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(mBinding.imageView);
                    mBinding.videoView.setVisibility(View.GONE);
                } else {
                    updateBackgroundVideo();
                }

                break;
        }
    }

    private void updateBackgroundVideo() {
        // Acts only for resFrom 3 with an existing file of media type 2. It clears the image so it
        // does not show under the video, initializes and shows the video view, applies the stored
        // volume, and starts playback only while resumed.
        ResEntity resEntity = mBackGroundManager.getWallpaper();
        if (resEntity.resFrom == 3) {
            if (!FileUtils.exists(resEntity.path)) {
                return;
            }
            if (MediaTypeChecker.getMediaType(resEntity.path) == 2) {
                mBinding.imageView.setImageBitmap(null);
                mBinding.videoView.init();
                mBinding.videoView.setVisibility(View.VISIBLE);
                updateVideoVolume();
                if (isResume()) {
                    mBinding.videoView.setDataSource(resEntity.path);
                    mBinding.videoView.start();
                } else {
                    mBinding.videoView.pause();
                }
            }
        }
    }

    /**
     * Shared by toLeft and toRight; each cancels the running one first so two animators never
     * write the margin at the same time.
     */
    private ValueAnimator mValueAnimator;

    /**
     * Runs only while the album is visible and the layout is at rest. Over 250 ms, linearly, it
     * moves the second layout's start margin from 0 to minus 430 dp; if dpToPx gives 860 px, the
     * halfway frame sets -430 px. The flag flips as soon as the animation starts.
     */
    private void toLeft() {
        if (null == mLeftFamilyAlbumRelativeLayout || mLeftFamilyAlbumRelativeLayout.getVisibility() != View
                .VISIBLE) {
            return;
        }
        if (!mCanMoveToLeft) {
            return;
        }
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        mValueAnimator = ValueAnimator.ofFloat(0, 1);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setDuration(250);
        final int offset = -(int) DensityUtils.dpToPx(getApplicationContext(), 430f);
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.secondLayout
                .getLayoutParams();
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatorValue = (float) animation.getAnimatedValue();
                layoutParams.setMarginStart((int) (offset * animatorValue));
                mBinding.secondLayout.setLayoutParams(layoutParams);
            }
        });
        mValueAnimator.start();
        mCanMoveToLeft = false;
    }

    /**
     * Mirror of toLeft: animates the start margin from minus 430 dp back to 0 and only runs when
     * the layout has been shifted.
     */
    private void toRight() {
        if (null == mLeftFamilyAlbumRelativeLayout || mLeftFamilyAlbumRelativeLayout.getVisibility() != View
                .VISIBLE) {
            return;
        }
        if (mCanMoveToLeft) {
            return;
        }
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        mValueAnimator = ValueAnimator.ofFloat(1, 0);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setDuration(250);
        final int offset = -(int) DensityUtils.dpToPx(getApplicationContext(), 430f);
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.secondLayout
                .getLayoutParams();
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatorValue = (float) animation.getAnimatedValue();
                layoutParams.setMarginStart((int) (offset * animatorValue));
                mBinding.secondLayout.setLayoutParams(layoutParams);
            }
        });
        mValueAnimator.start();
        mCanMoveToLeft = true;
    }

    /**
     * Starts cycling only when the stored switch mode is 4 and initLeftAlbum has created the
     * manager.
     */
    private void startPhoto() {
        if (SettingsManager.getInstance(getApplicationContext()).getSwitchMode() == 4) {
            if (null != mAutoPhotoManager) {
                mAutoPhotoManager.start();
            }
        }
    }

    /**
     * Same guard as startPhoto, so a manager is stopped here only while the stored switch mode is
     * 4.
     */
    private void stopPhoto() {
        if (SettingsManager.getInstance(getApplicationContext()).getSwitchMode() == 4) {
            if (null != mAutoPhotoManager) {
                mAutoPhotoManager.stop();
            }
        }
    }
}
