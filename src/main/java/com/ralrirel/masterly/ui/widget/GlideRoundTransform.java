/*
 * A Glide transformation that paints the source through a clamped bitmap shader into an
 * anti-aliased rounded rectangle the same size as the source. It reuses a bitmap from Glide's pool
 * when one of that size fits. getId puts the radius into the cache key, so images rounded with
 * different radii are cached apart.
 */
package com.ralrirel.masterly.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds a bitmap's corners by the given radius (in pixels).
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final int radius;

    public GlideRoundTransform(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's size, and outWidth and outHeight are not used.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        // The pool returns null when it holds no bitmap of that size and config, so a new one is
        // created.
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        RectF rect = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        // Both corner radii are the same pixel value; radius 10 gives 10-pixel arcs, and radius 0
        // gives square corners.
        new Canvas(result).drawRoundRect(rect, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // For radius 8 this yields "com.ralrirel.masterly.ui.widget.GlideRoundTransform8".
        return getClass().getName() + radius;
    }
}
