/*
 * Starts loading a camera's preview image from a URL into a SmartImageView. Both public loadImage
 * overloads funnel into one private loadImage, which passes the request to loadRealPreview1. Only
 * when usePreviewsMode is false does it reach ControlSmartImageView.loadImageFromStreamAndSample2,
 * paired with a BitmapLoaderPreview built from the camera description and the bad-image callback.
 * A separate helper turns the no-preview drawable resource into a Bitmap.
 */
package com.oblaza.android.cameras.dialogs;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

import com.loopj.android.image.ControlSmartImageView;
import com.loopj.android.image.SmartImageView;
import com.vision.cameras.colorado.R;
import com.oblaza.android.cameras.commands.BadImageCallback;
import com.oblaza.android.cameras.core.CameraDescription;
import com.oblaza.android.cameras.impl.ControlCamerasUtil;

public final class ControlLoadPreviewImage {
    public static void loadImage(final CameraDescription cd, SmartImageView im, String url,
            final BadImageCallback badImageCallback) {
        // usePreviewsMode defaults to false here, so this form always asks for the real preview.
        loadImage(cd, im, url, false, true, badImageCallback);
    }
    
    public static void loadImage(final CameraDescription cd, SmartImageView im, String url, boolean usePreviewsMode,
            final BadImageCallback badImageCallback) {
        loadImage(cd, im, url, usePreviewsMode, true, badImageCallback);
    }

    private static void loadImage(final CameraDescription cd, final SmartImageView im, String url, boolean usePreviewsMode, boolean loadingGifAnimation,
            BadImageCallback badImageCallback) {
        // try to load preview1 if "usePreviewsMode" is disabled (by default).
        loadRealPreview1(cd, im, url, usePreviewsMode, badImageCallback);
    }

    static void loadRealPreview1(CameraDescription cd, final SmartImageView im, String url, boolean usePreviewsMode,
            BadImageCallback badImageCallback) {
        // When true, the call returns without starting any load, so the view keeps what it already
        // shows and the callback is never passed on.
        if (usePreviewsMode) {
            // go nowhere, don't searching additional preview...
        } else {
            loadRealPreview(cd, im, url, badImageCallback);
        }
    }

    private static void loadRealPreview(CameraDescription cd, final SmartImageView im, String url,
            final BadImageCallback badImageCallback) {
        ControlSmartImageView.loadImageFromStreamAndSample2(im, url, new BitmapLoaderPreview(cd, badImageCallback));
    }

    static Bitmap getBitmapDrawableDefaultNoImage(Context ctx) {
        return ControlCamerasUtil.drawableToBitmap(ContextCompat.getDrawable(ctx, R.drawable.no_preview_image_found));
    }

}
