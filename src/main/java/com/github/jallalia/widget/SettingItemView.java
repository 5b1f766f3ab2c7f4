/*
 * A row that shows a label, a current value and an optional description, and lets the user cycle
 * through a list of values with left and right arrow clicks or D-pad keys. Each step moves
 * mSelectIndex, updates mDefaultItem and its text, then goes through notifyClick, which fires the
 * change listener, or the not-change listener when the row is disabled. setValues must run before
 * cycling, since updateValue only moves on a non-empty mValues and setDefaultItem reads mValues.
 * The inner root scales up while it holds focus and back down when focus leaves.
 */
package com.github.jallalia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Objects;

import res.DialogIdRes;
import res.DialogLayoutRes;
import res.StyleableRes;
import app.util.ScaleAnimator;

public class SettingItemView extends RelativeLayout {

    private static final String TAG = "SettingItemView";

    private RelativeLayout mRelativeLayout;
    private View mRootClickView;
    private TextView mSettingTextView;
    private TextView mSettingValueTextView;
    private ImageView mArrowRightImageView;
    private TextView mSettingDescriptionTextView;
    private ImageView mArrowLeftImageView;

    private OnItemValueChangeListener mOnItemValueChangeListener;
    private OnItemValueNotChangeListener mOnItemValueNotChangeListener;

    /**
     * mValues is the list cycled through; mDefaultItem is the item on display and is passed to
     * every listener callback; mSelectIndex is its position in mValues, or -1 when indexOf finds
     * no equal entry.
     */
    private List<ValueItem> mValues;
    private ValueItem mDefaultItem;

    private int mSelectIndex = 0;
    /**
     * When false, clicks, arrow presses and keys reach only the not-change listener and the value
     * never moves.
     */
    private boolean mIsEnable = true;

    public SettingItemView(Context context) {
        super(context);
        init();
        initAttrs(context,null,0);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initAttrs(context,attrs,0);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        initAttrs(context,attrs,defStyleAttr);
    }

    /**
     * Runs before initAttrs in each constructor, so the child views exist when the attributes set
     * their text and visibility.
     */
    private void init(){
        inflate(getContext(), DialogLayoutRes.settingItem,this);
        mRelativeLayout = findViewById(DialogIdRes.itemRoot);
        mSettingTextView = findViewById(DialogIdRes.settingText);
        mSettingValueTextView = findViewById(DialogIdRes.settingValue);
        mArrowRightImageView = findViewById(DialogIdRes.arrowRight);
        mSettingDescriptionTextView = findViewById(DialogIdRes.settingDescription);
        mArrowLeftImageView = findViewById(DialogIdRes.arrowLeft);
        mRootClickView = findViewById(DialogIdRes.rootClick);
        mRelativeLayout.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    ScaleAnimator.scaleUp(v);
                }else {
                    ScaleAnimator.scaleDown(v);
                }
            }
        });
        mArrowLeftImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateValue(false);
            }
        });
        mArrowRightImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateValue(true);
            }
        });
        mRootClickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyClick();
            }
        });
    }

    /**
     * With null attrs, as from the one-argument constructor, the values come from defStyle or the
     * defaults here: both arrows visible, description hidden, and texts left as the layout has
     * them.
     */
    private void initAttrs(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.settingItemView,defStyle,0);
        if (typedArray != null){
            String settingText = typedArray.getString(StyleableRes.settingItemText);
            String valueText = typedArray.getString(StyleableRes.settingItemValue);
            String descText = typedArray.getString(StyleableRes.settingItemDescription);
            boolean showRightArrow = typedArray.getBoolean(StyleableRes.settingItemShowRightArrow,true);
            boolean showLeftArrow = typedArray.getBoolean(StyleableRes.settingItemShowLeftArrow,true);
            boolean showDesc = typedArray.getBoolean(StyleableRes.settingItemShowDescription,false);
            // Empty or missing strings leave the layout's own text in place rather than clearing
            // it.
            if (!TextUtils.isEmpty(settingText)){
                mSettingTextView.setText(settingText);
            }
            if (!TextUtils.isEmpty(valueText)){
                mSettingValueTextView.setText(valueText);
            }
            if (!TextUtils.isEmpty(descText)){
                mSettingDescriptionTextView.setText(descText);
            }
            // The description uses GONE so it takes no space when hidden, while the arrows use
            // INVISIBLE so the label and value keep their positions.
            mSettingDescriptionTextView.setVisibility(showDesc ? View.VISIBLE : View.GONE);
            mArrowLeftImageView.setVisibility(showLeftArrow ? View.VISIBLE : View.INVISIBLE);
            mArrowRightImageView.setVisibility(showRightArrow ? View.VISIBLE : View.INVISIBLE);
            // The TypedArray is recycled once all values are read and is not touched afterwards.
            typedArray.recycle();
        }
    }

    /**
     * Both listeners get the current item; with no listener set for the current state, the call
     * does nothing.
     */
    private void notifyClick() {
        if (!mIsEnable) {
            if (mOnItemValueNotChangeListener != null) {
                mOnItemValueNotChangeListener.onItemValueNotChange(mDefaultItem);
            }
            return;
        }
        if(mOnItemValueChangeListener != null) {
            mOnItemValueChangeListener.onItemValueChange(mDefaultItem);
        }
    }

    /**
     * When disabled, this returns after the not-change callback without touching the index. With a
     * null or empty list the index stays put, but notifyClick still reports the unchanged item.
     */
    private void updateValue(boolean isIncrement) {
        if(!mIsEnable) {
            if(mOnItemValueNotChangeListener != null) {
                mOnItemValueNotChangeListener.onItemValueNotChange(mDefaultItem);
            }
            return ;
        }
        if(mValues != null && mValues.size() > 0) {
            // Adding the size before the +1 or -1 keeps the sum non-negative, so the modulo wraps:
            // with 3 values, index 2 going right gives (2+3+1)%3=0 and index 0 going left gives
            // (0+3-1)%3=2. From -1 with 3 values, right gives 0 and left gives 1.
            if(isIncrement) {
                //$$ 向右，值递增
                mSelectIndex = (mSelectIndex + mValues.size() + 1) % mValues.size();
            }else {
                //$$ 向左，则值递减
                mSelectIndex = (mSelectIndex + mValues.size() - 1) % mValues.size();
            }
            mDefaultItem = mValues.get(mSelectIndex);
            mSettingValueTextView.setText(mDefaultItem.text);
        }
        notifyClick();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN is handled, so a held key steps again on each repeated down event and
        // the release does nothing; the event still goes to super afterwards, so focus movement
        // and child handling also run.
        if (event.getAction() == KeyEvent.ACTION_DOWN){
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT){
                updateValue(false);
            }else if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT){
                updateValue(true);
            }else if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER||
                    event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER){
                notifyClick();  //点击事件
            }
        }
        return super.dispatchKeyEvent(event);
    }

