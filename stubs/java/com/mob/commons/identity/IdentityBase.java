package com.mob.commons.identity;

import android.content.Context;

/**
 * Stand-in for the MobSDK commons identity base (the SDK is not served): keeps the context its
 * subclass reads and declares the identifiers it serves.
 */
public abstract class IdentityBase {

    protected Context context;

    public IdentityBase(Context context) {
        this.context = context;
    }

    public abstract String getOaid();

    public abstract String getAndroidId();

    public abstract String getImei();

    public abstract String getSerial();
}
