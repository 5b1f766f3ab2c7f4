/*
 * Centered, wrap-sized dialog with a title and one confirm button that calls
 * OneButtonListener.onConfirm. The button takes focus at setup. A click never dismisses the dialog
 * and outside touches do not cancel it, so closing is left to the listener or the back key.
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

public class Standard1ButtonDialog extends Dialog {
    private TextView mTitleTextView;
    private TextView mOKTextView;
    private OneButtonListener mSOnClickListener;

    private Context mContext;

    public interface OneButtonListener {
        void onConfirm();
    }

    public Standard1ButtonDialog(Context context) {
        super(context, DialogStyleRes.dialogTheme);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup modalOneButton = (ViewGroup) inflater.inflate(DialogLayoutRes.oneButton, null);

        // Must precede setContentView, which runs last in init.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mTitleTextView = modalOneButton.findViewById(DialogIdRes.title);
        mOKTextView = modalOneButton.findViewById(DialogIdRes.okButton);
        mOKTextView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no listener set, a click has no effect.
                if (mSOnClickListener != null)
                    mSOnClickListener.onConfirm();
            }
        });
        // Gives D-pad and keyboard users a default target without touching the screen.
        mOKTextView.requestFocus();

        // The window is centered and sized to wrap content, matching the layout params passed to
        // setContentView.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        setContentView(modalOneButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(false);
    }

    /**
     * Setters only change view text or the listener, and work before or after show.
     */
    public void setOKText(String text) {
        mOKTextView.setText(text);
    }

    public void setOnClickListener(OneButtonListener ol) {
        mSOnClickListener = ol;
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }
}
