/*
 * Screen for managing uploaded photos: it shows an upload address as text and as a QR code, lists
 * photos in a single row, and forwards removals to its presenter. onCreate runs init, initView and
 * initContract in that order, because the view setup needs the adapter and the presenter's
 * initData writes straight into the bound views. The presenter registers itself through
 * setPresenter while it is being constructed, and onDestroy relies on that. Focusing a photo
 * slides the container left by 165 dp, and focusing the add control slides it back.
 */
package com.github.draralor.function.photomanager;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.github.draralor.function.BaseAudioActivity;
import com.github.draralor.widget.AddPhotoRelativeLayout;
import com.github.draralor.widget.PhotoRelativeLayout;

import java.util.List;

import app.util.QrCodeUtils;
import app.util.DensityUtils;

import app.ui.binding.AddPhotoBinding;

import app.util.BrowserLauncher;

import com.google.zxing.WriterException;

import app.resources.StringIds;

public class BasePhotoManagerActivity extends BaseAudioActivity implements PhotoView {

    /**
     * Message codes for the delayed slides. The focus listener cancels both before posting one, so
     * only the latest focus change acts.
     */
    private static final int MSG_DELAY_OFFSET_LEFT = 2;

    private static final int MSG_DELAY_OFFSET_RIGHT = 3;

    private AddPhotoBinding mBinding;

    private PhotoAdapter mPhotoManagerAdapter;

    private Handler mH = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DELAY_OFFSET_LEFT:
                    toLeft();
                    break;
                case MSG_DELAY_OFFSET_RIGHT:
                    toRight();
                    break;
            }
        }
    };

    private String mUrl;

    private PhotoPresenter mPresenter;

    private ValueAnimator mValueAnimator;

    /**
     * True while the container sits at margin 0. toLeft and toRight return early when it already
     * matches, and they flip it as soon as the animation starts rather than when it ends.
     */
    private boolean mIsRighted = true;

    private void toLeft() {
        if (!mIsRighted) {
            return;
        }
        // Cancelling the running animation keeps two listeners from writing the same margin at
        // once.
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        mValueAnimator = ValueAnimator.ofFloat(0f, 1f);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setDuration(250);
        // Target margin in pixels: e.g. 165 dp at density 2 gives -330, so at fraction 0.5 the
        // margin is -165.
        int startValue = (int) (-DensityUtils.dpToPx(getApplicationContext(), 165));
        final RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mBinding.container.getLayoutParams();
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                layoutParams.setMarginStart((int) (startValue * fraction));
                mBinding.container.setLayoutParams(layoutParams);
            }
        });
        mValueAnimator.start();
        mIsRighted = false;
    }

    private void toRight() {
        if (mIsRighted) {
            return;
        }
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        // Runs the fraction from 1 back to 0, so the margin moves from -165 dp back to 0.
        mValueAnimator = ValueAnimator.ofFloat(1f, 0f);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setDuration(250);
        int startValue = (int) (-DensityUtils.dpToPx(getApplicationContext(), 165));
        final RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mBinding.container.getLayoutParams();
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                layoutParams.setMarginStart((int) (startValue * fraction));
                mBinding.container.setLayoutParams(layoutParams);
            }
        });
        mValueAnimator.start();
        mIsRighted = true;
    }

    @Override
    public void init() {
        mPhotoManagerAdapter = new PhotoAdapter(this);
    }

    public void initContract() {
        new PhotoPresenterImpl(this, this).initData();
    }

    @Override
    public void initView() {
        mBinding = AddPhotoBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.photoList.setAdapter(mPhotoManagerAdapter);
        mBinding.photoList.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.photoList.setNumRows(1);
        mBinding.photoList
                .setHorizontalSpacing((int) DensityUtils.dpToPx(getApplicationContext(), 20));

        mBinding.getRoot().getViewTreeObserver().addOnGlobalFocusChangeListener(
                new ViewTreeObserver.OnGlobalFocusChangeListener() {
                    @Override
                    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                        // Other focus targets leave the position alone; the 100 ms delay lets a
                        // quick run of focus moves settle on the last one.
                        if (newFocus instanceof AddPhotoRelativeLayout) {
                            mH.removeMessages(MSG_DELAY_OFFSET_LEFT);
                            mH.removeMessages(MSG_DELAY_OFFSET_RIGHT);
                            mH.sendEmptyMessageDelayed(MSG_DELAY_OFFSET_RIGHT, 100);
                        } else if (newFocus instanceof PhotoRelativeLayout) {
                            mH.removeMessages(MSG_DELAY_OFFSET_LEFT);
                            mH.removeMessages(MSG_DELAY_OFFSET_RIGHT);
                            mH.sendEmptyMessageDelayed(MSG_DELAY_OFFSET_LEFT, 100);
                        }
                    }
                });
        mBinding.addPhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mUrl is set only in showQRCode, so the button opens whatever address the
                // presenter last showed.
                BrowserLauncher.openUrl(BasePhotoManagerActivity.this, mUrl);
            }
        });
        mPhotoManagerAdapter.setListener(new PhotoAdapter.OnPhotoRemovedListener() {
            @Override
            public void onPhotoRemoved(String path) {
                // The adapter has already dropped the item from its list; this only asks the
                // presenter to delete the file.
                mPresenter.deletePhoto(path);
            }
        });
        mPhotoManagerAdapter.notifyDataSetChanged();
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
        mPresenter.onDestroy();
    }

    @Override
    public void showQRCode(String url) {
        mUrl = url;
        // The address goes into a localized string and is then encoded as a 1024-size QR bitmap.
        // If encoding fails, only the stack trace is printed and the icon keeps its previous
        // image.
        mBinding.countText.setText(String.format(getString(StringIds.access_photo_url), url));
        try {
            Bitmap bitmap = QrCodeUtils.createQrCode(url, 1024);
            Glide.with(getApplicationContext()).load(bitmap).into(mBinding.addIcon);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updatePhoto(final List<String> photos) {
        // Posting to the root view runs the adapter update on the UI thread, whatever thread the
        // caller is on.
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                mPhotoManagerAdapter.setPhotos(photos);
                mPhotoManagerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setPresenter(PhotoPresenter presenter) {
        mPresenter = presenter;
    }
}
