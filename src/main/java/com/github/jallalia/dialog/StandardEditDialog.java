/*
 * Dialog with a title, one text field and two buttons that report to the shared TwoButtonListener.
 * secondText is positive, firstText is negative, and an editor action in the field also reports
 * positive. Callers read the entered text with getEditTextText and must dismiss the dialog
 * themselves. Outside touches cancel it.
 */
package com.github.jallalia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.binding.InputFormBinding;

import res.DialogStyleRes;

public class StandardEditDialog extends Dialog {

    private Standard2ButtonDialog.TwoButtonListener mSOnClickListener;

    private InputFormBinding mBinding;

    public StandardEditDialog(Context context) {
        super(context, DialogStyleRes.dialogTheme);
        init();
    }

    private void init() {
        mBinding = InputFormBinding.inflate(LayoutInflater.from(getContext()));

        // Must run before setContentView to take effect without an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);

        mBinding.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSOnClickListener != null) {
                    mSOnClickListener.onPositive();
                }
            }
        });

        mBinding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSOnClickListener != null)
                    mSOnClickListener.onNegative();
            }
        });

        // Fires for every action id, without checking which one.
        mBinding.inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (mSOnClickListener != null)
                    mSOnClickListener.onPositive();
                // Returning false leaves the action unconsumed, so the text view's own handling
                // still runs after the callback.
                return false;
            }
        });

        // Focus starts on the positive button; setEditTextDefaultFocus moves it to the field.
        mBinding.secondText.requestFocus();
    }

    public String getEditTextText() {
        // Returns the current field contents; an empty field gives an empty string.
        return mBinding.inputField.getText().toString();
    }

    public void setDefaultEditText(String text) {
        mBinding.inputField.setText(text);
    }

    public void setEditTextDefaultFocus() {
        mBinding.inputField.requestFocus();
    }

    public void setEditTextSelection(int index) {
        // index must lie between 0 and the text length or EditText throws; with text "abc", 3
        // places the cursor at the end.
        mBinding.inputField.setSelection(index);
    }

    public void setHint(String text) {
        mBinding.inputField.setHint(text);
    }

    public void setNegativeDefaultFocus() {
        mBinding.firstText.requestFocus();
    }

    public void setNegativeText(String text) {
        mBinding.firstText.setText(text);
    }

    public void setOnClickListener(Standard2ButtonDialog.TwoButtonListener soc) {
        mSOnClickListener = soc;
    }

    public void setPositiveDefaultFocus() {
        mBinding.secondText.requestFocus();
    }

    public void setPositiveText(String text) {
        mBinding.secondText.setText(text);
    }

    public void setTitle(String title) {
        mBinding.thirdText.setText(title);
    }
}
