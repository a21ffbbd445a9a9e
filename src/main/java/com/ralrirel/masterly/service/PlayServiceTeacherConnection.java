package com.ralrirel.masterly.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ralrirel.masterly.utils.AppTeacherCache;

/**
 * Puts the bound PlayTeacherService into AppTeacherCache.
 */
public class PlayServiceTeacherConnection implements ServiceConnection {

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        AppTeacherCache.setPlayService((PlayTeacherService) ((PlayService.PlayBinder) service).getService());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The service runs in the app's own process, so it goes only with the app.
    }
}
