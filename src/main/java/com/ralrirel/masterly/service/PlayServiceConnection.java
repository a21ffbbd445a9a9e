package com.ralrirel.masterly.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ralrirel.masterly.utils.AppCache;

/**
 * Puts the bound PlayService into AppCache.
 */
public class PlayServiceConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        AppCache.setPlayService(((PlayService.PlayBinder) service).getService());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The service runs in the app's own process, so it goes only with the app.
    }
}
