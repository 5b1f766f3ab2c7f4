/*
 * Hosts the background grid and joins it to a presenter as a view/presenter pair. onCreate runs
 * init, initView and initContract in that order: the adapter must exist before the grid takes it,
 * and the presenter comes last. It sets mPresenter through setPresenter and then loads items into
 * the adapter. Any selection change marks the screen as updated, and leaving it then posts a
 * StatusEvent.
 */
package com.github.draralor.function.itemBackgroundManager;

import android.os.Bundle;
import android.view.ViewGroup;

import app.ui.binding.GridTextBinding;
import app.model.StatusEvent;
import app.resources.StringIds;

import com.github.draralor.entity.ResEntity;
import com.github.draralor.function.BaseAudioActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BaseItemBackgroundManagerActivity extends BaseAudioActivity implements ItemBackgroundView {

	private GridTextBinding mBinding;
	private BackgroundItemAdapter mItemAdapter;
	private ItemBackgroundPresenter mPresenter;
	/**
	 * Set by the first selection change and never cleared; it decides whether onDestroy posts the
	 * event.
	 */
	private boolean mIsUpdate = false;

	@Override
	public void init() {
		super.init();
		mItemAdapter = new BackgroundItemAdapter(this);
		mItemAdapter.setSelectedListener(new BackgroundItemAdapter.OnItemSelectedListener() {
			@Override
			public void onItemSelected(ResEntity item, boolean selected) {
				// mPresenter is only set once initContract has run, so this relies on onCreate
				// having finished.
				mPresenter.setItemSelected(item, selected);
				mIsUpdate = true;
			}
		});
	}

	public void initContract() {
		new ItemBackgroundPresenterImpl(this, this).loadItems();
	}

	@Override
	public void initView() {
		super.initView();
		mBinding = GridTextBinding.inflate(getLayoutInflater());
		setContentView(mBinding.getRoot());

		mBinding.textView.setText(getString(StringIds.itemBackgroundManagerTitle));
		mBinding.gridView.setNumRows(2);
		mBinding.gridView.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		mBinding.gridView.setAdapter(mItemAdapter);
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
		if (mIsUpdate) {
			// MainPresenterImpl handles StatusEvent code 3 by refreshing its screen.
			EventBus.getDefault().post(new StatusEvent(3));
		}
	}

	@Override
	public void updateAllItems(List<ResEntity> dataModels) {
		mItemAdapter.setAllItems(dataModels);
		mItemAdapter.notifyDataSetChanged();
	}

	@Override
	public void updateSelectedItems(List<ResEntity> dataModels) {
		mItemAdapter.setSelectedItems(dataModels);
		mItemAdapter.notifyDataSetChanged();
	}

	@Override
	public void setPresenter(ItemBackgroundPresenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public void initImmersion() {

	}
}
