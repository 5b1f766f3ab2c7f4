package com.github.draralor.function;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the launcher's process in the foreground of the system's choices; started by the splash.
 */
public class BackgroundService extends Service {

    /**
     * Starts the service unless one of this class is already running.
     */
    public static void startServiceIfNotRunning(Class<? extends Service> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return;
            }
        }
        // Starting a service that is already running only delivers another onStartCommand.
        context.startService(new Intent(context, serviceClass));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after its process is killed,
        // calling onStartCommand with a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients get no binder.
        return null;
    }
}
