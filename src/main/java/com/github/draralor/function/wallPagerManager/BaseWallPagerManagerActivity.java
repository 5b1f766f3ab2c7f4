/*
 * Shows a three-row grid of wallpaper resources and passes the one the user picks to a presenter.
 * onCreate builds the views first, then initContract creates a WallPagerManagerPresenter. Its
 * constructor registers itself through setPresenter and starts an online fetch, and
 * loadResEntities then pushes the local list and the current wallpaper. Each updateViews call
 * replaces the whole adapter list, so whichever call lands last decides what the grid shows.
 */
package com.github.draralor.function.wallPagerManager;

import android.os.Bundle;
import android.view.ViewGroup;

import com.github.draralor.entity.ResEntity;
import com.github.draralor.function.BaseAudioActivity;

import java.util.List;

import app.ui.binding.HeaderListBinding;

public class BaseWallPagerManagerActivity extends BaseAudioActivity implements WallPagerView {

    /**
     * Set from inside the WallPagerManagerPresenter constructor, so it is null until initContract
     * has run.
     */
    private WallPagerPresenter mPresenter;
    private WallPagerAdapter mWallPagerAdapter;
    private HeaderListBinding mBinding;

    @Override
    public void init() {
        super.init();
    }

    public void initContract() {
        new WallPagerManagerPresenter(this, this).loadResEntities();
    }

    @Override
    public void initView() {
        super.initView();

        mBinding = HeaderListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.list.setNumRows(3);
        mBinding.list.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Passing false hides file names, which also leaves the first 24 positions free of the
        // premium check in the adapter.
        mWallPagerAdapter = new WallPagerAdapter(this, false);
        mBinding.list.setAdapter(mWallPagerAdapter);
        mWallPagerAdapter.setOnResClickListener(new WallPagerAdapter.OnResClickListener() {
            @Override
            public void onResClick(final ResEntity entity) {
                mPresenter.onResSelected(entity);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come before initContract, because the presenter pushes data into
        // mWallPagerAdapter as soon as it is created.
        initView();
        init();
        initContract();
    }

    @Override
    public void initImmersion() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    @Override
    public void setDefaultResEntity(final ResEntity entity) {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise, so callers on any thread can use this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWallPagerAdapter.setDefaultEntity(entity);
                mWallPagerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void updateViews(final List<ResEntity> entities) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWallPagerAdapter.setEntities(entities);
                mWallPagerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setPresenter(WallPagerPresenter presenter) {
        mPresenter = presenter;
    }
}
