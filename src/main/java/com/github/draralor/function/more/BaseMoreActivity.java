/*
 * Shows a full-screen grid of packages over a wallpaper, with a settings button and a store
 * button, as the view half of a presenter pair. onCreate runs initView, which inflates the
 * binding, then init, then initContract, whose MorePresenterImpl hands itself back through
 * setPresenter and pushes the row count, package list and update flag into setType,
 * updatePackageEntities and setUpgrade. setType must come before updatePackageEntities, because it
 * creates the adapter the list is put into. A long press on an item opens a positioned menu dialog
 * over a blurred snapshot of the screen, and the chosen entry goes back to the presenter.
 */
package com.github.draralor.function.more;

import android.app.ActionBar;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.github.draralor.database.entity.PackageEntity;
import com.github.draralor.entity.ResEntity;
import com.github.draralor.function.BaseAudioActivity;
import com.github.draralor.function.main.PackageAdapter;
import com.github.draralor.function.upgrade.PremiumState;
import com.github.jallalia.widget.GridSpacingItemDecoration;
import com.github.jallalia.widget.StandardLongPressDialog;

import java.util.ArrayList;
import java.util.List;

import app.util.PackageUtils;

import app.ui.binding.HomeGridBinding;

import app.util.DensityUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.launcher.BackgroundConfigManager;

import model.MenuItem;

import app.resources.DrawableIds;
import app.resources.StringIds;

import app.navigation.Router;

public class BaseMoreActivity extends BaseAudioActivity implements MoreView {

    /**
     * Set only by setPresenter, which the MorePresenterImpl constructor calls during initContract;
     * onDestroy calls destroy on it.
     */
    private MorePresenter mPresenter;

    private HomeGridBinding binding;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Replaced on every setType call, so each new instance starts empty until
     * updatePackageEntities fills it.
     */
    private PackageAdapter mPackageAdapter;
    /**
     * A new dialog is built on each long press; its item click listener dismisses it through this
     * field.
     */
    private StandardLongPressDialog mStandardLongPressDialog;
    private BackgroundConfigManager backgroundManager;
    /**
     * Kept so resetGridLayoutManager can remove the previous decoration before adding a new one;
     * otherwise the spacing from each call would add up.
     */
    private GridSpacingItemDecoration mGridSpacingItemDecoration;

    public BaseMoreActivity() {

    }

    /**
     * Builds a fresh adapter with the premium flag, installs it on the grid and routes item long
     * presses to onMenuClick; setType is the only caller.
     */
    private void createAdapter() {
        boolean isPremium = PremiumState.isPremium(getApplicationContext());
        mPackageAdapter = new PackageAdapter(this, isPremium);
        binding.gridView.setAdapter(mPackageAdapter);
        mPackageAdapter.setOnPackageLongClickListener(new PackageAdapter.OnPackageLongClickListener() {
            @Override
            public void onItemLongClick(PackageEntity entity, View view) {
                BaseMoreActivity.this.onMenuClick(entity, view);
            }
        });
    }

    /**
     * 处理Menu
     *
     * @param menu 菜单编码
     */
    private void handleMenuClick(PackageEntity entity, int menu) {
        // Codes come from MenuItem.code in the dialog: 2 asks the presenter to uninstall, 1 to
        // move the entity to the top, and any other value does nothing.
        if (menu == 2) {
            mPresenter.uninstall(entity);
        } else if (menu == 1) {
            mPresenter.moveToTop(entity);
        }
    }

    /**
     * 隐藏状态栏
     */
    private void hideActionBar(Window window) {
        // Hides the status bar on the given window, here the dialog's, so showing the dialog does
        // not bring it back; before Jelly Bean the window flag is used, and the system UI flag is
        // set on every version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        ActionBar ab = getActionBar();
        if (ab != null) {
            ab.hide();
        }
    }

