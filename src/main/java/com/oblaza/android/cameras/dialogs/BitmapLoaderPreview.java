/*
 * Handles the outcome of one camera's preview load. Each instance is bound to one camera and its
 * callback, and onBitmapLoaded puts either the bitmap or a placeholder into the view.
 */
package com.oblaza.android.cameras.dialogs;

import android.graphics.Bitmap;

import com.loopj.android.image.SmartImageView;
import com.oblaza.android.cameras.commands.BadImageCallback;
import com.oblaza.android.cameras.core.CameraDescription;

/**
 * Receives a camera's loaded preview: shows it, or shows the no-preview image and tells the
 * BadImageCallback when there is none.
 */
public final class BitmapLoaderPreview {
    /**
     * Passed back unchanged to the callback, so the receiver can tell which camera failed.
     */
    private final CameraDescription cd;
    private final BadImageCallback badImageCallback;

    public BitmapLoaderPreview(CameraDescription cd, BadImageCallback badImageCallback) {
        this.cd = cd;
        this.badImageCallback = badImageCallback;
    }

    /**
     * Called on the main thread; bitmap is null when the preview could not be had.
     */
    public void onBitmapLoaded(SmartImageView im, Bitmap bitmap) {
        if (bitmap != null) {
            im.setImageBitmap(bitmap);
            return;
        }
        // The placeholder is set before the callback runs, so a failed view never stays empty. The
        // callback fires only on this null path, once per failed load.
        im.setImageBitmap(ControlLoadPreviewImage.getBitmapDrawableDefaultNoImage(im.getContext()));
        badImageCallback.onBadImage(cd);
    }

}
