/*
 * Modal dialog with a title, a scrollable content text and two buttons, wired to the
 * TwoButtonListener from Standard2ButtonDialog. thirdText acts as positive and secondText as
 * negative, and the back key also reports negative. None of these dismiss the dialog, so the
 * listener decides when it closes. Outside touches do not cancel it, and the setters write text or
 * move focus on the bound views.
 */
package com.github.jallalia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.binding.ScrollDialogBinding;

import res.DialogStyleRes;

public class PermissionDialog extends Dialog {

    private Standard2ButtonDialog.TwoButtonListener mSOnClickListener;
    /**
     * Created in init, which the only constructor runs, and read by every setter and by getView.
     */
    private ScrollDialogBinding mDialogPermissionBinding;

    public PermissionDialog(Context context) {
        super(context, DialogStyleRes.dialogTheme);
        init();
    }

    private void init() {
        mDialogPermissionBinding = ScrollDialogBinding.inflate(LayoutInflater.from(getContext()));

        // Must come before setContentView; requesting a window feature after content has been
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mDialogPermissionBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed and reported once, on release, as negative; the dialog is not
                // dismissed here, so the listener must do it.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mSOnClickListener != null && event.getAction() == KeyEvent.ACTION_UP)
                        mSOnClickListener.onNegative();
                    return true;
                }

                return false;
            }
        });

        mDialogPermissionBinding.thirdText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With no listener set, both buttons do nothing and the dialog stays open.
                if (mSOnClickListener != null)
                    mSOnClickListener.onPositive();
            }
        });

        mDialogPermissionBinding.secondText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mSOnClickListener != null)
                    mSOnClickListener.onNegative();
            }
        });

        // Initial focus sits on the scroll view, so key presses reach it first; the focus setters
        // move focus to a button.
        mDialogPermissionBinding.scrollView.requestFocus();
    }

    /**
     * Exposes the binding so callers can reach views that the setters do not cover.
     */
    public ScrollDialogBinding getView() {
        return mDialogPermissionBinding;
    }

    public void setContent(String content) {
        mDialogPermissionBinding.firstText.setText(content);

    }

    public void setNegativeDefaultFocus() {
        mDialogPermissionBinding.secondText.requestFocus();
    }

    public void setNegativeText(String text) {
        mDialogPermissionBinding.secondText.setText(text);
    }

    public void setOnClickListener(Standard2ButtonDialog.TwoButtonListener soc) {
        mSOnClickListener = soc;
    }

    public void setPositiveDefaultFocus() {
        mDialogPermissionBinding.thirdText.requestFocus();
    }

    public void setPositiveText(String text) {
        mDialogPermissionBinding.thirdText.setText(text);
    }

    public void setTitle(String title) {
        mDialogPermissionBinding.fourthText.setText(title);
    }
}
