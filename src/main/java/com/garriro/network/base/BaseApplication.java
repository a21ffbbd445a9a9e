package com.garriro.network.base;

import android.app.Application;

/**
 * Application base: getInstance() gives the running application once onCreate has run.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
