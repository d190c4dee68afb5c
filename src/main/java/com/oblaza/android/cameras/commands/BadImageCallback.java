/*
 * Receives the CameraDescription of a camera whose preview could not be loaded.
 */
package com.oblaza.android.cameras.commands;

import com.oblaza.android.cameras.core.CameraDescription;

/**
 * Told when a camera's preview could not be shown.
 */
public interface BadImageCallback {
    void onBadImage(CameraDescription cd);
}
