package com.mob.commons;

/**
 * Stand-in for the MobSDK commons string table (the SDK is not served). The real table hides its
 * strings from a reader; this one decodes nothing and holds no text: every index maps to an opaque
 * token of one form, shaped as a content URI, so that a provider can be registered for a look-up
 * and a column, extra, action or permission can carry a token as its name (without a dot: a
 * cursor's column look-up drops what comes before the last dot).
 */
public class StringTable {

    public static String get(int index) {
        return "content://stringtable/" + index;
    }
}
