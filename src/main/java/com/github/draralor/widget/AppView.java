/*
 * Renders one app tile whose layout is chosen by initRows and that reacts to focus. The
 * constructors do no setup, so initRows must be called before the getters, setBackGround or
 * updateAD are used. init inflates the row layout, finds the child views, attaches a focus
 * listener to the root view and applies focus drawables named by BackgroundConfigManager. On focus
 * the tile enlarges, rises above its siblings, scrolls its name and shows a flag; losing focus
 * reverses each step.
 */
package com.github.draralor.widget;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import app.launcher.BackgroundConfigManager;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import com.bumptech.glide.request.RequestOptions;

public class AppView extends RelativeLayout {

    /**
     * A focused tile scales to 1.12 and a tile that loses focus returns to 1.0.
     */
    private static final float DEFAULT_SCALE = 1.12f;
    private static final float DEFAULT_MAX_SCALE = 1.21f;
    private static final float DEFAULT_MIN_SCALE = 1.0f;
    protected static final int DEFAULT_TRAN_BIG_DUR_ANIM = 300;
    protected static final int DEFAULT_TRAN_MAX_DUR_ANIM = 225;
    protected static final int DEFAULT_TRAN_SMALL_DUR_ANIM = 150;

    private static final String TAG = "AppView";
    private RoundedImageView mRoundedImageView;
    private TextView mAppNameTextView;
    private RelativeLayout mRootViewRelativeLayout;
    private ImageView mBgImageView;
    private ImageView mFocusView;
    private ImageView mFocusFlagView;
    private RequestOptions mRequestOptions;
    private BackgroundConfigManager mBackgroundManager;
    /** 布局方向 **/
    private int mOrientation;
    /**
     * Row count given to initRows; both 1 and 3 use the three-row layout.
     */
    private int mNumber;

    public AppView(Context context) {
        super(context);
    }

    public AppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Names last applied by checkFocusRes; both start null, so the first call always loads
     * drawables.
     */
    private String mLastFocusResName;
    private String mLastSelectFocusResName;

    private void checkFocusRes() {
        String focusBgName = mBackgroundManager.getFocusBgName();
        String focusSelectBgName = mBackgroundManager.getFocusSelectBg();

        // Empty names fall back to fixed default drawable names before the comparison below.
        if (TextUtils.isEmpty(focusBgName)) {
            focusBgName = "bg_shape_transparent";
        }
        if (TextUtils.isEmpty(focusSelectBgName)) {
            focusSelectBgName = "bg_selector_white_focus";
        }
        // When both names match the last applied pair, the drawables are already in place and
        // reloading is skipped.
        if (focusBgName.equals(mLastFocusResName) && focusSelectBgName.equals(mLastSelectFocusResName)) {
            return;
        }
        mLastFocusResName = focusBgName;
        mLastSelectFocusResName = focusSelectBgName;

        // getDrawableId returns -1 when the name has no drawable, and the built-in default is used
        // instead.
        int selectResId = BackgroundConfigManager.getDrawableId(getContext(), focusSelectBgName);
        if (selectResId ==  - 1) {
            selectResId = DrawableIds.defaultFocusSelector;
        }

        // The cast requires a selector drawable; any other drawable type throws
        // ClassCastException.
        StateListDrawable drawable = (StateListDrawable) getContext().getDrawable(selectResId);
        mFocusView.setBackground(drawable);

        int resId = BackgroundConfigManager.getDrawableId(getContext(), focusBgName);
        if (resId ==  - 1) {
            resId = DrawableIds.defaultFocusFlag;
        }
        mFocusFlagView.setImageResource(resId);
    }

