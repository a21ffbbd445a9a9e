package com.luck.picture.lib.config;

/**
 * Stand-in for PictureConfig of PictureSelector 2.x: selection modes.
 */
public final class PictureConfig {

    public static final int SINGLE = 1;
}
