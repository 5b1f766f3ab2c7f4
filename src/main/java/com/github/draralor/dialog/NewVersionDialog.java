/*
 * Centered, title-less confirmation dialog for a new version. It has a title, body text, an image
 * and positive and negative buttons, all wired in the constructor. Callers fill text and image
 * through setters, choose which button gets focus first and register one ClickListener. Button
 * presses are only forwarded to that listener; the dialog does not dismiss itself, so the listener
 * must.
 */
package com.github.draralor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ThemeIds;
import app.resources.ViewIds;

public class NewVersionDialog extends Dialog {

    private TextView mTitleTextView;
    private TextView mContentTextView;
    private TextView mPositiveTextView;
    private TextView mNegativeTextView;
    private ImageView mNewVersionImageView;
    private Context mContext;
    /**
     * Null until setOnClickListener is called; button presses made before then are ignored.
     */
    private ClickListener mSOnClickListener;

    public NewVersionDialog(Context context) {
        super(context, ThemeIds.dialog);
        init(context);
    }

    private void init(Context context) {
        ViewGroup contentView = (ViewGroup) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(LayoutIds.dialogNewVersion, null);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mTitleTextView = contentView.findViewById(ViewIds.title);
        mContentTextView = contentView.findViewById(ViewIds.content);
        mNewVersionImageView = contentView.findViewById(ViewIds.newVersionImage);
        mPositiveTextView = contentView.findViewById(ViewIds.positive);
        mPositiveTextView.setOnClickListener(  new  android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if( mSOnClickListener != null )
                {
                    mSOnClickListener.onPositiveClick();
                }
            }

        });
        mNegativeTextView = contentView.findViewById(ViewIds.negative);
        mNegativeTextView.setOnClickListener(  new  android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if( mSOnClickListener != null )
                {
                    mSOnClickListener.onNegativeClick();
                }
            }

        });

        // The content view is set before the window attributes are read, so the centered gravity
        // is applied to the dialog window this call finalizes.
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER ;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);


    }



    public void setContentText(String contentText) {
        mContentTextView.setText(contentText);
    }


    /**
     * The views exist from the constructor on, so this can be called before show to pick the
     * button focused first.
     */
    public void setNegativeDefaultFocus() {
        mNegativeTextView.requestFocus();
    }

    public void setNegativeText(String negativeText) {
        mNegativeTextView.setText(negativeText);
    }

    /**
     * Takes a drawable resource id, which is passed straight to the ImageView.
     */
    public void setNewVersionImageRes(int res) {
        mNewVersionImageView.setImageResource( res );
    }

    public void setOnClickListener(ClickListener sOnClickListener){
        mSOnClickListener = sOnClickListener;
    }

    public void setPositiveDefaultFocus() {
        mPositiveTextView.requestFocus();
    }

    public void setPositiveText(String positiveText) {
        mPositiveTextView.setText(positiveText);
    }

    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence), so the text goes
     * to the layout's title view. The window title feature was removed in init.
     */
    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    /**
     * One callback per button, and neither is called by the dialog unless a listener has been set.
     */
    public interface ClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }



}
