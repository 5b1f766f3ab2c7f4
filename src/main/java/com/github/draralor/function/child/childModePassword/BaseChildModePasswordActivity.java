/*
 * Drives a numeric password screen whose mode comes from the launching intent's EXTRA_TYPE. In set
 * or update modes the digits set a new password in two matching steps; in the other modes they are
 * checked to unlock settings, lift the lock screen, unlock, or exit child mode. Digits come from a
 * twelve-key grid whose clicks edit subtitleView. A TextWatcher on that field calls checkTextInput
 * on every change, and it acts only once the text reaches mPasswordLength. Checks go through the
 * presenter, which answers through passwordOK or passwordError, while saving calls the presenter
 * directly and then finishes.
 */
package com.github.draralor.function.child.childModePassword;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.github.draralor.BaseApplication;
import com.github.draralor.function.BaseAudioActivity;
import com.github.draralor.function.child.ChildModeCountDownManager;
import com.github.draralor.function.child.ChildModeSettings;
import com.github.draralor.function.child.childMode.BaseChildModeActivity;
import com.github.draralor.widget.ColoredClickableSpan;

import java.util.ArrayList;
import java.util.List;

import app.event.ExitChildModeEvent;
import app.ui.binding.VerticalGridBinding;
import app.util.PackageUtils;
import app.util.TimeFormatter;

import app.navigation.Router;

import org.greenrobot.eventbus.EventBus;

import app.resources.StringIds;
import app.resources.ColorIds;

public class BaseChildModePasswordActivity extends BaseAudioActivity implements PasswordView {
    /**
     * Intent extra key for one of the TYPE_ constants; a missing extra gives -1, which matches no
     * case anywhere, so no notice text is set, nothing is verified, and the stored password length
     * is used.
     */
    public static final String EXTRA_TYPE = "T";
    /**
     * Set and update each take two steps: step 1 captures the first entry and step 2 confirms it;
     * a mismatch or a back press in step 2 returns to step 1.
     */
    public static final int TYPE_SET_PASSWORD_STEP_1 = 1;
    public static final int TYPE_SET_PASSWORD_STEP_2 = 2;
    public static final int TYPE_UNLOCK_SETTING = 3;
    public static final int TYPE_EXIT_CHILD_STYLE = 4;
    public static final int TYPE_LOCK_SCREEN = 5;
    public static final int TYPE_UPDATE_PASSWORD_STEP_1 = 6;
    public static final int TYPE_UPDATE_PASSWORD_STEP_2 = 7;
    public static final int TYPE_UNLOCK = 8;

    /**
     * Assigned through setPresenter while PasswordPresenterImpl is constructed in initContract, so
     * it is null until then.
     */
    private PasswordPresenter mPresenter;
    /**
     * Current mode; during the set and update flows it moves between the step 1 and step 2 values.
     */
    private int mType;
    private PasswordNumberAdapter mNumberAdapter;
    /**
     * First entry, kept while the user retypes it in step 2; mPassword2 holds the retyped value
     * for the comparison.
     */
    private String mPassword1;
    private String mPassword2;
    private ChildModeSettings mChildModeManager;
    /**
     * Number of characters that completes an entry; 4 holds only until initPasswordLength replaces
     * it from the settings.
     */
    private int mPasswordLength = 4;

    private VerticalGridBinding mBinding;

    @Override
    public void init() {
        super.init();
        // Must be assigned before initPasswordLength, which reads it.
        mChildModeManager = ChildModeSettings.getInstance(getApplicationContext());
        initPasswordLength();
    }

    public void initContract() {
        // The presenter's constructor registers itself through setPresenter, so no reference is
        // kept here; start has an empty body.
        new PasswordPresenterImpl(this, this).start();
    }

    @Override
    public void initView() {
        super.initView();
        mBinding = VerticalGridBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRootView());
        mBinding.verticalGrid.requestFocus();
        updateNoticeTextView();

