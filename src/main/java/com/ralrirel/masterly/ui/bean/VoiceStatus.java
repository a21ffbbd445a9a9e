/*
 * Maps playback states to fixed integer codes and back, finding a state either by its code or by
 * its exact constant name, and throwing ParameterCheckFailException when nothing matches.
 */
package com.ralrirel.masterly.ui.bean;

import com.ralrirel.masterly.app.ParameterCheckFailException;

public enum VoiceStatus {

    STOP(0),PLAYING(1),PAUSE(2),PREPARE(3);

    public final int value;

    private VoiceStatus(int value) {
        this.value = value;
    }

    public static VoiceStatus fromValue(int value) {
        for (VoiceStatus v: values()) {
            if (v.value == value) {
                return v;
            }
        }
        throw new ParameterCheckFailException("incorrect value " + value + " for enum VoiceStatus");
    }

    /**
     * The match is exact and case-sensitive against name(); a null name matches no constant, so it
     * throws.
     */
    public static VoiceStatus fromName(String name) {
        for (VoiceStatus v : values()) {
            if (v.name().equals(name)) {
                return v;
            }
        }
        throw new ParameterCheckFailException("incorrect name " + name + " for enum VoiceStatus");
    }
}
