package com.luck.picture.lib.entity;

/**
 * Stand-in for LocalMedia of PictureSelector 2.x: one picked file.
 */
public class LocalMedia {

    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
