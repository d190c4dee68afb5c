/*
 * Fetches an image over HTTP on a background thread and decodes it at a power-of-two sample size
 * that fits the view, or the display when the view has no size yet. The result, or null on any
 * failure, goes to a BitmapLoaderPreview on the main thread. loadImageFromStreamAndSample2 reads
 * the target size on the calling thread and starts the worker. loadSampled downloads the image and
 * decodes it in two passes.
 */
package com.loopj.android.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.oblaza.android.cameras.dialogs.BitmapLoaderPreview;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads an image from a URL into a SmartImageView, sampled down to the view's size.
 */
public final class ControlSmartImageView {

    /**
     * Off the main thread reads the URL and decodes it sampled; then, on the main thread, hands the
     * bitmap to the loader, or null when the URL, the connection, the HTTP status or the decoding
     * failed.
     */
    public static void loadImageFromStreamAndSample2(final SmartImageView im, final String url, final BitmapLoaderPreview loader) {
        // The size is read before the worker starts. A view that has not been laid out reports 0,
        // so the display size is used instead.
        int width = im.getWidth();
        int height = im.getHeight();
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = im.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        final int reqWidth = width;
        final int reqHeight = height;
        // Posting through a main-looper Handler makes onBitmapLoaded run on the UI thread
        // whichever thread called this method.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = loadSampled(url, reqWidth, reqHeight);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loader.onBitmapLoaded(im, bitmap);
                    }
                });
            }
        }).start();
    }

    private static Bitmap loadSampled(String url, int reqWidth, int reqHeight) {
        byte[] data;
        try {
            // Any exception is caught below and gives null. This covers a malformed URL, an I/O
            // failure, and a non-HTTP URL that fails the HttpURLConnection cast.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // A status other than 200 (for example 404) returns null, and the finally block
                // still disconnects.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1;) {
                    out.write(buffer, 0, n);
                }
                // The whole body is kept in memory because both decode passes need the same bytes.
                data = out.toByteArray();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the header into outWidth and outHeight and allocates no
        // pixels. Bytes that are not an image make the second decode return null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sampleSize = 1;
        // The sample size doubles while halving again still covers both required sides. For
        // 800x600 into 200x150 it goes 2, then 4, and stops because 100 < 200, so the image
        // decodes to 200x150.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

}
