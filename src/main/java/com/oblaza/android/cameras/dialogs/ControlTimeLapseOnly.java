/*
 * Decides, for the current build, whether the stream and time-lapse features are off by testing a
 * fixed chain of enum constants with isPackage against one package string. It also holds the
 * user's requested stream and time-lapse modes in two static flags shared across the process. The
 * getters mask those flags: a mode reads as false whenever its feature is off, however it was set.
 * Each getter call walks the matching chain again rather than caching the answer.
 */
package com.oblaza.android.cameras.dialogs;

import static com.vs.android.config.EnumForeignCamerasAndroid.*;

public final class ControlTimeLapseOnly {
    
    /**
     * Tests the constants top to bottom, and the first one whose isPackage returns true decides
     * the result. If two constants matched, the earlier line wins: with COLORADO and CROATIA both
     * matching, COLORADO comes first and the answer is true.
     */
    public static boolean isStreamFeatureDisabled() {
        if (ALASKA.isPackage("com.vision.cameras.colorado")) return true;
        if (ARIZONA.isPackage("com.vision.cameras.colorado")) return true;
        if (AUSTRIA.isPackage("com.vision.cameras.colorado")) return false;
        if (CALIFORNIA.isPackage("com.vision.cameras.colorado")) return false;
        if (COLORADO.isPackage("com.vision.cameras.colorado")) return true;
        if (CONNETICUT.isPackage("com.vision.cameras.colorado")) return true;
        if (DENMARK.isPackage("com.vision.cameras.colorado")) return true;
        if (DEUTSCHLAND.isPackage("com.vision.cameras.colorado")) return false;
        if (ESTONIA.isPackage("com.vision.cameras.colorado")) return false;
        if (FINLAND.isPackage("com.vision.cameras.colorado")) return true;
        if (FLORIDA.isPackage("com.vision.cameras.colorado")) return false;
        if (FRANCE.isPackage("com.vision.cameras.colorado")) return true;
        if (GEORGIA.isPackage("com.vision.cameras.colorado")) return true;
        if (HAWAII.isPackage("com.vision.cameras.colorado")) return true;
        if (HONGKONG.isPackage("com.vision.cameras.colorado")) return true;
        if (CROATIA.isPackage("com.vision.cameras.colorado")) return false;
        if (HUNGARY.isPackage("com.vision.cameras.colorado")) return true;
        if (ILLINOIS.isPackage("com.vision.cameras.colorado")) return true;
        if (INDIANA.isPackage("com.vision.cameras.colorado")) return true;
        if (IRELAND.isPackage("com.vision.cameras.colorado")) return true;
        if (ITALY.isPackage("com.vision.cameras.colorado")) return false;
        if (KENTUCKY.isPackage("com.vision.cameras.colorado")) return true;
        if (LATVIA.isPackage("com.vision.cameras.colorado")) return true;
        if (LITHUANIA.isPackage("com.vision.cameras.colorado")) return true;
        if (MACAU.isPackage("com.vision.cameras.colorado")) return false;
        if (MARYLAND.isPackage("com.vision.cameras.colorado")) return false;
        if (MASSACHUSETTS.isPackage("com.vision.cameras.colorado")) return true;
        if (MINNESOTA.isPackage("com.vision.cameras.colorado")) return false;
        if (MISSOURI.isPackage("com.vision.cameras.colorado")) return false;
        if (MONTANA.isPackage("com.vision.cameras.colorado")) return true;
        if (NETHERLANDS.isPackage("com.vision.cameras.colorado")) return true;
        if (NEVADA.isPackage("com.vision.cameras.colorado")) return false;
        if (NYC.isPackage("com.vision.cameras.colorado")) return false;
        if (NORTHCAROLINA.isPackage("com.vision.cameras.colorado")) return true;
        if (NORTHDAKOTA.isPackage("com.vision.cameras.colorado")) return true;
        if (NORWAY.isPackage("com.vision.cameras.colorado")) return false;
        if (OHIO.isPackage("com.vision.cameras.colorado")) return true;
        if (OREGON.isPackage("com.vision.cameras.colorado")) return true;
        if (PENNSYLVANIA.isPackage("com.vision.cameras.colorado")) return false;
        if (POLAND.isPackage("com.vision.cameras.colorado")) return false;
        if (ROMANIA.isPackage("com.vision.cameras.colorado")) return false;
        if (SINGAPORE.isPackage("com.vision.cameras.colorado")) return true;
        if (SLOVENIJA.isPackage("com.vision.cameras.colorado")) return true;
        if (SERBIA.isPackage("com.vision.cameras.colorado")) return false;
        if (SOUTHDAKOTA.isPackage("com.vision.cameras.colorado")) return true;
        if (SWEDEN.isPackage("com.vision.cameras.colorado")) return true;
        if (TAIWAN.isPackage("com.vision.cameras.colorado")) return true;
        if (TENNESSEE.isPackage("com.vision.cameras.colorado")) return false;
        if (TEXAS.isPackage("com.vision.cameras.colorado")) return true;
        if (US.isPackage("com.vision.cameras.colorado")) return false;
        if (UTAH.isPackage("com.vision.cameras.colorado")) return true;
        if (WASHINGTON.isPackage("com.vision.cameras.colorado")) return true;
        if (WASHINGTONDC.isPackage("com.vision.cameras.colorado")) return true;
        if (WISCONSIN.isPackage("com.vision.cameras.colorado")) return true;
        if (WYOMING.isPackage("com.vision.cameras.colorado")) return true;
        if (WORLDWIDE.isPackage("com.vision.cameras.colorado")) return false;
        // No constant matched, so streams count as disabled by default. INDIA and SOUTHCAROLINA
        // are not tested in this chain and would end up here.
        return true;
    }
    
