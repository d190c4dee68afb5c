/*
 * Lists the camera apps of this family and matches a package name to one of them.
 */
package com.vs.android.config;

import java.util.Locale;

/**
 * The camera apps of this family; each one's package is com.vision.cameras. and its name in lower case.
 */
public enum EnumForeignCamerasAndroid {
    ALASKA,
    ARIZONA,
    AUSTRIA,
    CALIFORNIA,
    COLORADO,
    CONNETICUT,
    DENMARK,
    DEUTSCHLAND,
    ESTONIA,
    FINLAND,
    FLORIDA,
    FRANCE,
    GEORGIA,
    HAWAII,
    HONGKONG,
    CROATIA,
    HUNGARY,
    ILLINOIS,
    INDIANA,
    IRELAND,
    ITALY,
    KENTUCKY,
    LATVIA,
    LITHUANIA,
    MACAU,
    MARYLAND,
    MASSACHUSETTS,
    MINNESOTA,
    MISSOURI,
    MONTANA,
    NETHERLANDS,
    NEVADA,
    NYC,
    NORTHCAROLINA,
    NORTHDAKOTA,
    NORWAY,
    OHIO,
    OREGON,
    PENNSYLVANIA,
    POLAND,
    ROMANIA,
    SINGAPORE,
    SLOVENIJA,
    SERBIA,
    SOUTHDAKOTA,
    SWEDEN,
    TAIWAN,
    TENNESSEE,
    TEXAS,
    US,
    UTAH,
    WASHINGTON,
    WASHINGTONDC,
    WISCONSIN,
    WYOMING,
    WORLDWIDE,
    INDIA,
    SOUTHCAROLINA;

    public boolean isPackage(String packageName) {
        // Lower-casing with Locale.ROOT keeps the result independent of the device locale. NYC
        // matches exactly com.vision.cameras.nyc. The match is case-sensitive, and a null
        // packageName gives false. Constant names are used verbatim, so renaming a constant
        // changes the package it matches.
        return ("com.vision.cameras." + name().toLowerCase(Locale.ROOT)).equals(packageName);
    }

}