/****************************************** HELP CLASS *****************************************************/
    public interface OnItemValueChangeListener {
        void onItemValueChange(ValueItem item);
    }

    public interface OnItemValueNotChangeListener {
        void onItemValueNotChange(ValueItem item);
    }

    public static class ValueItem {
        public String text;
        public Object value;

        public ValueItem() {}
        public ValueItem(String text, Object value) {
            this.text = text;
            this.value = value;
        }
        /**
         * Equality and hash use only value, not text, so indexOf in setValues and setDefaultItem
         * matches entries by value; value must be non-null for equals to run.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ValueItem)) return false;
            ValueItem valueItem = (ValueItem) o;
            return value.equals(valueItem.value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(value);
        }
    }

/***************************************** GET/SET **************************************************************************/
    public ValueItem getItem(int index) {
        // Reads mValues directly, so setValues must have run and index must lie in 0 to size-1.
        return mValues.get(index);
    }

    public boolean isEnable() {
        return mIsEnable;
    }

    /**
     * Needs setValues first, since mValues is read here; an item equal to no entry leaves
     * mSelectIndex at -1.
     */
    public void setDefaultItem(ValueItem defaultValue) {
        mDefaultItem = defaultValue;
        mSettingValueTextView.setText(mDefaultItem.text);
        mSelectIndex = mValues.indexOf(mDefaultItem);
    }

    /**
     * Half alpha is the only visual change; the child views stay clickable and focusable, and the
     * flag routes their actions to the not-change listener.
     */
    public void setEnable(boolean enable) {
        mIsEnable = enable;
        if (mIsEnable) {
            setAlpha(1.0f);
        } else {
            setAlpha(0.5f);
        }
    }

    public void setOnItemValueChangeListener(OnItemValueChangeListener listener) {
        mOnItemValueChangeListener = listener;
    }

    public void setOnItemValueNotChangeListener(OnItemValueNotChangeListener listener) {
        mOnItemValueNotChangeListener = listener;
    }

    /**
     * The index comes from indexOf, so the default must equal an entry by value for cycling to
     * start from it. The list is kept by reference, so later changes to it change what the arrows
     * cycle through.
     */
    public void setValues(ValueItem defaultValueItem, List<ValueItem> valueItemList) {
        mDefaultItem = defaultValueItem;
        mSettingValueTextView.setText(mDefaultItem.text);
        mValues = valueItemList;
        mSelectIndex = valueItemList.indexOf(mDefaultItem);
    }
}
