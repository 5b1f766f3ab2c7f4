/*
 * Wraps Firebase Remote Config. init obtains the shared instance and sets the minimum fetch
 * interval, after which fetch, getLong and setDefaults delegate to it. fetch fans the outcome of
 * one fetch-and-activate task out to every registered FetchCallback. init must run before the
 * other calls, because remoteConfig is assigned only there.
 */
package app.firebase;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.LogUtils;

import app.listener.FetchCallback;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class FirebaseProxy {
    private Context context;
    private com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    /**
     * Synchronized so that concurrent addListener calls are serialized.
     */
    private List<FetchCallback> listeners;

    public FirebaseProxy(Context context) {
        this.context = context;
        listeners = Collections.synchronizedList(new ArrayList<FetchCallback>());
    }

    public void addListener(FetchCallback listener) {
        listeners.add(listener);
    }

    public void fetch() {
        // The complete listener fires on both outcomes, so a task that succeeds or fails triggers
        // onFetchComplete plus one of onFetchSuccess or onFetchFailure.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                LogUtils.d("FirebaseProxy", "onComplete");
                if (listeners != null) {
                    for (FetchCallback listener : listeners) {
                        listener.onFetchComplete();
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                LogUtils.d("FirebaseProxy", "onFailure");
                if (listeners != null) {
                    for (FetchCallback listener : listeners) {
                        listener.onFetchFailure();
                    }
                }
            }
        }).addOnSuccessListener(new OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                LogUtils.d("FirebaseProxy", "onSuccess");
                if (listeners != null) {
                    for (FetchCallback listener : listeners) {
                        listener.onFetchSuccess();
                    }
                }
            }
        });
    }

    /**
     * Reads from the activated values; a key with no remote or default value gives 0.
     */
    public long getLong(String key) {
        return remoteConfig.getLong(key);
    }

    public void setDefaults(int resid){
        remoteConfig.setDefaultsAsync(resid);
    }

    public void init(Context context, boolean isTest) {
        remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance(context);
        // Minimum seconds between network fetches: 3600 normally and 60 in test mode. Fetches
        // inside that window are served from cached values.
        int delay = 3600;
        if (isTest) {
            delay = 60;
        }
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(delay)
                .build();
        // The settings are applied asynchronously, and the returned task is not awaited.
        remoteConfig.setConfigSettingsAsync(configSettings);
    }


}
