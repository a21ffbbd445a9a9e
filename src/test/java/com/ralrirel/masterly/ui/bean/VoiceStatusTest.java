/*
 * Checks that VoiceStatus is found by code with fromValue and by exact constant name with
 * fromName, and that both throw ParameterCheckFailException for anything else, a lower-case name
 * included.
 */
package com.ralrirel.masterly.ui.bean;

import com.ralrirel.masterly.app.ParameterCheckFailException;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** VoiceStatus by its code and by its name; anything else is refused. */
public class VoiceStatusTest {

    @Test
    public void knownCodesAndNamesMapToTheirStatus() {
        assertEquals(VoiceStatus.PREPARE, VoiceStatus.fromValue(3));
        assertEquals(VoiceStatus.PAUSE, VoiceStatus.fromName("PAUSE"));
    }

    @Test(expected = ParameterCheckFailException.class)
    public void unknownCodeIsRefused() {
        // No status has code 4.
        VoiceStatus.fromValue(4);
    }

    @Test(expected = ParameterCheckFailException.class)
    public void nameIsCaseSensitive() {
        VoiceStatus.fromName("pause");
    }
}
