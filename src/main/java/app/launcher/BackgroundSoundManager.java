/*
 * Plays the key-click sound through one ExoPlayer. The chosen URI is stored under "KEY_AUDIO" in
 * the same "BackgroundConfig" preferences file that BackgroundConfigManager uses. playSound starts
 * the sound and posts a main-thread message that replays it, and stopSound cancels that message.
 * Whether stopSound also mutes the player depends on the remote-controller setting from
 * SettingsManager. That setting is reread whenever a StatusEvent with code 5 arrives over
 * EventBus.
 */
package app.launcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import app.util.SharedPreferencesUtils;

import app.model.StatusEvent;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.resources.ArrayIds;

import org.greenrobot.eventbus.ThreadMode;

public class BackgroundSoundManager {
    private SettingsManager settings ;

    /**
     * Message what 1 carries the URI to replay. playSound and stopSound both clear pending what-1
     * messages, so at most one replay is queued.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String sound = (String) msg.obj;
                playSound(sound);
            }
        }
    };
    private Context appContext;
    private ExoPlayer player;
    private String currentSound;
    private SharedPreferencesUtils prefs;
    private int remoteControllerSound;
    private static BackgroundSoundManager instance;

    /**
     * STATE_BUFFERING and the states above it (ready, ended) mean media is loaded, and only then
     * is index 1 removed; in the idle state nothing is removed.
     */
    private void stopPlayback(){
        if( player.getPlaybackState()>= Player.STATE_BUFFERING) {
            player.removeMediaItem(1);
        }
    }

    private BackgroundSoundManager(Context context){
        appContext = context.getApplicationContext();
        prefs = new SharedPreferencesUtils(context,"BackgroundConfig");
        settings = SettingsManager.getInstance(appContext);
        initPlayer();
    }

    public static BackgroundSoundManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BackgroundSoundManager.class) {
                if (instance == null) {
                    instance = new BackgroundSoundManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * With nothing saved, the bundled click4 asset is used, and the player is prepared with it at
     * once. The player is built only if none exists yet.
     */
    private void initPlayer() {
        currentSound = prefs.getStringOrDefault("KEY_AUDIO","asset:///audio/click4.mp3");
        remoteControllerSound = settings.getRemoteControllerSound();
        if (player == null) {
            player = new ExoPlayer.Builder(appContext).build();
            player.setRepeatMode(Player.REPEAT_MODE_OFF);
            player.setMediaItem(createSource(currentSound));
            player.prepare();
        }
        EventBus.getDefault().register(this);
    }

    private MediaItem createSource(String uri) {
        return MediaItem.fromUri(uri);
    }

    public List<String> getBuiltinSounds() {
        String[] array =  appContext.getResources().getStringArray(ArrayIds.builtin_sounds);
        List<String> strings = new ArrayList<>();
        for (String str : array) {
            strings.add(str);
        }
        return strings;
    }
    public List<String> getAltBuiltinSounds() {
        String[] array =  appContext.getResources().getStringArray(ArrayIds.alt_builtin_sounds);
        List<String> strings = new ArrayList<>();
        for (String str : array) {
            strings.add(str);
        }
        return strings;
    }
    public String getCurrentSound() {
        return currentSound;
    }

    // Plays the sound and schedules it again every two seconds until stopSound() is called
    public synchronized void playSound(String uri) {
        MediaItem source = createSource(uri);
        stopPlayback();
        player.setMediaItem(source);
        player.setVolume(1);
        player.play();
        // Clearing first keeps one pending replay. The message carries uri, so a later setSound
        // does not change a repeat already running.
        handler.removeMessages(1);
        handler.sendMessageDelayed(handler.obtainMessage(1,uri),2000);
    }

    /**
     * The pending replay is always cancelled. Muting and the removal at index 1 happen only when
     * the remote-controller setting equals 1; otherwise the sound playing now finishes.
     */
    public void stopSound(){
        handler.removeMessages(1);
        if(remoteControllerSound != 1){
            return;
        }
        stopPlayback();
        player.setVolume(0);
        player.play();
    }

    /**
     * Swaps the item at index 0 and persists the URI. Later playSound calls still play whatever
     * URI their caller passes.
     */
    public void setSound(String uri) {
        currentSound = uri;
        player.removeMediaItem(0);
        MediaItem source = createSource(currentSound);
        player.addMediaItem(0, source);
        prefs.put("KEY_AUDIO",uri);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StatusEvent event) {
        // Other codes are ignored; code 5 rereads the setting that stopSound checks.
        if(event.code == 5){
            remoteControllerSound = settings.getRemoteControllerSound();
        }
    }
}
