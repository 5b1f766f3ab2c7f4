package com.github.dorvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.draralor.entity.ResEntity;
import com.github.draralor.function.main.BaseMainActivity;
import com.github.draralor.function.photomanager.AutoPhotoManager;
import com.github.draralor.widget.BackgroundVideoView;
import com.github.jallalia.widget.GridSettingItemView.GridItemViewHolder;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.launcher.BackgroundConfigManager;
import app.launcher.BackgroundSoundManager;
import app.launcher.SettingsManager;
import app.resources.StringIds;
import app.resources.ViewIds;
import res.DialogIdRes;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so both fields are fetched again for every test.
     */
    private final SettingsManager settings = SettingsManager.getInstance(app);

    @After
    public void tearDown() throws Exception {
        AppState.reset();
    }

    private MainActivity home() throws Exception {
        // Loading must finish before home is built so its grid has the installed apps.
        TvApps.awaitLoaded(app);
        return open(MainActivity.class);
    }

    /** Opens a screen laid out on a 1080p TV (home on its main page); forgets earlier starts. */
    private <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent(app, screen).putExtra(BaseMainActivity.KEY_PAGER_MODE, 1);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Layout is needed before findViewHolderForAdapterPosition or getChildAt can return
        // anything.
        TvApps.layout(activity.getWindow().getDecorView());
        shadowOf(app).clearNextStartedActivities();
        return activity;
    }

    /** A settings row's right arrow (next value), or the row itself (OK). */
    private static void next(Activity screen, int row) {
        click(screen.findViewById(row).findViewById(DialogIdRes.arrowRight));
    }

    private static void press(Activity screen, int row) {
        click(screen.findViewById(row).findViewById(DialogIdRes.rootClick));
    }

    /**
     * Idling runs what the click posted, such as dialogs, stored values and updates to other
     * screens, before the caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String started() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Returns null when nothing was started. An intent without a component would throw
        // NullPointerException here, so only explicit starts can be read.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static View dialog() {
        // Only the most recent dialog is returned; with no dialog shown, the call throws
        // NullPointerException.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void homeSettingsButtonOpensTheHubLeadingToBothSettingsScreens() throws Exception {
        home().findViewById(ViewIds.fourthImageButton).performClick();
        assertEquals(SettingActivity.class.getName(), started());

        // The button click only queued the start, so the hub is built separately and its first two
        // grid positions are tried.
        RecyclerView grid = open(SettingActivity.class).findViewById(ViewIds.titleGrid);
        ((GridItemViewHolder) grid.findViewHolderForAdapterPosition(0)).rootView.performClick();
        assertEquals(ClassicLauncherSettingActivity.class.getName(), started());
        ((GridItemViewHolder) grid.findViewHolderForAdapterPosition(1)).rootView.performClick();
        assertEquals(CommonSettingActivity.class.getName(), started());
    }

    // ---- common settings

    @Test
    public void languageIsAppliedStoredAndRestoredAtTheNextStart() throws Exception {
        press(open(CommonSettingActivity.class), ViewIds.settingsItemFour);
        // The dialog's list is laid out so its rows exist as children; the row showing Français is
        // clicked, which closes the dialog and applies and stores fr.
        TvApps.layout(dialog());
        RecyclerView list = dialog().findViewById(ViewIds.languageList);
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("Français".equals(text(list.getChildAt(i), ViewIds.message))) {
                list.getChildAt(i).performClick();
            }
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals("fr", settings.getLanguage());

        // a new process: the locale list is gone, the stored choice is not
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
        // Resetting AppState and calling onCreate again stands in for a restart; the locale comes
        // back only from the stored choice.
        AppState.reset();
        app.onCreate();
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    }

    @Test
    public void selectLauncherRowShowsAnInfoDialogThatOkCloses() {
        // The second row opens an information dialog, and its OK button closes it.
        press(open(CommonSettingActivity.class), ViewIds.settingsItemTwo);
        assertEquals(app.getString(StringIds.select_launcher_title), text(dialog(), DialogIdRes.title));
        dialog().findViewById(DialogIdRes.okButton).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void mouseModeIsStoredAndTurnsTheHomeGridIntoAPointerGrid() throws Exception {
        MainActivity home = home();
        // Home is built before the arrow click, so the switch to a GridLayoutManager shows that
        // the setting reaches an open home screen.
        next(open(CommonSettingActivity.class), ViewIds.settingsItemFive);
        assertTrue((Boolean) settings.getMouseModeItem(home).value);
        RecyclerView grid = home.findViewById(ViewIds.horizontalGrid);
        assertTrue(grid.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void appDataIsClearedOnlyAfterTheConfirm() {
        CommonSettingActivity screen = open(CommonSettingActivity.class);
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The negative button closes the dialog without clearing anything. Only the positive
        // button reaches ActivityManager's clear, which the shadow records.
        press(screen, ViewIds.settingsItemThree);
        dialog().findViewById(DialogIdRes.negativeButton).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(shadowOf(manager).isApplicationUserDataCleared());

        press(screen, ViewIds.settingsItemThree);
        dialog().findViewById(DialogIdRes.positiveButton).performClick();
        assertTrue(shadowOf(manager).isApplicationUserDataCleared());
    }

    @Test
    public void twelveHourClockIsStoredAndShownOnTheHomeClock() throws Exception {
        View home = home().getWindow().getDecorView();
        // The default clock is 24-hour, as in 21:05. After one arrow click on row one, 0 is stored
        // and the clock shows the marker first, as in PM 09:05.
        assertTrue(text(home, ViewIds.dateText).matches("\\d\\d:\\d\\d"));
        next(open(CommonSettingActivity.class), ViewIds.settingsItemOne);
        assertEquals(0, settings.get24HourTime());
        assertTrue(text(home, ViewIds.dateText).matches("(AM|PM) \\d\\d:\\d\\d"));
    }

    // ---- classic launcher settings

    @Test
    public void rowsAndWallpaperSoundAreStoredAndReachTheHomeScreen() throws Exception {
        File video = new File(app.getFilesDir(), "wall.mp4");
        // The empty file gives the wallpaper a real path before home is built, and home's video
        // player starts at full volume.
        assertTrue(video.createNewFile());
        BackgroundConfigManager.getInstance(app).setWallpaper(new ResEntity(video.getPath(), 3));
        MainActivity home = home();
        // The player is read from the view's private mExoPlayer field so its volume can be
        // checked.
        ExoPlayer player = ReflectionHelpers.getField(home.findViewById(ViewIds.backgroundVideo), "mExoPlayer");
        assertEquals(1f, player.getVolume(), 0f);
        ClassicLauncherSettingActivity screen = open(ClassicLauncherSettingActivity.class);
        // One arrow click on the fifth row stores 3 rows, and one on the thirteenth row stores
        // wallpaper sound 0.
        next(screen, ViewIds.fifthSettingItem);
        next(screen, ViewIds.thirteenthSettingItem);
        assertEquals(3, settings.getRowsItem(screen).value);
        assertEquals(0, settings.getVideoWallpaperSound());

        // the home grid takes the three-row spacing, the wallpaper video goes silent
        HorizontalGridView grid = home.findViewById(ViewIds.horizontalGrid);
        float density = app.getResources().getDisplayMetrics().density;
        // The expected spacing is a dp constant scaled by density; at xhdpi the density is 2, so a
        // constant of 10 would give 20 px.
        assertEquals((int) (BaseMainActivity.SPACING_HORIZONTAL_3 * density), grid.getVerticalSpacing());
        assertEquals(0f, player.getVolume(), 0f);

        // four rows of tiles fit the grid on a 1080p screen
        next(screen, ViewIds.fifthSettingItem);
        // Laying out again is needed so the tile heights reflect the new row count before they are
        // compared with the grid's height.
        TvApps.layout(home.getWindow().getDecorView());
        assertTrue(4 * grid.getChildAt(0).getHeight() <= grid.getHeight());

        // a stop reports an unknown video size, which leaves the surface as it is
        BackgroundVideoView view = home.findViewById(ViewIds.backgroundVideo);
        // The private method is called by reflection; the check is that the unknown size passes
        // without an exception.
        ReflectionHelpers.callInstanceMethod(view, "autoFitVideoSize",
                ReflectionHelpers.ClassParameter.from(VideoSize.class, VideoSize.UNKNOWN));
        // a destroyed view builds a new player when it starts again
        view.destroy();
        view.init();
        assertNotSame(player, ReflectionHelpers.getField(view, "mExoPlayer"));
    }

    @Test
    public void remoteControlSoundRowSilencesKeyClicks() {
        ClassicLauncherSettingActivity screen = open(ClassicLauncherSettingActivity.class);
        // The sound manager's private player and handler are read so the tests can watch the
        // volume and the pending repeat message.
        ExoPlayer sound = ReflectionHelpers.getField(BackgroundSoundManager.getInstance(app), "player");
        Handler repeat = ReflectionHelpers.getField(BackgroundSoundManager.getInstance(app), "handler");
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN);
        // A key press plays the click at volume 1, and the release sets the volume back to 0.
        screen.dispatchKeyEvent(down);
        assertEquals(1f, sound.getVolume(), 0f);
        screen.dispatchKeyEvent(up);
        assertEquals(0f, sound.getVolume(), 0f);

        // the key that turns the sound off is still released: its click does not repeat
        screen.dispatchKeyEvent(down);
        next(screen, ViewIds.tenthSettingItem);
        assertEquals(0, settings.getRemoteControllerSound());
        screen.dispatchKeyEvent(up);
        // After the sound is turned off while the key is held, neither the release nor a new press
        // leaves message 1 queued on the handler.
        assertFalse(repeat.hasMessages(1));
        screen.dispatchKeyEvent(down);
        assertFalse(repeat.hasMessages(1));
    }

    @Test
    public void homeNameIsEditedInTheDialogAndShownOnHomeAndInTheRow() throws Exception {
        View home = home().getWindow().getDecorView();
        ClassicLauncherSettingActivity screen = open(ClassicLauncherSettingActivity.class);
        // The third row opens an edit dialog. The typed name is confirmed through the textView3
        // button, which stores it and updates both the row's value and the already-built home
        // title.
        press(screen, ViewIds.thirdSettingItem);
        ((TextView) dialog().findViewById(DialogIdRes.editText)).setText("Living room");
        click(dialog().findViewById(DialogIdRes.textView3));

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Living room", settings.getHomeName());
        assertEquals("Living room", text(screen.findViewById(ViewIds.thirdSettingItem), DialogIdRes.settingValue));
        assertEquals("Living room", text(home, ViewIds.mainTitleText));
    }

    @Test
    public void photoDurationAndOrderRowsSetTheSlideShow() {
        ClassicLauncherSettingActivity screen = open(ClassicLauncherSettingActivity.class);
        // One arrow click each on the seventh and ninth rows sets the slideshow duration to
        // durations[2] and the polling mode to 2.
        next(screen, ViewIds.seventhSettingItem);
        next(screen, ViewIds.ninthSettingItem);
        assertEquals(AutoPhotoManager.durations[2], AutoPhotoManager.getInstance(app).getDuration());
        assertEquals(2, AutoPhotoManager.getInstance(app).getPollingMode());
    }

    @Test
    public void theOtherRowsOpenTheirManagers() {
        ClassicLauncherSettingActivity screen = open(ClassicLauncherSettingActivity.class);
        Object[][] routes = {
                {ViewIds.eighthSettingItem, PhotoManagerActivity.class},
                {ViewIds.twelfthSettingItem, WallPagerManagerActivity.class},
                {ViewIds.secondSettingItem, CustomWallPagerActivity.class},
                {ViewIds.sixthSettingItem, UploadManagerActivity.class},
                {ViewIds.fourthSettingItem, FocusSettingsManagerActivity.class},
                {ViewIds.firstSettingItem, ItemBackgroundManagerActivity.class},
                {ViewIds.eleventhSettingItem, AudioManagerActivity.class},
        };
        // started() pops exactly one start after each press, so a row that opens nothing yields
        // null and fails the comparison at that row.
        for (Object[] route : routes) {
            press(screen, (Integer) route[0]);
            assertEquals(((Class<?>) route[1]).getName(), started());
        }
    }

    // ---- mode switch

    /** The card of a mode (1 classic, 2 main wallpaper, 3 child, 4 family album). */
    private static View card(ModeSwitchActivity screen, int mode) {
        RecyclerView grid = screen.findViewById(ViewIds.grid);
        // The adapter position is the mode minus one; for example, mode 4 is position 3. The grid
        // must already be laid out, as open does, or the holder is null.
        return grid.findViewHolderForAdapterPosition(mode - 1).itemView;
    }

    @Test
    public void homeRedDotLeadsToTheModeSwitchWhichClearsItAndStoresThePick() throws Exception {
        View button = home().findViewById(ViewIds.secondImageButton);
        View redDot = button.findViewById(ViewIds.resId2131427628);
        // The red dot shows on the home button until the mode switch opens; it hides on the home
        // screen that is already built.
        assertEquals(View.VISIBLE, redDot.getVisibility());
        button.performClick();
        assertEquals(ModeSwitchActivity.class.getName(), started());

        ModeSwitchActivity screen = open(ModeSwitchActivity.class);
        assertEquals(View.GONE, redDot.getVisibility());
        // this build starts in family-album mode, the marked card
        assertEquals(View.VISIBLE, card(screen, 4).findViewById(ViewIds.badgeImage).getVisibility());
        assertEquals(View.GONE, card(screen, 1).findViewById(ViewIds.badgeImage).getVisibility());

        // Picking classic stores 1 and finishes the screen without starting anything; picking
        // child mode in the next test stores 3 and starts ChildModeActivity.
        card(screen, 1).performClick();
        assertEquals(1, settings.getSwitchMode());
        assertTrue(screen.isFinishing());
        assertNull(started());
    }

    @Test
    public void childModePickIsStoredAndOpensChildMode() {
        ModeSwitchActivity screen = open(ModeSwitchActivity.class);
        card(screen, 3).performClick();
        assertEquals(3, settings.getSwitchMode());
        assertEquals(ChildModeActivity.class.getName(), started());
        assertTrue(screen.isFinishing());
    }

    // ---- copyright consent

    private CopyrightDialogActivity splashAsksForConsent() {
        // The splash finishes at once and starts the consent screen; started() pops that start
        // before the consent activity is built.
        assertTrue(Robolectric.buildActivity(SplashActivity.class).setup().get().isFinishing());
        assertEquals(CopyrightDialogActivity.class.getName(), started());
        return Robolectric.buildActivity(CopyrightDialogActivity.class).setup().get();
    }

    @Test
    @Config(qualifiers = "zh-w960dp-h540dp-land-xhdpi")
    public void onAChineseSystemTheSplashAsksForConsentUntilAccepted() throws Exception {
        CopyrightDialogActivity consent = splashAsksForConsent();
        // Declining finishes the consent screen, stores nothing and starts nothing, so the next
        // splash asks again.
        consent.findViewById(ViewIds.text2).performClick();
        assertTrue(consent.isFinishing());
        assertFalse(settings.isCpy());
        assertNull(started());

        consent = splashAsksForConsent();
        // Accepting stores the consent and returns to the splash; once apps are loaded, a new
        // splash goes straight to MainActivity.
        consent.findViewById(ViewIds.text3).performClick();
        assertTrue(settings.isCpy());
        assertTrue(consent.isFinishing());
        assertEquals(SplashActivity.class.getName(), started());

        TvApps.awaitLoaded(app);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), started());
    }
}
