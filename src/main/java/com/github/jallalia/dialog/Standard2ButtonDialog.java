/*
 * Centered, wrap-sized dialog with a title and positive and negative buttons that report to a
 * TwoButtonListener. That interface is declared here and is also used by PermissionDialog and
 * StandardEditDialog. Clicks only call the listener and do not dismiss, and outside touches do not
 * cancel. Unlike the one-button dialog, no button gets focus at setup, so callers pick one with
 * the focus setters.
 */
package com.github.jallalia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import res.DialogIdRes;
import res.DialogLayoutRes;
import res.DialogStyleRes;

public class Standard2ButtonDialog extends Dialog {
    private TextView mTitleTextView;
    private TextView mPositiveTextView;
    private TextView mNegativeTextView;
    private TwoButtonListener mSOnClickListener;

    private Context mContext;

    /**
     * Callback pair for the two choices. Each method is called once per click, and the listener is
     * responsible for dismissing.
     */
    public interface TwoButtonListener {
        void onPositive();

        void onNegative();
    }

    public Standard2ButtonDialog(Context context) {
        super(context, DialogStyleRes.dialogTheme);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup modalTwoButton = (ViewGroup) inflater.inflate(DialogLayoutRes.twoButton, null);

        // Requested before setContentView, which runs last in init, as window features require.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mTitleTextView = modalTwoButton.findViewById(DialogIdRes.title);
        mPositiveTextView = modalTwoButton.findViewById(DialogIdRes.positiveButton);
        mPositiveTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicks are ignored until setOnClickListener supplies a listener.
                if (mSOnClickListener != null)
                    mSOnClickListener.onPositive();
            }
        });
        mNegativeTextView = modalTwoButton.findViewById(DialogIdRes.negativeButton);
        mNegativeTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mSOnClickListener != null)
                    mSOnClickListener.onNegative();
            }
        });

        // The window itself is centered and sized to wrap content, so the dialog shrinks to the
        // button layout.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        setCanceledOnTouchOutside(false);

        setContentView(modalTwoButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setNegativeDefaultFocus() {
        mNegativeTextView.requestFocus();
    }

    public void setNegativeText(String text) {
        mNegativeTextView.setText(text);
    }

    /**
     * Replaces any earlier listener; passing null makes both buttons inert again.
     */
    public void setOnClickListener(TwoButtonListener tol) {
        mSOnClickListener = tol;
    }

    public void setPositiveDefaultFocus() {
        mPositiveTextView.requestFocus();
    }

    public void setPositiveText(String text) {
        mPositiveTextView.setText(text);
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

}
