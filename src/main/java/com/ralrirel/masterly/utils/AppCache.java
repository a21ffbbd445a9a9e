package com.ralrirel.masterly.utils;

import com.ralrirel.masterly.service.PlayService;

/**
 * Holds the topic player for the screens: null until a PlayServiceConnection connects.
 */
public class AppCache {

    private static PlayService playService;

    public static PlayService getPlayService() {
        return playService;
    }

    public static void setPlayService(PlayService service) {
        playService = service;
    }
}
