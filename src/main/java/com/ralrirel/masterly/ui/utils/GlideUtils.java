/*
 * Loads image URLs into views through Glide using the application instance, with a different
 * fallback drawable for each use: default_portrait, image_video or image_comm.
 */
package com.ralrirel.masterly.ui.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.app.MyApplication;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 *图片加载
 */

public class GlideUtils {

   private static Bitmap bitmap=null;

    /**
     * Only this loader asks for DiskCacheStrategy.ALL, which caches both the source and the
     * resized image on disk; the other two keep Glide's default strategy. Because the requests are
     * tied to the application rather than an activity, they are not cancelled when a screen
     * closes.
     */
    public static void getImagHead(CircleImageView imageView, String img) {
        Glide.with(MyApplication.getInstance())
                .load(img)
                .error(R.drawable.default_portrait)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

    }

    public static void getImags(ImageView imageView, String img) {

        Glide.with(MyApplication.getInstance())
                .load(img)
                .error(R.drawable.image_video)
                .into(imageView);
    }
    public static void getImagBanner(ImageView imageView, String img) {

        Glide.with(MyApplication.getInstance())
                .load(img)
                .error(R.drawable.image_comm)
                .into(imageView);
    }

}
