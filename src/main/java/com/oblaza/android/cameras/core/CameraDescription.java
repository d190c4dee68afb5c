package com.oblaza.android.cameras.core;

/**
 * The camera that a preview belongs to.
 */
public class CameraDescription {
}
