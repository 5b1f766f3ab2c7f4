package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Small working replacement written for this project: stands for Firebase Remote Config's
 * {@code FirebaseRemoteConfig} (not served by any registry), with only the members
 * app.firebase.FirebaseProxy calls.
 * <p>
 * Defaults come from a {@code <defaultsMap><entry><key>..</key><value>..</value></entry>}
 * XML resource. {@link #fetchAndActivate()} GETs a JSON object {@code {"key": value, ...}} from
 * the address in the system property {@value #URL_PROPERTY} on a worker thread and makes its
 * values the active ones. With no address set, or on any error, the returned Task fails and the
 * values active before (at first the defaults) stay. Nothing is stored across processes.
 */
public class FirebaseRemoteConfig {
    /** System property holding the address the config JSON is fetched from. */
    public static final String URL_PROPERTY = "remoteconfig.url";

    /** Firebase's default fetch timeout: 60 seconds. */
    private static final int TIMEOUT_MILLIS = 60 * 1000;

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private volatile Map<String, String> defaults = Collections.emptyMap();
    private volatile Map<String, String> active = Collections.emptyMap();
    private volatile FirebaseRemoteConfigSettings settings =
            new FirebaseRemoteConfigSettings.Builder().build();
    /** Time of the last successful network fetch, or -1 before the first. */
    private volatile long lastFetchMillis = -1;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /**
     * One instance per application (Firebase keeps one per FirebaseApp); the context is only used
     * to read the defaults resource.
     */
    public static synchronized FirebaseRemoteConfig getInstance(Context context) {
        Context application = context.getApplicationContext();
        // Firebase's getInstance takes no context and keys by FirebaseApp. Here a different
        // application context gives a fresh instance, without defaults or fetched values.
        if (instance == null || instance.context != application) {
            instance = new FirebaseRemoteConfig(application);
        }
        return instance;
    }

    /**
     * Fetches the config and activates it. Within the minimum fetch interval after a successful
     * fetch no request is made and the task succeeds with false (nothing new activated), as in
     * Firebase. Listeners added without an executor run on the main thread.
     */
    public Task<Boolean> fetchAndActivate() {
        if (lastFetchMillis >= 0 && System.currentTimeMillis() - lastFetchMillis
                < settings.minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(false);
        }
        final String address = System.getProperty(URL_PROPERTY);
        if (address == null || address.isEmpty()) {
            return Tasks.forException(new IllegalStateException(
                    "No remote config address: system property " + URL_PROPERTY + " is not set"));
        }
        final TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                active = fetch(address);
                lastFetchMillis = System.currentTimeMillis();
                result.setResult(true);
            } catch (Exception e) {
                result.setException(e);
            }
        }, "FirebaseRemoteConfig").start();
        return result.getTask();
    }

    private static Map<String, String> fetch(String address) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + address);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            Map<String, String> values = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }

    /** Reads the {@code <defaultsMap>} XML resource; its entries back keys the active config lacks. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        // Firebase stores defaults on a background executor. This stub reads them on the caller's
        // thread and returns an already finished task.
        Map<String, String> values = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                    event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null) {
                            values.put(key, value == null ? "" : value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            return Tasks.forException(e);
        } finally {
            parser.close();
        }
        defaults = values;
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * The active value, else the default, else 0; as in Firebase a value that is not a whole
     * number counts as absent.
     */
    public long getLong(String key) {
        Long value = parseLong(active.get(key));
        if (value == null) {
            value = parseLong(defaults.get(key));
        }
        return value == null ? 0L : value;
    }

    private static Long parseLong(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
