package com.ralrirel.masterly.ui.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The countdown texts the rows and the players show. */
public class ActivityUtilsTest {

    @Test
    public void formatTimeTakesMillisecondsAndFormatTimeTestSeconds() {
        assertEquals("2 '5\"", ActivityUtils.formatTime(125000));
        assertEquals("0 '59\"", ActivityUtils.formatTime(59999));
        assertEquals("2 '5\"", ActivityUtils.formatSeconds(125));
    }
}
