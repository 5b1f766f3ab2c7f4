/*
 * Drives the child-mode screens under Robolectric on a landscape TV-sized display: each test seeds
 * ChildModeSettings, opens activities, clicks grid cells, keypad keys and setting-row arrows, then
 * checks started intents, toasts, dialogs and stored settings. Started activities are not launched
 * for real, so tests pop the next started intent from the application shadow and open it
 * themselves. The countdown tests write the manager's preferences directly and poll with await,
 * which sleeps real time between main-looper idles. After each test the tick is cancelled and
 * AppState drops the singletons, so nothing carries into the next test.
 */
package com.github.dorvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.draralor.database.entity.PackageEntity;
import com.github.draralor.function.child.ChildModeCountDownManager;
import com.github.draralor.function.child.ChildModeSettings;
import com.github.draralor.function.child.PermissionDialog;
import com.github.draralor.function.upgrade.UpgradeManager;
import com.github.draralor.widget.ImageViewButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.launcher.SettingsManager;
import app.resources.DrawableIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import res.DialogIdRes;

/** Child mode: home, app picker, keypad, settings and the countdown the home ticks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class ChildModeTest {
    /**
     * Package the allowed-app tests install and expect a home tile to launch.
     */
    static final String KIDS_APP = "com.example.cartoons";
    /**
     * CARD is the clickable part of a home or picker cell; CHECK is the mark the picker shows on a
     * selected app.
     */
    static final int CARD = ViewIds.resId2131427749;
    static final int CHECK = ViewIds.resId2131427630;
    /**
     * One minute in milliseconds, for the countdown timestamps lockedHome writes.
     */
    static final long MINUTE = 60_000L;
    Application app;
    ChildModeSettings child;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Fetched once Robolectric's fresh Application exists; tearDown's AppState.reset nulls it,
        // so the next test builds a new instance.
        child = ChildModeSettings.getInstance(app);
    }

    @After
    public void tearDown() throws Exception {
        // Cancels the tick while this manager is still the singleton; after reset, getInstance
        // would build a different manager instead.
        ChildModeCountDownManager.getInstance(app).cancelTick();
        AppState.reset();
    }

    static void idle() {
        // Runs every task queued on the paused main looper, so posted UI work and click results
        // land before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start and resume; the idle then flushes
        // whatever those steps posted.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(app, cls));
    }

    Intent next(Class<?> expected) {
        // Pops the oldest start the app made; when nothing was started this is null and the next
        // line throws NullPointerException.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static View cell(Activity activity, int gridId, int position) {
        RecyclerView grid = activity.findViewById(gridId);
        // A view holder exists only for positions the RecyclerView has laid out; otherwise
        // findViewHolderForAdapterPosition returns null and this throws.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Presses keypad keys: digits, 'C' clears. */
    static void type(Activity keypad, String keys) {
        for (char c : keys.toCharArray()) {
            // Keypad cells hold 1 to 9 at positions 0 to 8, 0 at 9 and clear at 11; e.g. '7' gives
            // '7' - '1' = 6 and 'C' gives 11.
            cell(keypad, ViewIds.vertical_grid, c == 'C' ? 11 : c == '0' ? 9 : c - '1').performClick();
            // Idling after each key lets the activity react, e.g. to a completed entry, before the
            // next key.
            idle();
        }
    }

    void allowKidsApp() {
        TvApps.install(app, KIDS_APP, "Cartoons", true);
        // Passes the current saved list so addPackage can extend it with this entity.
        child.addPackage(new PackageEntity(1, KIDS_APP), child.getSavedPackages());
    }

    static int drawableRes(Activity activity, int id) {
        // Reads the resource id the ImageView's current drawable was created from, so icons
        // compare by DrawableIds value instead of by drawable instance.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Clicks the app card at a position of the home or picker grid. */
    static View card(Activity activity, int position) {
        View cell = cell(activity, ViewIds.horizontal_grid, position);
        // Clicks the CARD child rather than the cell, and the cell is returned so callers can
        // inspect it, e.g. its CHECK mark.
        cell.findViewById(CARD).performClick();
        idle();
        return cell;
    }

    static void press(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void right(Activity settings, int row) {
        // No idle follows, so anything the row posts stays queued until the caller idles.
        settings.findViewById(row).findViewById(DialogIdRes.arrowRight).performClick();
    }

    static int count(Activity activity) {
        // Adapter size rather than child count, so items not laid out still count.
        return ((RecyclerView) activity.findViewById(ViewIds.horizontal_grid)).getAdapter().getItemCount();
    }

    static String toast() {
        // Null when no toast has shown in this test; the keypad tests rely on that.
        return ShadowToast.getTextOfLatestToast();
    }

    static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless the latest dialog is still showing; the title lookup assumes that dialog's
        // layout has DialogIdRes.title.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(DialogIdRes.title)).getText().toString();
    }

    void lock(String password) {
        // Password before the locked flag, as in the UI, where the lock button opens the keypad
        // while no password is set.
        child.setPassword(password);
        child.setLocked(true);
    }

    @Test
    public void splashInChildModeOpensHomeWhoseTilesOpenAllowedApps() {
        allowKidsApp();
        // Mode 3 is the one the splash answers by starting ChildModeActivity, read back through
        // next().
        SettingsManager.getInstance(app).setSwitchMode(3);

        // The splash itself is not kept; only the intent it starts matters, and that intent is
        // opened as the home.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity home = open(ChildModeActivity.class, next(ChildModeActivity.class));

        // One allowed app: one tile, image1 hidden because it only shows while the list is empty,
        // the unlocked label, the active avatar and a full progress bar.
        assertEquals(1, count(home));
        assertEquals(View.GONE, home.findViewById(ViewIds.image1).getVisibility());
        ImageViewButton lock = home.findViewById(ViewIds.button2);
        assertEquals(app.getString(StringIds.lockStateUnlocked), lock.getTextView().getText().toString());
        assertEquals(DrawableIds.avatarActive, drawableRes(home, ViewIds.avatar));
        assertEquals(100, ((ProgressBar) home.findViewById(ViewIds.progress_bar)).getProgress());

        card(home, 0);
        assertEquals(KIDS_APP, shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void pickerFromEmptyHomeAddsAndRemovesAllowedApps() {
        for (int i = 0; i < 3; i++) {
            TvApps.install(app, "com.example.app" + i, "App " + i, i % 2 == 0);
        }
        Activity home = open(ChildModeActivity.class);
        press(home, ViewIds.image1);
        Activity picker = open(ChildModeEditerActivity.class, next(ChildModeEditerActivity.class));
        assertEquals(3, count(picker)); // the launcher itself is left out

        // The first click selects app 0: its check mark shows and the home opened earlier already
        // shows one tile without being reopened.
        assertEquals(View.VISIBLE, card(picker, 0).findViewById(CHECK).getVisibility());
        assertEquals(1, count(home));

        // A second click deselects it, the allowed list is empty again and home shows image1.
        card(picker, 0);
        assertEquals(View.VISIBLE, home.findViewById(ViewIds.image1).getVisibility());
    }

    @Test
    public void withoutPremiumAFourthAppOpensTheUpgradeDialog() {
        for (int i = 0; i < 4; i++) {
            TvApps.install(app, "com.example.app" + i, "App " + i, true);
        }
        Activity picker = open(ChildModeEditerActivity.class);
        // Four distinct apps are clicked, but only three are saved and the fourth click opens the
        // limit dialog.
        for (int i = 0; i < 4; i++) {
            card(picker, i);
        }
        assertEquals(3, child.getSavedPackages().size());
        assertEquals(app.getString(StringIds.childModeLimitTip), dialogTitle());
    }

    @Test
    public void lockSetsAPasswordFirstThenLocksAfterConfirm() {
        Activity home = open(ChildModeActivity.class);
        // With no password set the lock button opens the keypad instead of locking, so the test
        // sets the password directly.
        press(home, ViewIds.button2);
        next(ChildModePasswordActivity.class);
        child.setPassword("2580");

        press(home, ViewIds.button2); // first time: the permission notice
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog);
        // The second press, after the notice, shows the confirm dialog whose positive button
        // locks.
        press(home, ViewIds.button2);
        ShadowDialog.getLatestDialog().findViewById(DialogIdRes.positiveButton).performClick();
        idle();

        assertTrue(child.isLocked());
        // The countdown manager reports state 3 right after locking.
        assertEquals(3, ChildModeCountDownManager.getInstance(app).getState());
        assertEquals(DrawableIds.iconLocked, drawableRes(home, ViewIds.icon));
    }

    @Test
    public void newPasswordFollowsTheLengthLimitAndMustMatch() {
        child.setPassword("1111");
        // Limit 6 with extra T=6 opens the keypad for a new six-digit password while 1111 is still
        // the current one.
        child.setPasswordLengthLimit(6);
        Activity keypad = open(ChildModePasswordActivity.class,
                new Intent(app, ChildModePasswordActivity.class).putExtra("T", 6));

        // Four digits are short of the limit of 6, so no toast yet.
        type(keypad, "1234");
        assertNull(toast());
        // The sixth digit completes the entry and the keypad asks for it again.
        type(keypad, "56");
        assertEquals(app.getString(StringIds.input_password_again), toast());
        // A confirm that differs is refused and 1111 stays the password.
        type(keypad, "654321");
        assertEquals(app.getString(StringIds.child_mode_password_notsame), toast());
        assertTrue(child.checkPassword("1111"));

        // Twelve sevens: six for the entry and six for the confirm, after which 777777 is stored
        // and the keypad finishes.
        type(keypad, "777777777777");
        assertTrue(child.checkPassword("777777"));
        assertTrue(keypad.isFinishing());
    }

    @Test
    public void backStepsBackFromTheConfirmAndLeavesTheLockScreenUp() {
        child.setPassword("1111");
        Activity keypad = open(ChildModePasswordActivity.class,
                new Intent(app, ChildModePasswordActivity.class).putExtra("T", 6));
        type(keypad, "1234");
        // Back during the confirm step returns to the first entry, shown by the update_password
        // prompt, instead of closing the keypad.
        keypad.onBackPressed();
        assertFalse(keypad.isFinishing());
        assertEquals(app.getString(StringIds.update_password),
                ((TextView) keypad.findViewById(ViewIds.date)).getText().toString());

        Activity lockScreen = open(ChildModePasswordActivity.class,
                new Intent(app, ChildModePasswordActivity.class).putExtra("T", 5));
        // With T=5 back is swallowed entirely and the lock screen stays.
        lockScreen.onBackPressed();
        assertFalse(lockScreen.isFinishing());
    }

    @Test
    public void exitWhenUnlockedIsImmediate() {
        Activity home = open(ChildModeActivity.class);
        press(home, ViewIds.button1);
        // Unlocked, exit starts MainActivity with KEY_PAGER_MODE 1 and finishes the home at once.
        assertEquals(1, next(MainActivity.class).getIntExtra("KEY_PAGER_MODE", 0));
        assertTrue(home.isFinishing());
    }

    @Test
    public void exitWhenLockedNeedsThePasswordAndRestoresTheSavedMode() {
        SettingsManager settings = SettingsManager.getInstance(app);
        // Mode 2 and then 3, so 2 is the mode saved before child mode and the one a locked exit
        // must restore.
        settings.setSwitchMode(2);
        settings.setSwitchMode(3);
        lock("1234");
        Activity home = open(ChildModeActivity.class);

        press(home, ViewIds.button1);
        assertFalse(home.isFinishing());
        Intent ask = next(ChildModePasswordActivity.class);
        // A locked exit asks for the password with T=4 and leaves home open until it is typed.
        assertEquals(4, ask.getIntExtra("T", 0));
        type(open(ChildModePasswordActivity.class, ask), "1234");

        next(MainActivity.class);
        assertEquals(2, settings.getSwitchMode());
        assertFalse(child.isLocked());
        assertTrue(home.isFinishing());
    }

    @Test
    public void lockedSettingsNeedTheRightPasswordThenStoreRows() {
        lock("1234");
        press(open(ChildModeActivity.class), ViewIds.button4);
        Activity keypad = open(ChildModePasswordActivity.class, next(ChildModePasswordActivity.class));
        // A wrong password shows a toast, starts nothing and keeps the lock.
        type(keypad, "4321");
        assertEquals(app.getString(StringIds.child_mode_wrong_password), toast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(child.isLocked());

        // 'C' clears the wrong digits before the right entry, which unlocks and opens the
        // settings.
        type(keypad, "C1234");
        assertFalse(child.isLocked());
        Activity settings = open(ChildModeSettingsActivity.class, next(ChildModeSettingsActivity.class));
        // One right-arrow click each brings the auto-unlock period to 7 and the password length
        // limit to 6.
        right(settings, ViewIds.detailItemThree);
        right(settings, ViewIds.detailItemSix);
        assertEquals(7, child.getAutoUnlockPeriod());
        assertEquals(6, child.getPasswordLengthLimit());
    }

    @Test
    public void watchAndRestRowsArePremiumOnly() {
        Activity settings = open(ChildModeSettingsActivity.class);
        right(settings, ViewIds.detailItemNine); // first time: the permission notice
        // Without premium this second click shows the upgrade dialog instead of changing the watch
        // time.
        right(settings, ViewIds.detailItemNine);
        assertEquals(app.getString(res.R.string.Upgrade_Dialog_Content), dialogTitle());

        right(settings, ViewIds.detailItemSeven); // off while there is no rest time
        // Both stay -1, the value they hold while unset.
        assertEquals(-1, child.getRestTime());
        assertEquals(-1, child.getWatchTime());
    }

    @Test
    public void premiumStoresWatchAndRestTimeFromTheirOwnRows() {
        UpgradeManager.getInstance(app).refreshPremium(); // asks Play, as the home screen does
        TvApps.playReportsPremium(app);
        Activity settings = open(ChildModeSettingsActivity.class);

        right(settings, ViewIds.detailItemNine);
        // Advances the paused main looper by one second so delayed tasks from the first click run
        // before the rest-row clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        right(settings, ViewIds.detailItemSeven);
        right(settings, ViewIds.detailItemSeven);
        // After these clicks rest time is 5 and watch time 10.
        assertEquals(5, child.getRestTime());
        assertEquals(10, child.getWatchTime());
    }

    /** Locked, 1 min watch and rest, the countdown stored as the manager stores it. */
    Activity lockedHome(int state, long left, long phaseStart, long lockedSince) {
        child.setWatchTime(1);
        child.setRestTime(1);
        lock("1234");
        // Writes state, time left, phase start and locked-since time under the manager's keys, so
        // home resumes the countdown from a chosen moment; commit writes synchronously, before the
        // activity reads them.
        app.getSharedPreferences("child", 0).edit().putInt("KEY_C_S", state).putLong("KEY_C_L_T", left)
                .putLong("KEY_S_T", phaseStart).putLong("KEY_A_U_S_T", lockedSince).commit();
        return open(ChildModeActivity.class);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times 10 ms apart, idling the main looper each time, about five seconds
        // in all, and fails if the condition never holds; the final idle flushes work posted by
        // the last change.
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            Thread.sleep(10);
            idle();
            met = condition.getAsBoolean();
        }
        assertTrue(met);
        idle();
    }

    int state() {
        return ChildModeCountDownManager.getInstance(app).getState();
    }

    @Test
    public void watchThenRestBehindTheLockScreenThenWatchAgain() throws Exception {
        allowKidsApp();
        long now = System.currentTimeMillis();
        // State 3 with no time left and a phase that began one minute ago: with a 1 min watch time
        // the watch phase is already over when home opens.
        Activity home = lockedHome(3, 0, now - MINUTE, now);

        // A one-slot array lets the lambda keep the intent it polled, since a lambda can only
        // capture effectively final locals.
        Intent[] lockScreen = new Intent[1];
        await(() -> (lockScreen[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The lock screen opens with T=5 and the countdown moves to state 2.
        assertEquals(5, lockScreen[0].getIntExtra("T", 0));
        assertEquals(2, state());
        await(() -> drawableRes(home, ViewIds.avatar) == DrawableIds.avatarLocked);
        // While resting, a tile opens the lock screen again instead of the app.
        card(home, 0);
        assertEquals(5, next(ChildModePasswordActivity.class).getIntExtra("T", 0));

        // Moving the phase start two minutes back makes the 1 min rest already over, so a new home
        // returns the countdown to 3 with the active avatar and no lock screen.
        app.getSharedPreferences("child", 0).edit().putLong("KEY_S_T", now - 2 * MINUTE).commit();
        Activity again = open(ChildModeActivity.class);
        await(() -> state() == 3);
        await(() -> drawableRes(again, ViewIds.avatar) == DrawableIds.avatarActive);
        assertNull(shadowOf(app).getNextStartedActivity());

        // Typing the password on the earlier lock-screen intent unlocks child mode and the state
        // drops to 1.
        type(open(ChildModePasswordActivity.class, lockScreen[0]), "1234");
        assertFalse(child.isLocked());
        assertEquals(1, state());
    }

    @Test
    public void lockLiftsAfterTheSetDays() throws Exception {
        child.setAutoUnlockPeriod(1);
        long now = System.currentTimeMillis();
        // Locked since 25 × 60 minutes, i.e. 25 hours, ago with a 1-day period, so the lock has
        // outlived its days and home should lift it and clear the password.
        lockedHome(3, MINUTE, now, now - 25 * 60 * MINUTE);

        await(() -> !child.isLocked() && child.isPasswordNotSet());
        assertEquals(1, state());
    }
}
