/*
 * Hosts the child-mode app editor, a two-row grid of every selectable app.
 * ChildModeEditerPresenterImpl fills it through updatePackages, and tapping a card adds the app to
 * the child-mode list or removes it.
 */
package com.github.draralor.function.child.childModeEditer;

import android.os.Bundle;
import android.view.ViewGroup;

import app.ui.binding.HorizontalGridHeaderBinding;

import com.github.draralor.database.entity.PackageEntity;
import com.github.draralor.function.BaseAudioActivity;

import java.util.List;

import app.util.DensityUtils;

public class BaseChildModeEditerActivity extends BaseAudioActivity implements ChildModeEditerView {
    private ChildModeEditerAdapter mChildModeEditerAdapter;
    private ChildModeEditerPresenter mPresenter;
    private HorizontalGridHeaderBinding mBinding;

    @Override
    public void init() {
        super.init();
        // Created in init so that it exists before initView attaches it and before the presenter
        // delivers data.
        mChildModeEditerAdapter = new ChildModeEditerAdapter(this);
    }

    public void initContract() {
        // The presenter is built and used in one step and is not kept here; loadPackages calls
        // updatePackages synchronously.
        new ChildModeEditerPresenterImpl(this, this).loadPackages();
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = HorizontalGridHeaderBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRootView());
        // Each of the two rows takes its height from its items.
        mBinding.gridView.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.gridView.setNumRows(2);
        mBinding.gridView.setAdapter(mChildModeEditerAdapter);
        // 14 dp is converted to pixels and truncated to an int, for both the vertical and the
        // horizontal gap.
        mBinding.gridView.setVerticalSpacing((int) DensityUtils.dpToPx(getApplicationContext(), 14.0f));
        mBinding.gridView.setHorizontalSpacing((int) DensityUtils.dpToPx(getApplicationContext(), 14.0f));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the adapter must exist before initView sets it on the grid, and the grid
        // must be set up before initContract delivers data.
        init();
        initView();
        initContract();

    }

    /**
     * 渲染页面的数据
     *
     * @param packages 应用数据
     */
    @Override
    public void updatePackages(List<PackageEntity> packages) {
        mChildModeEditerAdapter.setPackages(packages);
        // A full refresh, because setPackages also rebuilds the set of selected names that every
        // bind reads.
        mChildModeEditerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(ChildModeEditerPresenter presenter) {
        mPresenter = presenter;
    }
}