    /**
     * Every listed constant disables the feature, so the only question is whether any of them
     * matches. The order does not change the answer.
     */
    public static boolean isTimeLapseFeatureDisabled() {
        if (COLORADO.isPackage("com.vision.cameras.colorado")) return true;
        if (CONNETICUT.isPackage("com.vision.cameras.colorado")) return true;
        if (HAWAII.isPackage("com.vision.cameras.colorado")) return true;
        if (INDIA.isPackage("com.vision.cameras.colorado")) return true;
        if (INDIANA.isPackage("com.vision.cameras.colorado")) return true;
        if (ILLINOIS.isPackage("com.vision.cameras.colorado")) return true;
        if (LITHUANIA.isPackage("com.vision.cameras.colorado")) return true;
        if (MINNESOTA.isPackage("com.vision.cameras.colorado")) return true;
        if (MONTANA.isPackage("com.vision.cameras.colorado")) return true;
        if (MISSOURI.isPackage("com.vision.cameras.colorado")) return true;
        if (NORTHCAROLINA.isPackage("com.vision.cameras.colorado")) return true;
        if (NORTHDAKOTA.isPackage("com.vision.cameras.colorado")) return true;
        if (OREGON.isPackage("com.vision.cameras.colorado")) return true;
        if (SINGAPORE.isPackage("com.vision.cameras.colorado")) return true;
        if (SOUTHCAROLINA.isPackage("com.vision.cameras.colorado")) return true;
        if (SOUTHDAKOTA.isPackage("com.vision.cameras.colorado")) return true;
        if (TENNESSEE.isPackage("com.vision.cameras.colorado")) return true;
        if (UTAH.isPackage("com.vision.cameras.colorado")) return true;
        if (WASHINGTON.isPackage("com.vision.cameras.colorado")) return true;
        if (WASHINGTONDC.isPackage("com.vision.cameras.colorado")) return true;
        if (WISCONSIN.isPackage("com.vision.cameras.colorado")) return true;
        if (WYOMING.isPackage("com.vision.cameras.colorado")) return true;
        if (HONGKONG.isPackage("com.vision.cameras.colorado")) return true;
        if (FINLAND.isPackage("com.vision.cameras.colorado")) return true;
        
        // Unlike the stream check, an unmatched build defaults to the feature being enabled.
        return false;
    }
    
    /**
     * Holds the requested time-lapse mode, false until set. It keeps its value even while the
     * feature is disabled, because only the getter applies the mask.
     */
    private static boolean timelapseMode;
    
    /**
     * The feature check runs first, so a stored true is hidden on builds that disable time-lapse.
     */
    public static boolean isTimeLapseMode() {
        if (isTimeLapseFeatureDisabled()) {
            return false;
        }
        return timelapseMode;
    }
    
    /**
     * Stores the value with no feature check. For example, setTimeLapseMode(true) on a build where
     * COLORADO matches still leaves isTimeLapseMode returning false, but the true is kept in the
     * field.
     */
    public static void setTimeLapseMode(boolean newValue) {
        timelapseMode=newValue;
    }
    
    /**
     * Holds the requested streams mode, false until set, and is masked by isStreamsMode in the
     * same way as timelapseMode.
     */
    private static boolean streamsMode;
    
    /**
     * Returns false whenever isStreamFeatureDisabled is true, which also covers builds that match
     * no constant in that chain.
     */
    public static boolean isStreamsMode() {
        if (isStreamFeatureDisabled()) {
            return false;
        }
        return streamsMode;
    }
    
    /**
     * Stores the value without checking the feature, so a value set while streams are disabled is
     * kept but never returned by isStreamsMode.
     */
    public static void setStreamsMode(boolean newValue) {
        streamsMode=newValue;
    }

}
