/*
 * Checks that this build reports both stream and time-lapse features disabled, and that setting
 * either mode to true still reads back false.
 */
package com.oblaza.android.cameras.dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ControlTimeLapseOnlyTest {

    @Test
    public void thisBuildDisablesBothFeaturesAndMasksTheirModes() {
        assertTrue(ControlTimeLapseOnly.isStreamFeatureDisabled());
        assertTrue(ControlTimeLapseOnly.isTimeLapseFeatureDisabled());
        ControlTimeLapseOnly.setTimeLapseMode(true);
        ControlTimeLapseOnly.setStreamsMode(true);
        assertFalse(ControlTimeLapseOnly.isTimeLapseMode());
        assertFalse(ControlTimeLapseOnly.isStreamsMode());
    }
}
