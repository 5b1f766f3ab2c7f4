/*
 * Shows uploaded photos in a one-row horizontal grid next to a QR code for an upload URL, and
 * slides the whole container sideways depending on which kind of tile has focus. Focus on a
 * PhotoRelativeLayout schedules a slide left after 100 ms, and focus on an AddPhotoRelativeLayout
 * schedules a slide right. Pending slides are dropped first, so only the latest focus change
 * counts. mIsRighted records the current side so each slide runs once per change. The presenter
 * built in initContract pushes the URL, photo list and selected path back through the view
 * methods, and the adapter's remove and select actions go back to the presenter.
 */
package com.github.draralor.function.customWallpaper;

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

import app.ui.binding.PhotoListBinding;
import com.google.zxing.WriterException;
import app.resources.StringIds;
import app.util.DensityUtils;
import app.util.QrCodeUtils;
import app.util.BrowserLauncher;

public class BaseCustomWallPagerV2Activity extends BaseAudioActivity
        implements WallPagerV2View {

    /**
     * Handler message codes for delayed slides: 2 slides the container left, 3 slides it back
     * right.
     */
    private static final int MSG_DELAY_OFFSET_LEFT = 2;
    private static final int MSG_DELAY_OFFSET_RIGHT = 3;
    private PhotoListBinding mBinding;
    private WallPagerV2Adapter mCustomWallPaperV2Adapter;
    private WallPagerV2Presenter mPresenter;
    private String mUrl;
    private ValueAnimator mValueAnimator;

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

    /**
     * True while the container's start margin is meant to be 0. toLeft acts only when it is true
     * and toRight only when it is false.
     */
    private boolean mIsRighted = true;

    private void toLeft() {
        if (!mIsRighted) {
            return;
        }
        // Cancelling the running animator stops its listener writing margins, so two slides never
        // drive the same layout params at once.
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        mValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setDuration(250);

        // Target offset is the negative of DensityUtils.dpToPx(165) truncated to int. The animated
        // value scales it linearly, so halfway (0.5) gives half of that margin.
        int maxMargin = -(int) (DensityUtils.dpToPx(getApplicationContext(), 165));

        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.containerLayout.getLayoutParams();

        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();

                int startMargin = (int) (value * maxMargin);

                layoutParams.setMarginStart(startMargin);

                // Reassigning the layout params is what makes the new margin take effect on each
                // frame.
                mBinding.containerLayout.setLayoutParams(layoutParams);
            }
        });

        mValueAnimator.start();

        // The flag flips as soon as the animation starts, not when it ends, so a reverse request
        // during the 250 ms run is accepted and cancels it.
        mIsRighted = false;
    }

    private void toRight() {
        if (mIsRighted) {
            return;
        }
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        // Same mapping run backwards: from the full negative margin back to 0.
        mValueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setDuration(250);

        int maxMargin = -(int) (DensityUtils.dpToPx(getApplicationContext(), 165));

        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.containerLayout.getLayoutParams();

        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();

                int startMargin = (int) (value * maxMargin);

                layoutParams.setMarginStart(startMargin);

                mBinding.containerLayout.setLayoutParams(layoutParams);
            }
        });

        mValueAnimator.start();

        mIsRighted = true;
    }

    @Override
    public void init() {
        mCustomWallPaperV2Adapter = new WallPagerV2Adapter(this);
    }

    public void initContract() {
        new WallPagerV2PresenterImpl(this, this).start();
    }

    @Override
    public void initView() {
        mBinding = PhotoListBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.gridView.setAdapter(mCustomWallPaperV2Adapter);
        mBinding.gridView.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.gridView.setNumRows(1);
        mBinding.gridView.setHorizontalSpacing((int) DensityUtils.dpToPx(getApplicationContext(), 20));
        // A global focus listener on the root sees focus move between any views, including grid
        // tiles created later by the adapter.
        mBinding.getRoot().getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                if (newFocus instanceof AddPhotoRelativeLayout) {
                    mH.removeMessages(MSG_DELAY_OFFSET_LEFT);
                    mH.removeMessages(MSG_DELAY_OFFSET_RIGHT);
                    // Removing both message kinds before posting keeps only the newest request, so
                    // focus hops within 100 ms cause a single slide.
                    mH.sendEmptyMessageDelayed(MSG_DELAY_OFFSET_RIGHT, 100);
                } else if (newFocus instanceof PhotoRelativeLayout) {
                    mH.removeMessages(MSG_DELAY_OFFSET_LEFT);
                    mH.removeMessages(MSG_DELAY_OFFSET_RIGHT);
                    mH.sendEmptyMessageDelayed(MSG_DELAY_OFFSET_LEFT, 100);
                }
            }
        });
        mBinding.photoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mUrl is null until showQRCode runs.
                BrowserLauncher.openUrl(BaseCustomWallPagerV2Activity.this, mUrl);
            }
        });

        mCustomWallPaperV2Adapter.setListener(new WallPagerV2Adapter.OnWallpaperActionListener() {
            @Override
            public void onRemove(String path) {
                mPresenter.deleteWallpaper(path);
            }

            @Override
            public void onSelect(String path) {
                mPresenter.selectWallpaper(path);
            }
        });

        mCustomWallPaperV2Adapter.notifyDataSetChanged();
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
        // release stops the upload server and drops the listener that the presenter's start()
        // registered.
        mPresenter.release();
        // Clearing pending messages and cancelling the animator keep slides from touching mBinding
        // after destroy.
        mH.removeCallbacksAndMessages(null);
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
    }

    @Override
    public void setWallpaper(String path) {
        // Only stores the path; tiles read it on their next bind. At start this runs before the
        // list update that updatePhoto posts, so the first bind already marks the tile.
        mCustomWallPaperV2Adapter.setSelectedPath(path);
    }

    @Override
    public void showQRCode(String url) {
        mUrl = url;
        mBinding.textView.setText(String.format(getString(StringIds.qrCodeUrlFormat), url));

        try {
            // Builds a QR bitmap of the URL at size 1024, which Glide then loads into the image
            // view. An encoding failure only prints the stack trace, leaving the image empty while
            // the text still shows the URL.
            Bitmap bitmap = QrCodeUtils.createQrCode(url, 1024);
            Glide.with(getApplicationContext())
                    .load(bitmap)
                    .into(mBinding.imageView);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updatePhoto(final List<String> photos) {
        // Posting to the root view runs the list update on the main thread in a later pass,
        // whatever thread calls updatePhoto.
        mBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                mCustomWallPaperV2Adapter.setPhotos(photos);
                mCustomWallPaperV2Adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setPresenter(WallPagerV2Presenter presenter) {
        mPresenter = presenter;
    }
}
