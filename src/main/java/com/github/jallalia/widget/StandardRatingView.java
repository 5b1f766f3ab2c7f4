/*
 * A container holding a rating bar and a confirm image; a click on the image reports the chosen
 * score and the star count to a listener. The children are found in onFinishInflate, so the view
 * must be inflated from XML that contains both ids; built in code, getRatingBar returns null and
 * no click is wired.
 */
package com.github.jallalia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import res.DialogIdRes;

public class StandardRatingView extends RelativeLayout {

    private RatingBar mRatingBar;
    private OnRatingClickListener mSOnClickListener;

    public StandardRatingView(Context context) {
        super(context);
    }

    public StandardRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnRatingClickListener {
        void onRatingClick(int score,int total);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRatingBar = findViewById(DialogIdRes.ratingBar);
        ImageView confirmView = findViewById(DialogIdRes.ratingConfirm);
        // Focus moves to the rating bar as soon as inflation ends, so key input reaches it first.
        mRatingBar.requestFocus();

        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSOnClickListener != null) {
                    // The float rating is truncated by the cast, so 3.5 stars reports 3; total is
                    // getNumStars, e.g. 5.
                    mSOnClickListener.onRatingClick((int)mRatingBar.getRating(),mRatingBar.getNumStars());
                }
            }
        });
    }

    public RatingBar getRatingBar() {
        return mRatingBar;
    }

    public void setSOnClickListener(OnRatingClickListener onClickListener) {
        mSOnClickListener = onClickListener;
    }

}
