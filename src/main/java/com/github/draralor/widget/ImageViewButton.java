/*
 * A focusable button built from an inflated layout that holds an image, a text label and a red-dot
 * badge. The image and the text come from styled attributes, and focus scales the whole view up or
 * down through ScaleAnimator. Each constructor runs init() before initAttrs(), because initAttrs
 * writes into the child views that init() finds. The getters let callers change the image or text
 * afterwards.
 */
package com.github.draralor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.AttrIdTable;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import app.util.ScaleAnimator;

public class ImageViewButton extends RelativeLayout implements WidgetMarker {
    private View mRootView;
    private ImageView mImageView;
    private ImageView mRedPointImageView;
    private TextView mTextView;

    private int mImageViewRes;
    private int mButtonTextRes;

    public ImageViewButton(Context context) {
        super(context);
        init();
        // With no attributes, both resource ids read as 0, so no text is set.
        initAttrs(context, null, 0);
    }

    public ImageViewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initAttrs(context, attrs, 0);
    }

    public ImageViewButton(Context context, AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        init();
        initAttrs(context, attrs, defStyle);
    }

    private void init() {
        inflate(getContext(), LayoutIds.resId34, this);
        mImageView = findViewById(ViewIds.resId2131427618);
        mRedPointImageView = findViewById(ViewIds.resId2131427628);
        mTextView = findViewById(ViewIds.resId2131427440);
        mRootView = findViewById(ViewIds.resId2131427752);

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ScaleAnimator.scaleUp(v);
                } else {
                    ScaleAnimator.scaleDown(v);
                }
            }
        });
    }

    private void initAttrs(Context context, AttributeSet attrs,
                           int defStyle) {
        // With null attrs, obtainStyledAttributes still resolves values from defStyle and the
        // theme.
        TypedArray a = context.obtainStyledAttributes(attrs,
                AttrIdTable.attrSet33, defStyle, 0);
        if (a != null) {
            mImageViewRes = a.getResourceId(
                    AttrIdTable.attrSet33Image, 0);
            mButtonTextRes = a.getResourceId(
                    AttrIdTable.attrSet33Text, 0);

            mImageView.setImageResource(mImageViewRes);
            // getString with id 0 throws Resources.NotFoundException, so a button without text
            // (for example one built in code) keeps its text empty.
            if (mButtonTextRes != 0) {
                mTextView.setText(getContext().getString(mButtonTextRes));
            }
            // recycle() must come after the last read from the TypedArray.
            a.recycle();
        }
    }


    public ImageView getImageView() {
        return mImageView;
    }

    public TextView getTextView() {
        return mTextView;
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) for the badge image.
     */
    public void setRedPointVisibility(int visibility) {
        mRedPointImageView.setVisibility(visibility);
    }

}