    private void init()
    {

        mRequestOptions = new RequestOptions();

        // Center-crops, keeps the memory cache, turns off Glide's default transition and lets
        // Glide pick the disk cache strategy.
        mRequestOptions
                .centerCrop()
                .skipMemoryCache(false)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // Only orientation 2 with number 1 to 4 inflates a layout; otherwise the lookups below
        // return null and attaching the focus listener throws NullPointerException.
        switch (mOrientation) {
            case 2:
                switch (mNumber) {
                    case 1:
                        View.inflate(getContext(), LayoutIds.appViewThreeRows, this);
                        break;
                    case 2:
                        View.inflate(getContext(), LayoutIds.appViewTwoRows, this);
                        break;
                    case 3:
                        View.inflate(getContext(), LayoutIds.appViewThreeRows, this);
                        break;
                    case 4:
                        View.inflate(getContext(), LayoutIds.appViewFourRows, this);
                        break;
                }
                break;
        }
        // Must be set before checkFocusRes, which reads the focus drawable names from it.
        mBackgroundManager = BackgroundConfigManager.getInstance(getContext());
        // Clipping is off so the enlarged tile and its focus frame can draw outside the parent's
        // bounds.
        this.setClipChildren(false);
        this.setClipToPadding(false);
        // app图标
        mRoundedImageView = this.findViewById(ViewIds.appIcon);
        // app名称
        mAppNameTextView = this.findViewById(ViewIds.appName);
        mRootViewRelativeLayout = this.findViewById(ViewIds.rootView);
        mBgImageView = this.findViewById(ViewIds.bgImage);

        mFocusView = this.findViewById(ViewIds.focusView);
        mFocusFlagView = this.findViewById(ViewIds.focusFlag);

        // 设置焦点跑马灯
        mRootViewRelativeLayout.setOnFocusChangeListener((v, hasFocus) -> onFocusChange(v, hasFocus));
        // Applies the focus drawables once at setup; later focus gains check again in case the
        // names changed.
        checkFocusRes();
    }

    /**
     * v is the root view that carries the focus listener, so that view is the one scaled.
     */
    private void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            checkFocusRes();
            // A marquee only scrolls while the TextView is selected, so both calls are needed.
            mAppNameTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mAppNameTextView.setSelected(true);
            scaleBig(v);
            // A Z of 100 against 1 draws the focused tile above neighbours it overlaps when
            // enlarged.
            this.setZ(100);
            mFocusFlagView.setVisibility(VISIBLE);
        } else {
            mAppNameTextView.setEllipsize(TextUtils.TruncateAt.END);
            mAppNameTextView.setSelected(false);
            scaleSmall(v);
            this.setZ(1);
            mFocusFlagView.setVisibility(GONE);
        }
    }

    /**
     * 设置当前View被选中
     */
    private void scaleBig(View v) {
        // 显示的动画
        v.animate()
                .setInterpolator(new DecelerateInterpolator())
                .scaleX(DEFAULT_SCALE)
                .scaleY(DEFAULT_SCALE)
                .setDuration(DEFAULT_TRAN_BIG_DUR_ANIM);
    }

    /**
     * 设置当前View失去焦点
     */
    private void scaleSmall(View v) {
        // Shrinks over the same 300 ms that scaleBig uses to grow.
        v.animate()
                .setInterpolator(new DecelerateInterpolator())
                // 恢复至大小
                .scaleX(DEFAULT_MIN_SCALE)
                .scaleY(DEFAULT_MIN_SCALE)
                .setDuration(DEFAULT_TRAN_BIG_DUR_ANIM).start();
    }

    public TextView getAppNameTextView()
    {
        return mAppNameTextView;
    }

    public RelativeLayout getRootViewRelativeLayout()
    {
        return mRootViewRelativeLayout;
    }

    public RoundedImageView getRoundedImageView()
    {
        return mRoundedImageView;
    }


    /**
     * 设置布局方向
     */
    public void initRows(int number, int orientation)
    {
        // Both values must be stored before init, because init reads them to choose the layout.
        mNumber = number;
        mOrientation = orientation;
        init();
    }


    public void setBackGround(int position)
    {
        // getResIdAt maps the position to a drawable resource id, which is then used as the tile
        // background.
        mBgImageView.setBackground(getContext().getResources().getDrawable(mBackgroundManager.getResIdAt(position)));
    }

    public void updateAD()
    {

        // Shows the ad image in the icon view and the ad title as the app name.
        Glide.with(getContext())
                .load(DrawableIds.adImage)
                .into(mRoundedImageView);
        mAppNameTextView.setText(getContext().getString(StringIds.adTitle));
    }
}
