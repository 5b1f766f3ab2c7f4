/*
 * Checks that a remote-control key sound picked on the audio manager screen becomes the sound a
 * key press plays on another screen. The test stores a remote-controller sound setting, opens the
 * audio manager, lays its window out at TV size, and clicks the second entry of the alternative
 * sound grid. It then checks the picked sound twice: through the sound manager's current sound,
 * and through the media item its ExoPlayer loads after a DPAD_RIGHT press on the about screen.
 * AppState.reset runs after each test.
 */
package com.github.dorvozo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.leanback.widget.HorizontalGridView;

import com.google.android.exoplayer2.ExoPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import app.launcher.BackgroundSoundManager;
import app.launcher.SettingsManager;
import app.resources.ViewIds;
import com.github.jallalia.widget.SettingItemView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class SoundTest {

    @After
    public void tearDown() throws Exception {
        AppState.reset();
    }

    private static ExoPlayer player(Application app) {
        // Reads the private player field by reflection from whatever instance getInstance returns
        // at the time of the call.
        return ReflectionHelpers.getField(BackgroundSoundManager.getInstance(app), "player");
    }

    @Test
    public void aSoundPickedInTheAudioManagerIsWhatTheNextKeyPlays() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsManager.getInstance(app).setRemoteControllerSoundItem(new SettingItemView.ValueItem("", 1));
        AudioManagerActivity manager = Robolectric.buildActivity(AudioManagerActivity.class).setup().get();
        // Laying the decor view out at 1920x1080 is what makes the grid create child views; before
        // layout getChildAt(1) has nothing to return.
        TvApps.layout(manager.getWindow().getDecorView());
        HorizontalGridView alt = manager.findViewById(ViewIds.linearGridTwo);
        // Index 1 matches the child clicked next, so the expected sound is the second alternative
        // built-in sound.
        String picked = BackgroundSoundManager.getInstance(app).getAltBuiltinSounds().get(1);
        alt.getChildAt(1).performClick();
        assertEquals(picked, BackgroundSoundManager.getInstance(app).getCurrentSound());

        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // A key press on an unrelated screen must load the picked sound: the player's current
        // media item URI, as a string, has to equal it.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(picked, player(app).getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