        initNumbers();
        initLeftTime();
    }

    @Override
    public void onBackPressed() {
        // Back in a step 2 mode goes to step 1 without clearing the field or leaving; update step
        // 1 and the modes not listed fall through to the default back handling.
        switch (mType) {
            case TYPE_SET_PASSWORD_STEP_2:
                mType = TYPE_SET_PASSWORD_STEP_1;
                updateNoticeTextView();
                return;
            case TYPE_UPDATE_PASSWORD_STEP_1:
                break;
            case TYPE_UPDATE_PASSWORD_STEP_2:
                mType = TYPE_UPDATE_PASSWORD_STEP_1;
                updateNoticeTextView();
                return;
            case TYPE_LOCK_SCREEN:
                // only the password lifts the lock screen
                return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: mType must be read before init, because initPasswordLength depends on it,
        // and initView must create mBinding before the presenter can drive the screen.
        initIntent();
        init();
        initView();
        initContract();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_MENU:
            // the menu key toggles the input type of the password field
            EditText editText = mBinding.subtitleView;
            if (editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD) {
                editText.setInputType(InputType.TYPE_NULL);
            } else {
                editText.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            }
            break;
        }
        // The key event still reaches the default handling after the toggle.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void passwordError() {
        Toast.makeText(getApplicationContext(), getString(StringIds.child_mode_wrong_password), Toast.LENGTH_LONG).show();
    }

    @Override
    public void passwordOK() {
        // Only the four verify modes reach verifyPassword, so the set and update modes have no
        // case here.
        switch (mType) {
        case TYPE_EXIT_CHILD_STYLE:// exit child style
            exitChildMode();
            Toast.makeText(getApplicationContext(), getString(StringIds.child_mode_password_right),
                    Toast.LENGTH_LONG).show();
            break;
        case TYPE_UNLOCK_SETTING:
            // Opens the child mode settings activity resolved by the router key, clears the locked
            // flag, then closes this screen.
            Router router = Router.getInstance(getApplicationContext());
            PackageUtils.startActivityByClass(getApplicationContext(), router.getActivityClass("KEY_CHILD_MODE_SETTINGS"));
            ChildModeSettings.getInstance(getApplicationContext()).setLocked(false);
            finish();
            Toast.makeText(getApplicationContext(), getString(StringIds.child_mode_password_right),
                    Toast.LENGTH_LONG).show();
            break;
        case TYPE_LOCK_SCREEN:
            Toast.makeText(getApplicationContext(), getString(StringIds.child_mode_password_right),
                    Toast.LENGTH_LONG).show();
            ChildModeSettings.getInstance(getApplicationContext()).setLocked(false);
            finish();
            break;
        case TYPE_UNLOCK:
            Toast.makeText(getApplicationContext(), getString(StringIds.child_mode_password_right),
                    Toast.LENGTH_LONG).show();
            ChildModeSettings.getInstance(getApplicationContext()).setLocked(false);
            finish();
            break;
        }
    }

    @Override
    public void setPresenter(PasswordPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Runs after every change to the password field, including the setText("") calls below, which
     * re-enter and return at the empty check. Example with length 4: after typing 1, 2 and 3 it
     * returns early; the fourth digit reaches the switch.
     */
    private void checkTextInput() {
        String textString = mBinding.subtitleView.getText().toString();
        if (TextUtils.isEmpty(textString)) {
            return;
        }
        if (textString.length() < mPasswordLength) {
            return;
        }
        switch (mType) {
        case TYPE_SET_PASSWORD_STEP_1:
        case TYPE_UPDATE_PASSWORD_STEP_1:
            if (mType == TYPE_SET_PASSWORD_STEP_1) {
                mType = TYPE_SET_PASSWORD_STEP_2;
            } else if (mType == TYPE_UPDATE_PASSWORD_STEP_1) {
                mType = TYPE_UPDATE_PASSWORD_STEP_2;
            }
            // Stores the first entry, then empties the field so the same key grid takes the
            // confirmation.
            mPassword1 = mBinding.subtitleView.getText().toString();
            mBinding.subtitleView.setText("");
            Toast.makeText(getApplicationContext(), getString(StringIds.input_password_again), Toast.LENGTH_LONG).show();
            updateNoticeTextView();
            break;
        case TYPE_SET_PASSWORD_STEP_2:
        case TYPE_UPDATE_PASSWORD_STEP_2:
            mPassword2 = mBinding.subtitleView.getText().toString();
            // Example: a first entry of 1234 and a confirmation of 1234 save 1234 and finish; a
            // confirmation of 1243 drops back to step 1 and clears the field, so both entries must
            // be typed again.
            if (!TextUtils.isEmpty(mPassword1) && !TextUtils.isEmpty(mPassword2) && mPassword1.equals(mPassword2)) {
                mPresenter.savePassword(mPassword1);
                Toast.makeText(getApplicationContext(), getString(StringIds.child_mode_password_set_success),
                        Toast.LENGTH_LONG).show();
                finish();
                break;
            } else {
                if (mType == TYPE_SET_PASSWORD_STEP_2) {
                    mType = TYPE_SET_PASSWORD_STEP_1;
                } else if (mType == TYPE_UPDATE_PASSWORD_STEP_2) {
                    mType = TYPE_UPDATE_PASSWORD_STEP_1;
                }
                mBinding.subtitleView.setText("");
                Toast.makeText(getApplicationContext(), getString(StringIds.child_mode_password_notsame),
                        Toast.LENGTH_LONG).show();
                updateNoticeTextView();
                break;
            }
        case TYPE_UNLOCK_SETTING:
        case TYPE_EXIT_CHILD_STYLE:
        case TYPE_UNLOCK:
        case TYPE_LOCK_SCREEN:
            // only verify when running inside the expected application class
            if (!getApplicationContext().getClass().getSuperclass().getName()
                    .equals(BaseApplication.class.getName())) {
                break;
            }
            // The result comes back through passwordOK or passwordError; on an error the field
            // keeps its full entry, so further digits are blocked until the delete or cancel key
            // is used.
            mPresenter.verifyPassword(mBinding.subtitleView.getText().toString());
            break;
        }
    }

    /**
     * Leaves child mode through BaseChildModeActivity, closes this screen, and posts
     * ExitChildModeEvent on the default EventBus for its subscribers.
     */
    private void exitChildMode() {
        BaseChildModeActivity.exitChildMode(this);
        finish();
        EventBus.getDefault().post(new ExitChildModeEvent());
    }

    private void initIntent() {
        Intent intent = getIntent();
        // A missing extra yields -1.
        mType = intent.getIntExtra(EXTRA_TYPE, -1);
    }

    /**
     * Builds the title from the unlock-time label, a space and the formatted remaining time. The
     * coloured span runs from the label's length to the end of the hint, so it includes the space.
     * Example: a label of 10 chars and a time text of 5 chars give a hint of 16 chars and a span
     * over indices 10 to 16.
     */
    private void initLeftTime() {
        ChildModeCountDownManager countDownManager = ChildModeCountDownManager.getInstance(getApplicationContext());
        long autoUnlockLeftTime = countDownManager.getAutoUnlockLeftTime();
        String s = TimeFormatter.formatDuration(BaseChildModePasswordActivity.this, (int) autoUnlockLeftTime);
        String hint = getString(StringIds.time_left_to_unlock_screen) + " " + s;
        SpannableString spannableString = new SpannableString(hint);
        // The click handler is empty; the span only supplies the colour.
        spannableString.setSpan(new ColoredClickableSpan(getResources().getColor(ColorIds.child_mode_manage)) {
            @Override
            public void onClick(View widget) {
            }
        }, getString(StringIds.time_left_to_unlock_screen).length(), hint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.titleView.setText(spannableString);
    }

    /**
     * The item order fixes the key positions onNumberClick relies on: positions 0 to 9 are
     * appended as typed text, 10 deletes the last character and 11 clears the field.
     */
    private void initNumbers() {
        mNumberAdapter = new PasswordNumberAdapter(this);
        List<String> items = new ArrayList<>();
        items.add(getString(StringIds.keyboard_vertical_line_1));
        items.add(getString(StringIds.keyboard_vertical_line_2));
        items.add(getString(StringIds.keyboard_vertical_line_3));
        items.add(getString(StringIds.keyboard_vertical_line_4));
        items.add(getString(StringIds.keyboard_vertical_line_5));
        items.add(getString(StringIds.keyboard_vertical_line_6));
        items.add(getString(StringIds.keyboard_vertical_line_7));
        items.add(getString(StringIds.keyboard_vertical_line_8));
        items.add(getString(StringIds.keyboard_vertical_line_9));
        items.add(getString(StringIds.keyboard_vertical_line_0));
        items.add(getString(StringIds.keyboard_del));
        items.add(getString(StringIds.keyboard_cancel));
        mNumberAdapter.setItems(items);
        mNumberAdapter.setOnNumberClickListener(new PasswordNumberAdapter.OnNumberClickListener() {

            @Override
            public void onNumberClick(String string, int position) {
                if (position < 10) {
                    // Input stops at mPasswordLength characters, so a full entry cannot grow while
                    // it is being checked.
                    if (mBinding.subtitleView.getText().toString().length() >= mPasswordLength) {
                        return;
                    }
                    mBinding.subtitleView.append(string);
                } else if (position == 10) {
                    String nString = mBinding.subtitleView.getText().toString();
                    if (TextUtils.isEmpty(nString)) {
                        return;
                    }
                    // Drops the last character; an empty field has already returned above.
                    mBinding.subtitleView.setText(nString.subSequence(0, nString.length() - 1));
                } else if (position == 11) {
                    mBinding.subtitleView.setText("");
                }
            }
        });
        mBinding.subtitleView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable edit) {
                checkTextInput();
            }
        });
        mBinding.verticalGrid.setColumnWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Twelve keys in four columns make three rows.
        mBinding.verticalGrid.setNumColumns(4);
        mBinding.verticalGrid.setAdapter(mNumberAdapter);
        mNumberAdapter.notifyDataSetChanged();
    }

    /**
     * Set and update modes use the configured length limit for a new password; every other mode,
     * including -1, uses the length of the stored password, so an entry is checked as soon as it
     * has that many characters.
     */
    private void initPasswordLength() {
        switch (mType) {
        case TYPE_SET_PASSWORD_STEP_1:
        case TYPE_SET_PASSWORD_STEP_2:
        case TYPE_UPDATE_PASSWORD_STEP_1:
        case TYPE_UPDATE_PASSWORD_STEP_2:
            mPasswordLength = mChildModeManager.getPasswordLengthLimit();
            break;
        case TYPE_UNLOCK_SETTING:
            mPasswordLength = mChildModeManager.getPasswordLength();
            break;
        default:
            mPasswordLength = mChildModeManager.getPasswordLength();
            break;
        }
    }

    /**
     * Sets the heading and hint for the current mode; set and update modes hide titleView, where
     * initLeftTime shows the remaining time, while the unlock modes leave its visibility as it
     * was.
     */
    private void updateNoticeTextView() {
        switch (mType) {
        case TYPE_SET_PASSWORD_STEP_1:
            mBinding.dateView.setText(getString(StringIds.set_password));
            mBinding.hintView.setText(getString(StringIds.set_password_hint));
            mBinding.hintView.setVisibility(View.VISIBLE);
            mBinding.titleView.setVisibility(View.GONE);
            break;
        case TYPE_SET_PASSWORD_STEP_2:
            mBinding.dateView.setText(getString(StringIds.confirm_password));
            mBinding.hintView.setText(getString(StringIds.set_password_hint));
            mBinding.hintView.setVisibility(View.VISIBLE);
            mBinding.titleView.setVisibility(View.GONE);
            break;
        case TYPE_UNLOCK_SETTING:
            mBinding.dateView.setText(getString(StringIds.unlock_setting_notice));
            mBinding.hintView.setVisibility(View.GONE);
            break;
        case TYPE_EXIT_CHILD_STYLE:
            mBinding.dateView.setText(getString(StringIds.exit_child_mode_notice));
            mBinding.hintView.setVisibility(View.GONE);
            break;
        case TYPE_LOCK_SCREEN:
            mBinding.dateView.setText(getString(StringIds.lock_screen_notice));
            mBinding.hintView.setVisibility(View.GONE);
            break;
        case TYPE_UPDATE_PASSWORD_STEP_1:
            mBinding.dateView.setText(getString(StringIds.update_password));
            mBinding.hintView.setText(getString(StringIds.update_password_hint));
            mBinding.hintView.setVisibility(View.VISIBLE);
            mBinding.titleView.setVisibility(View.GONE);
            break;
        case TYPE_UPDATE_PASSWORD_STEP_2:
            mBinding.dateView.setText(getString(StringIds.confirm_password));
            mBinding.hintView.setText(getString(StringIds.update_password_hint));
            mBinding.hintView.setVisibility(View.VISIBLE);
            mBinding.titleView.setVisibility(View.GONE);
            break;
        case TYPE_UNLOCK:
            mBinding.dateView.setText(getString(StringIds.unlock_notice));
            mBinding.hintView.setVisibility(View.GONE);
            break;
        default:
            break;
        }
    }
}
