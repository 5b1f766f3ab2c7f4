/*
 * Shows the current time and refreshes it every 5 seconds. The format is "HH:mm" by default, or
 * "AM hh:mm"/"PM hh:mm" when mIs24HourTime is 0. Each render posts the next MSG_UPDATE to a
 * main-looper handler, so the view updates itself in a loop once it has started. onFinishInflate
 * starts the loop, and destroy() ends it.
 */
package com.github.draralor.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTextView extends AppCompatTextView implements WidgetMarker {
    private static final int MSG_UPDATE = 1;
    private Handler mH = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE) {
                updateTimeNow();
            }
        }
    };
    /**
     * 0 selects the 12-hour form and any other value the 24-hour form. The setter does not
     * re-render, so a change shows at the next tick.
     */
    private int mIs24HourTime = 1;

    public DateTextView(Context context) {
        super(context);
    }

    public DateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DateTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void destroy(){
        // A null token removes every pending message and callback, which ends the update loop.
        mH.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only for views inflated from XML, so a view built in code must call
        // updateTimeNow() to start.
        updateTimeNow();
    }

    public void setHalfTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
        String value = sdf.format(System.currentTimeMillis());
        // HOUR_OF_DAY 12..23 counts as PM. For example, 13:05 becomes "PM 01:05" and 00:30 becomes
        // "AM 12:30".
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 12) {
            value = "PM " + value;
        } else {
            value = "AM " + value;
        }
        setText(value);
        mH.sendEmptyMessageDelayed(MSG_UPDATE, 5000);
    }

    public void setIs24HourTime(int is24HourTime) {
        mIs24HourTime = is24HourTime;
    }

    public void setTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        setText(sdf.format(System.currentTimeMillis()));
        mH.sendEmptyMessageDelayed(MSG_UPDATE, 5000);
    }

    public void updateTimeNow() {
        if (0 == mIs24HourTime) {
            setHalfTime();
        } else {
            setTime();
        }
    }
}
