package com.ralrirel.masterly.service;

/**
 * The player for teachers' reply recordings: PlayService's playback with its own isPlaying flag,
 * so the screens can tell it from the topic player and stop one when the other starts.
 */
public class PlayTeacherService extends PlayService {

    /**
     * True from the start of a teacher playback until it ends or is stopped.
     */
    public static boolean isPlaying = false;

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    protected void setPlaying(boolean playing) {
        isPlaying = playing;
    }
}
