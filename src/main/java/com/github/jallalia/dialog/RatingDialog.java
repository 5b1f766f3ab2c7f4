/*
 * Dialog around a StandardRatingView that forwards its rating clicks, with the display mode, to a
 * RatingListener. A key listener lets the left and right D-pad keys change the star count in whole
 * steps, clamped between one and the bar's star count. Touching outside cancels the dialog. It
 * also offers a title setter and a long toast built from a string resource.
 */
package com.github.jallalia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.jallalia.widget.StandardRatingView;

import res.DialogIdRes;
import res.DialogLayoutRes;
import res.DialogStringRes;
import res.DialogStyleRes;

public class RatingDialog extends Dialog {
    private TextView mTitleTextView;
    private RatingListener mSOnClickListener;

    private Context mContext;

    public interface RatingListener {
        void onRating(int rating, int displayMode);
    }

    public RatingDialog(Context context) {
        super(context, DialogStyleRes.dialogTheme);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final StandardRatingView ratingView = (StandardRatingView) inflater.inflate(DialogLayoutRes.rating, null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        ratingView.setSOnClickListener(new StandardRatingView.OnRatingClickListener() {

            @Override
            public void onRatingClick(int rating, int displayMode) {
                if (mSOnClickListener != null)
                    mSOnClickListener.onRating(rating, displayMode);
            }
        });

        setContentView(ratingView);

        mTitleTextView = ratingView.findViewById(DialogIdRes.title);

        setCanceledOnTouchOutside(true);
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only key-down events are examined, so a held key steps once per repeat and
                // key-up passes through unconsumed.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    RatingBar ratingBar = ratingView.getRatingBar();
                    // The float rating is truncated, so 2.5 becomes 2 and one right press sets 3.
                    int rating = (int) ratingBar.getRating();
                    int maxRating = ratingBar.getNumStars();
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) { // -
                        if (rating > 1) {
                            rating--;
                            ratingBar.setRating(rating);
                        } else {
                            // At the lower bound, for example rating 1 with left, the key is left
                            // unconsumed and falls through to default handling.
                            return false;
                        }
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) { // +
                        // With 5 stars, rating 4 and right gives 5; a further right press is
                        // unconsumed.
                        if (rating < maxRating) {
                            rating++;
                            ratingBar.setRating(rating);
                        } else {
                            return false;
                        }

                    } else {
                        return false;
                    }
                    // Reached only when the rating actually changed, so only those keys are
                    // consumed.
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnClickListener(RatingListener rl) {
        mSOnClickListener = rl;
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    public void toastCompletedLowRating() {
        // Built from the application context rather than the dialog's own context.
        Toast.makeText(getContext().getApplicationContext(), getContext().getString(DialogStringRes.lowRatingToast), Toast.LENGTH_LONG).show();
    }
}
