package com.ralrirel.masterly.utils;

import com.ralrirel.masterly.service.PlayTeacherService;

/**
 * Holds the teacher player for the screens: null until a PlayServiceTeacherConnection connects.
 */
public class AppTeacherCache {

    private static PlayTeacherService playService;

    public static PlayTeacherService getPlayService() {
        return playService;
    }

    public static void setPlayService(PlayTeacherService service) {
        playService = service;
    }
}
