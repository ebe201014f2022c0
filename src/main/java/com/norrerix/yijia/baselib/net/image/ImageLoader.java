/*
 * Static Glide helpers that load images into an ImageView. The url overloads decode to a Bitmap,
 * cache the source on disk and, for circle or corners configs, apply ShapeTransformation.
 * loadImageWithHighPriority skips shaping, raises priority and adapts its listener to
 * LoaderListener. Each url path ends in into, which attaches an optional RequestListener and
 * starts the load; the resource-id overload goes straight to Glide with no shape or listener.
 */
package com.norrerix.yijia.baselib.net.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norrerix.yijia.baselib.net.image.listener.BitmapLoadingListener;
import com.norrerix.yijia.baselib.net.image.listener.LoaderListener;

/**
 * Glide wrapper. A config picks the shape: as it is, a circle, or rounded corners.
 */
public class ImageLoader {
    public static final int SHAPE_DEFAULT = 0;
    public static final int SHAPE_CIRCLE = 1;
    public static final int SHAPE_CORNERS = 2;

    /**
     * Shared configs, one for each of the three shape constants.
     */
    public static final ImageConfig defaultConfig = new ImageConfig(SHAPE_DEFAULT);
    public static final ImageConfig circleConfig = new ImageConfig(SHAPE_CIRCLE);
    public static final ImageConfig cornersConfig = new ImageConfig(SHAPE_CORNERS);

    public static class ImageConfig {
        /**
         * Any value other than SHAPE_DEFAULT and SHAPE_CIRCLE is drawn with rounded corners.
         */
        final int shape;

        public ImageConfig(int shape) {
            this.shape = shape;
        }
    }

    public static void load(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    public static void load(ImageView imageView, String url) {
        load(imageView, url, defaultConfig, null);
    }

    public static void load(ImageView imageView, String url, ImageConfig config) {
        load(imageView, url, config, null);
    }

    public static void load(ImageView imageView, String url, ImageConfig config, final LoaderListener listener) {
        Context context = imageView.getContext();
        BitmapRequestBuilder<String, Bitmap> builder = Glide.with(context).load(url).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE);
        // config must not be null, since its shape is read directly.
        if (config.shape != SHAPE_DEFAULT) {
            builder = builder.transform(new ShapeTransformation(context, config.shape));
        }
        into(builder, imageView, listener);
    }

    public static void loadImageWithHighPriority(String url, ImageView imageView, final BitmapLoadingListener listener) {
        BitmapRequestBuilder<String, Bitmap> builder = Glide.with(imageView.getContext()).load(url).asBitmap()
                .priority(Priority.HIGH);
        // A null listener stays null, so into adds no RequestListener; otherwise errors are passed
        // on without the exception.
        into(builder, imageView, listener == null ? null : new LoaderListener() {
            @Override
            public void onSuccess(Bitmap data) {
                listener.onSuccess(data);
            }

            @Override
            public void onError(Exception e) {
                listener.onError();
            }
        });
    }

    /** Loads into the view, telling the listener (if any) how it went. */
    private static void into(BitmapRequestBuilder<String, Bitmap> builder, ImageView imageView, final LoaderListener listener) {
        if (listener != null) {
            // Both callbacks return false, so Glide still sets the bitmap or error state on the
            // view after the listener runs.
            builder = builder.listener(new RequestListener<String, Bitmap>() {
                @Override
                public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                    listener.onError(e);
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target,
                                               boolean isFromMemoryCache, boolean isFirstResource) {
                    listener.onSuccess(resource);
                    return false;
                }
            });
        }
        builder.into(imageView);
    }

    private static class ShapeTransformation extends BitmapTransformation {
        private final int shape;

        ShapeTransformation(Context context, int shape) {
            super(context);
            this.shape = shape;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // size is the shorter side. For a 200x100 bitmap, a circle uses a 100x100 canvas with
            // radius 50 centred at (50, 50); corners keep 200x100 with a radius of 100 / 10 = 10.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int width = shape == SHAPE_CIRCLE ? size : toTransform.getWidth();
            int height = shape == SHAPE_CIRCLE ? size : toTransform.getHeight();
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader starts at the bitmap's origin, so a circle shows the top-left square of a
            // non-square source.
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            Canvas canvas = new Canvas(result);
            if (shape == SHAPE_CIRCLE) {
                canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
            } else {
                float radius = size / 10f;
                canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            }
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id in the cache key, so circle and corner results for the same url
            // are cached separately.
            return "ImageLoader.shape" + shape;
        }
    }
}
