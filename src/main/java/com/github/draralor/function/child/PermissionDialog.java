/*
 * Shows a centered, untitled dialog that keeps two state icons in step with whether the app is
 * exempt from battery optimization and whether it may draw over other apps. Clicks on the three
 * permission rows, the cancel text and the do-not-remind text are forwarded to one
 * PermissionClickListener, and are ignored while none is set. show() starts a polling loop:
 * loopCheck() updates the icons, then posts message 0 one second ahead to a main-looper Handler,
 * which calls loopCheck() again. dismiss() clears the Handler, which ends the loop.
 */
package com.github.draralor.function.child;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.util.BatteryOptimizationUtils;

import res.DialogStyleRes;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public class PermissionDialog extends Dialog {
    public static final int TYPE_ALL = 1; // 所有权限
    public static final int TYPE_ONLY_BATTERY = 2;// 只有电池权限
    public static final int TYPE_ONLY_SYSTEM_ALTER = 3; // 只有在其他应用上层显示

    private int mType = TYPE_ONLY_BATTERY;
    private ImageView mStateImageView1;
    private ImageView mStateImageView2;
    private TextView mPermissionTextView1;
    private TextView mPermissionTextView2;
    private TextView mCancelTextView;
    private LinearLayout mPermissionLayout1;
    private LinearLayout mPermissionLayout2;
    private LinearLayout mPermissionLayout3;
    private PermissionClickListener mOnClickListener;
    private TextView mTitleTextView;
    private TextView mDoNotRemindMeTextView;
    /**
     * Held as an Activity because init() casts the constructor's Context; the permission checks in
     * loopCheck() read from it.
     */
    private Activity mContext;

    /**
     * Bound to the main looper, so loopCheck() and its Glide loads run on the UI thread. Only
     * message 0 is ever sent to it.
     */
    private Handler mH = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            loopCheck();
        }
    };

    public PermissionDialog(Context context) {
        super(context, DialogStyleRes.dialogTheme);
        init(context);
    }

    private void init(Context context) {
        // The constructor's Context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        mContext = (Activity) context;
        // Inflated with no parent, so the root's own layout params are dropped; the setContentView
        // call below supplies wrap_content params instead.
        ViewGroup view = (ViewGroup) ((LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(LayoutIds.permissionDialog, null);
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mTitleTextView = view.findViewById(ViewIds.titleText);
        mPermissionLayout1 = view.findViewById(ViewIds.permissionLayout1);
        mPermissionTextView1 = view.findViewById(ViewIds.permissionText1);
        mStateImageView1 = view.findViewById(ViewIds.stateImage1);
        mPermissionLayout2 = view.findViewById(ViewIds.permissionLayout2);
        mPermissionTextView2 = view.findViewById(ViewIds.permissionText2);
        mStateImageView2 = view.findViewById(ViewIds.stateImage2);
        mPermissionLayout3 = view.findViewById(ViewIds.permissionLayout3);
        mCancelTextView = view.findViewById(ViewIds.cancelText);
        mDoNotRemindMeTextView = view.findViewById(ViewIds.doNotRemindMeText);

        mPermissionLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onPermission1Click();
                }
            }
        });

        mPermissionLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onPermission2Click();
                }
            }
        });

        mPermissionLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onPermission3Click();
                }
            }
        });

        mCancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onCancel();
                }
            }
        });

        mDoNotRemindMeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onDoNotRemind();
                }
            }
        });


        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams l = getWindow().getAttributes();
        // Together with the wrap_content params, this keeps the dialog at its layout's size in the
        // middle of the screen.
        l.gravity = Gravity.CENTER;
        getWindow().setAttributes(l);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
    }

    // Refreshes both permission state icons and checks again every second.
    private void loopCheck() {
        // Icon 1 follows the battery-optimization exemption and icon 2 the overlay permission; the
        // four branches cover every combination, e.g. exempt but without overlay gives granted on
        // icon 1 and denied on icon 2.
        boolean ignoringBatteryOptimizations = BatteryOptimizationUtils.isIgnoringBatteryOptimizations(mContext.getApplicationContext());
        boolean canDrawOverlays = PermissionChecker.canDrawOverlays(mContext);
        if (ignoringBatteryOptimizations && canDrawOverlays) {
            Glide.with(getContext()).load(DrawableIds.permissionGranted).into(mStateImageView1);
            Glide.with(getContext()).load(DrawableIds.permissionGranted).into(mStateImageView2);
        } else if (ignoringBatteryOptimizations == false && canDrawOverlays == true) {
            Glide.with(getContext()).load(DrawableIds.permissionDenied).into(mStateImageView1);
            Glide.with(getContext()).load(DrawableIds.permissionGranted).into(mStateImageView2);
        } else if (ignoringBatteryOptimizations == true && canDrawOverlays == false) {
            Glide.with(getContext()).load(DrawableIds.permissionGranted).into(mStateImageView1);
            Glide.with(getContext()).load(DrawableIds.permissionDenied).into(mStateImageView2);
        } else {
            Glide.with(getContext()).load(DrawableIds.permissionDenied).into(mStateImageView1);
            Glide.with(getContext()).load(DrawableIds.permissionDenied).into(mStateImageView2);
        }

        // Dropping any pending message first keeps at most one tick queued, so calling show()
        // while a tick waits does not start a second, faster loop.
        mH.removeMessages(0);
        mH.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing all messages stops the one-second loop; otherwise loopCheck() would keep
        // running and keep this dialog referenced after it closes.
        mH.removeCallbacksAndMessages(null);
    }

    public void setOnClickListener(PermissionClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setPermission1Text(String text) {
        mPermissionTextView1.setText(text);
    }

    public void setPermission2Text(String text) {
        mPermissionTextView2.setText(text);
    }

    /**
     * An icon set here lasts only until the next loopCheck() tick, about one second at most while
     * the dialog is showing.
     */
    public void setState1ImageView(int resourceId) {
        mStateImageView1.setImageResource(resourceId);
    }

    public void setState2ImageView(int resourceId) {
        mStateImageView2.setImageResource(resourceId);
    }

    public void setTitle(String text) {
        mTitleTextView.setText(text);
    }

    @Override
    public void show() {
        super.show();
        // Runs at once so the icons are right on first display instead of after a one-second
        // delay.
        loopCheck();
        // Gives the third permission row initial focus, so key navigation starts there.
        mPermissionLayout3.requestFocus();
    }

    /**
     * None of these callbacks dismisses the dialog, so the implementer decides whether to close
     * it.
     */
    public interface PermissionClickListener {
        void onPermission1Click();

        void onPermission2Click();

        void onPermission3Click();

        void onCancel();

        void onDoNotRemind();
    }
}
