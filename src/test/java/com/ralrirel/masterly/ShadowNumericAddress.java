package com.ralrirel.masterly;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Android tells a numeric address from a host name without resolving it; Robolectric's own shadow
 * resolves the name, so with the stub hosts file every name counts as an IP (and OSSClient refuses
 * an https endpoint "in IP form"). Only digits and dots, or an IPv6 literal, are numeric here.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false, minSdk = 29)
public class ShadowNumericAddress {

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        if (!address.matches("[0-9.]+|.*:.*")) {
            return null;
        }
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
