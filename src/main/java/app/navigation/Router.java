/*
 * Keeps a process-wide map from string paths to activity classes and starts the mapped activity on
 * request. A path must be registered on the single instance before navigate is called for it.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public class Router {
    private static volatile Router instance;
    private Context appContext;
    private HashMap<String, Class> routes;

    Router(Context appContext) {
        // Only the application context is kept, so the singleton holds no Activity.
        this.appContext = appContext.getApplicationContext();
        routes = new HashMap<>();
    }

    public static Router getInstance(Context context) {
        // Double-checked locking; instance is volatile, so other threads see it fully built.
        if (instance == null) {
            synchronized (Router.class) {
                if (instance == null) {
                    instance = new Router(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static void navigate(Context context, String path) {
        Router router = Router.getInstance(context);
        Intent intent = new Intent();
        intent.setClass(context, router.getActivityClass(path));
        // NEW_TASK lets navigate start the activity from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public Class getActivityClass(String path) {
        return routes.get(path);
    }

    public void register(String path, Class clazz) {
        // Registering an existing path replaces its class, so the last registration wins.
        routes.put(path, clazz);
    }

}
