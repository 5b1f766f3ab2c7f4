package com.github.draralor.function;

import android.view.KeyEvent;

import com.github.brisarex.base.BaseActivity;

import app.launcher.BackgroundSoundManager;
import app.launcher.SettingsManager;

/**
 * Base of the app's screens: with the remote-control sound on, a key press plays the chosen click
 * sound; a key release stops it, whatever the setting.
 */
public class BaseAudioActivity extends BaseActivity {

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        BackgroundSoundManager sound = BackgroundSoundManager.getInstance(this);
        // A held key sends repeated ACTION_DOWN events, and each one plays the sound again.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && SettingsManager.getInstance(this).getRemoteControllerSound() == 1) {
            sound.playSound(sound.getCurrentSound());
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            sound.stopSound();
        }
        // The event is always passed on, so the sound never consumes a key.
        return super.dispatchKeyEvent(event);
    }
}
