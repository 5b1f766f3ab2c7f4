/*
 * Shows uploaded wallpapers in a three-row grid and lets the user pick one as the current
 * wallpaper. onCreate runs init, initView, then initContract in that order. The adapter must exist
 * before initView hands it to the grid, and mBinding must exist before the presenter's start
 * pushes the wallpaper list back through updateWallpapers. A tile click is passed to the
 * presenter, which stores the choice, and onResume asks the presenter to reload. The menu key, the
 * title text and the subtitle text all open the uploaded-files manager screen.
 */
package com.github.draralor.function.customWallpaper;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.draralor.entity.ResEntity;
import com.github.draralor.function.BaseAudioActivity;
import com.github.draralor.function.wallPagerManager.WallPagerAdapter;

import java.util.List;

import app.ui.binding.TextGridItemBinding;
import app.navigation.Router;

public class BaseCustomWallPagerActivity extends BaseAudioActivity
        implements WallPagerView {

    private TextGridItemBinding mBinding;
    private WallPagerPresenter mPresenter;
    private WallPagerAdapter mWallPagerAdapter;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                // 跳转到
                Router.navigate(getApplicationContext(), "KEY_UPLOADED_FILES_MANAGER");
            }
        }
        // The menu key is not consumed here; after navigating it still goes through the default
        // dispatch.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void init() {
        super.init();

        mWallPagerAdapter = new WallPagerAdapter(this, true);
        mWallPagerAdapter.setOnResClickListener(new WallPagerAdapter.OnResClickListener() {
            @Override
            public void onResClick(ResEntity resEntity) {
                // mPresenter is assigned only when initContract builds the presenter, so this
                // relies on onCreate having finished.
                mPresenter.setDefaultResEntity(resEntity);
            }
        });
    }

    public void initContract() {
        new WallPagerPresenterImpl(this, this).start();
    }

    @Override
    public void initView() {
        super.initView();

        mBinding = TextGridItemBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // Focus starts on the title text, which updateWallpapers hides whenever the list has
        // entries.
        mBinding.titleText.requestFocus();

        mBinding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.navigate(getApplicationContext(), "KEY_UPLOADED_FILES_MANAGER");
            }
        });
        mBinding.gridView.setNumRows(3);
        mBinding.gridView.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.gridView.setAdapter(mWallPagerAdapter);

        mBinding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.navigate(getApplicationContext(), "KEY_UPLOADED_FILES_MANAGER");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
        initContract();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows the first onCreate, so on launch the list is loaded twice: once by
        // start() inside initContract and once here.
        mPresenter.refresh();
    }

    @Override
    public void updateCurrentWallpaper(ResEntity entity) {
        mWallPagerAdapter.setDefaultEntity(entity);
    }

    @Override
    public void updateWallpapers(List<ResEntity> entities) {
        mWallPagerAdapter.setEntities(entities);
        mWallPagerAdapter.notifyDataSetChanged();

        // An empty list shows the title text, which also opens the upload manager. Any entry hides
        // it.
        if (entities.size() == 0) {
            mBinding.titleText.setVisibility(View.VISIBLE);
        } else {
            mBinding.titleText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(WallPagerPresenter presenter) {
        mPresenter = presenter;
    }
}