    /**
     * menu点击事件
     *
     * @param view      View
     */
    private void onMenuClick(final PackageEntity entity, View view) {
        // Each call makes a new dialog whose listeners capture this entity.
        mStandardLongPressDialog = new StandardLongPressDialog(this);
        mStandardLongPressDialog.setSOnClickListener(new StandardLongPressDialog.OnItemClickListener() {
            @Override
            public void onItemClick(MenuItem item) {
                BaseMoreActivity.this.handleMenuClick(entity, item.code);
                mStandardLongPressDialog.dismiss();
            }
        });
        // Clears the blurred backdrop and the lifted item image set up further down, however the
        // dialog is closed.
        mStandardLongPressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.ivBlur.setImageBitmap(null);
                binding.ivBlur.setVisibility(View.GONE);
                binding.blurMask.setVisibility(View.GONE);

                binding.ivSelected.setImageBitmap(null);
                binding.ivSelected.setVisibility(View.GONE);
            }
        });
        List<MenuItem> menuItems = new ArrayList<>();


        // Window coordinates of the pressed item; if its top lies in the lower half of the root,
        // the menu goes above it, otherwise below. For example, with a 2000 px root, an item at y
        // 1200 is in the lower half and, if 100 dp is 200 px, gets yOffset 1000.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        if (location[1] > binding.getRoot().getHeight() / 2) {

            // Uninstall is offered only for TYPE_APP entries that PackageUtils does not report as
            // system apps, so the list may stay empty.
            if (entity.type == PackageEntity.TYPE_APP) {
                if (!PackageUtils.isSystemApp(getApplicationContext(), entity.packageName)) {
                    menuItems.add(new MenuItem(2, DrawableIds.ic_uninstall, StringIds.uninstall));
                }
            }

            // The menu starts a third of the item's width in, less 20 dp: x 300, width 180 and 20
            // dp as 40 px give 320; the width is divided as an int.
            int xOffset = (int) (location[0] + view.getWidth() / 3 - DensityUtils.dp2px(getApplicationContext(), 20));
            int yOffset = (int) (location[1] - DensityUtils.dp2px(getApplicationContext(), 100));
            mStandardLongPressDialog.setDialogPosition(xOffset, yOffset);
            mStandardLongPressDialog.setFunctions(menuItems);
        } else {

            int xOffset = (int) (location[0] + view.getWidth() / 3 - DensityUtils.dp2px(getApplicationContext(), 20));
            // Below the item: its bottom edge plus a 20 dp gap.
            int yOffset = (int) (location[1] + view.getHeight() + DensityUtils.dp2px(getApplicationContext(), 20));
            mStandardLongPressDialog.setDialogPosition(xOffset, yOffset);

            if (entity.type == PackageEntity.TYPE_APP) {
                if (!PackageUtils.isSystemApp(getApplicationContext(), entity.packageName)) {
                    menuItems.add(new MenuItem(2, DrawableIds.ic_uninstall, StringIds.uninstall));
                }
            }
            mStandardLongPressDialog.setFunctions(menuItems);
        }

        // With no entries the dialog is never shown and no blur is drawn, though the listeners
        // above were already set.
        if (menuItems.size() == 0) {
            return;
        }
        hideActionBar(mStandardLongPressDialog.getWindow());
        mStandardLongPressDialog.show();


        // BlurKit is initialised before each use. Destroying the drawing cache right after
        // enabling it makes the next getDrawingCache render the current screen instead of
        // returning an older bitmap; that snapshot is then blurred with radius 25.
        io.alterac.blurkit.BlurKit.init(getApplicationContext());
        binding.getRoot().setDrawingCacheEnabled(true);
        // 调用下面这行代码，使其可以捕获
        binding.getRoot().destroyDrawingCache();
        binding.getRoot().setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // 绘制
        Bitmap snapshot = binding.getRoot().getDrawingCache();
        Bitmap bitmap = io.alterac.blurkit.BlurKit.getInstance().blur(snapshot, 25);

        // The mask and blurred image cover the grid while the dialog is up; the dismiss listener
        // hides them again.
        binding.blurMask.setVisibility(View.VISIBLE);
        binding.ivBlur.setVisibility(View.VISIBLE);
        binding.ivBlur.setImageBitmap(bitmap);

        // Same cache refresh on the pressed item, so its own unblurred image can be laid over the
        // blur.
        view.setDrawingCacheEnabled(true);
        // 调用下面这行代码，使其可以捕获
        view.destroyDrawingCache();
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivSelected.getLayoutParams();
        // Places the item image at the item's window position, shifted 10 dp right and 10 dp down.
        layoutParams.topMargin = (int) (location[1] + DensityUtils.dp2px(getApplicationContext(), 10));
        layoutParams.setMarginStart((int) (location[0] + DensityUtils.dp2px(getApplicationContext(), 10)));
        binding.ivSelected.setLayoutParams(layoutParams);
        // 绘制
        bitmap = view.getDrawingCache();

        binding.ivSelected.setVisibility(View.VISIBLE);
        binding.ivSelected.setImageBitmap(bitmap);
    }

    /**
     * column is the span count; with HORIZONTAL orientation spans are laid out as rows, and
     * setType passes its rows here. Outside touch mode nothing is changed and the grid keeps its
     * current layout manager and decoration.
     */
    private void resetGridLayoutManager(int column, int itemSpacing) {
        if (binding.getRoot().isInTouchMode()) {
            mGridLayoutManager = new GridLayoutManager(this, column);
            mGridLayoutManager.setSpanCount(column);
            mGridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
            if (mGridSpacingItemDecoration != null) {
                binding.gridView.removeItemDecoration(mGridSpacingItemDecoration);
            }
            mGridSpacingItemDecoration = new GridSpacingItemDecoration(column, itemSpacing);
            binding.gridView.addItemDecoration(mGridSpacingItemDecoration);
            binding.gridView.setLayoutManager(mGridLayoutManager);
            binding.gridView.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void init() {
        super.init();
        backgroundManager = BackgroundConfigManager.getInstance(getApplicationContext());
    }

    /**
     * The presenter is not kept here: its constructor stores itself through setPresenter, and
     * start at once calls back into setType, updatePackageEntities and setUpgrade, so binding must
     * already exist.
     */
    public void initContract() {
        MorePresenterImpl presenter = new MorePresenterImpl(this, this);
        presenter.start();
    }

    @Override
    public void initView() {
        super.initView();
        // Must happen before anything touches binding; onCreate therefore calls initView first.
        binding = HomeGridBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router instance = Router.getInstance(getApplicationContext());
                // The settings screen class is looked up by key through Router rather than
                // referenced directly.
                Class<?> activityClass = instance.getActivityClass("KEY_SETTING");
                PackageUtils.startActivityByClass(getApplicationContext(), activityClass);
            }
        });

        binding.btnStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store app by its package name.
                PackageUtils.launchApp(getApplicationContext(), "com.android.vending");
            }
        });

        binding.gridView.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.gridView.requestFocus();
    }

    @Override
    public void initImmersion() {

    }

    /**
     * Order matters: initView creates binding, init sets the backgroundManager that onResume
     * reads, and initContract calls view methods that use binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        init();
        initContract();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the presenter from EventBus; relies on initContract having set mPresenter.
        mPresenter.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resFrom 3 loads the uploaded file's path; otherwise an empty resUrl means the wallpaper
        // comes from a local resource id, and any other is loaded from the URL.
        ResEntity res = backgroundManager.getWallpaper();
        // Reloaded on every resume, so a wallpaper changed while this screen was hidden shows on
        // return.
        if (res.resFrom == 3) {
            Glide.with(getApplicationContext())
                    .load(res.path)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.ivBackground);
        } else if (TextUtils.isEmpty(res.resUrl)) {
            Glide.with(getApplicationContext())
                    .load(res.resId)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.ivBackground);
        } else {
            Glide.with(getApplicationContext())
                    .load(res.resUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.ivBackground);
        }
    }

    /**
     * Runs whenever focus comes back, such as after the menu dialog closes, so the status bar is
     * hidden again.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 隐藏标题栏
        if (hasFocus) {
            hideActionBar();
        }
    }

    /**
     * 隐藏状态栏
     */
    private void hideActionBar() {
        // Same steps as the Window overload, applied to the activity's own window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        ActionBar ab = getActionBar();
        if (ab != null) {
            ab.hide();
        }
    }

    @Override
    public void setType(int rows, int type) {
        // Only type 2 changes spacing and layout: rows 2, 3 and 4 give 16, 10 and 6 dp, used for
        // both grid spacings and the decoration. Other row counts or types keep the previous
        // spacing and layout manager.
        if (type == 2) {
            if (rows == 2) {
                int itemSpacing = (int) DensityUtils.dp2px(getApplicationContext(), 16);
                binding.gridView.setVerticalSpacing(itemSpacing);
                binding.gridView.setHorizontalSpacing(itemSpacing);
                resetGridLayoutManager(rows, itemSpacing);
            } else if (rows == 3) {
                int itemSpacing = (int) DensityUtils.dp2px(getApplicationContext(), 10);
                binding.gridView.setVerticalSpacing(itemSpacing);
                binding.gridView.setHorizontalSpacing(itemSpacing);
                resetGridLayoutManager(rows, itemSpacing);
            } else if (rows == 4) {
                int itemSpacing = (int) DensityUtils.dp2px(getApplicationContext(), 6);
                binding.gridView.setVerticalSpacing(itemSpacing);
                binding.gridView.setHorizontalSpacing(itemSpacing);
                resetGridLayoutManager(rows, itemSpacing);
            }
        }
        // Always recreates the adapter, dropping its items, so callers follow with
        // updatePackageEntities.
        createAdapter();

        binding.gridView.setNumRows(rows);
        mPackageAdapter.setType(rows, type);
    }

    @Override
    public void setUpgrade(boolean isUpdate) {
        // Red dot on the settings button when an update is reported.
        binding.btnSetting.setRedPointVisibility(isUpdate ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updatePackageEntities(List<PackageEntity> packageEntities) {
        // Needs an adapter from an earlier setType; before that mPackageAdapter is null.
        mPackageAdapter.setData(packageEntities);
        mPackageAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(MorePresenter presenter) {
        this.mPresenter = presenter;
    }
}
