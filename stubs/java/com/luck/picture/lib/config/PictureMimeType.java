package com.luck.picture.lib.config;

/**
 * Stand-in for PictureMimeType of PictureSelector 2.x: the media kind a gallery opens with.
 */
public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
