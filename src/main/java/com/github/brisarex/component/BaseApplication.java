package com.github.brisarex.component;

import android.app.Application;

/**
 * Root of the application classes.
 */
public class BaseApplication extends Application {
}
