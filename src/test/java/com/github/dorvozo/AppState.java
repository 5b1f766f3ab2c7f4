package com.github.dorvozo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.greenrobot.eventbus.EventBus;

/**
 * Robolectric creates a new Application for every test but keeps static fields: this drops the
 * app's singletons and the default event bus after a test, so the next test's Application starts
 * them afresh, as a new process would.
 */
public final class AppState {
    /**
     * These are fully qualified names. If one no longer resolves, reset throws
     * ClassNotFoundException and every test's teardown fails.
     */
    private static final String[] SINGLETONS = {
            "backgrounddata.BackgroundDataInitializer", "app.server.LocalFileServer", "app.navigation.Router",
            "app.remoteconfig.RemoteConfigManager", "app.launcher.PackageIconManager",
            "app.launcher.PackageConfigManager", "app.launcher.HomeKeyMonitor", "app.launcher.SettingsManager",
            "app.launcher.BackgroundSoundManager", "app.launcher.BackgroundConfigManager",
            "app.billing.BillingManager", "handler.MainHandler", "data.KeyValueRepository",
            "com.github.draralor.function.photomanager.AutoPhotoManager",
            "com.github.draralor.function.uploadManager.UploadFileStore",
            "com.github.draralor.function.upgrade.PremiumState",
            "com.github.draralor.function.upgrade.UpgradeManager",
            "com.github.draralor.function.child.ChildModeCountDownManager",
            "com.github.draralor.function.child.ChildModeSettings",
    };

    private AppState() {
    }

    public static void reset() throws ReflectiveOperationException {
        for (String name : SINGLETONS) {
            Class<?> cls = Class.forName(name);
            for (Field field : cls.getDeclaredFields()) {
                // Only static fields typed as the class itself, the instance holder, are cleared.
                // Constants and other static state stay.
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == cls) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // The default bus is held in the private static defaultInstance. Nulling it makes
        // EventBus.getDefault() build a new bus without the last test's subscribers.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }
}
