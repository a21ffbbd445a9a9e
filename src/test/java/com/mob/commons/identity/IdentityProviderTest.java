/*
 * Tests IdentityProvider against a fake ContentProvider registered at the authority of the URI
 * that StringTable.get(124) returns. The fake answers one row per key from a static map and
 * records every key asked for, so tests can count look-ups to see caching. device resets both
 * statics and builds a fresh IdentityProvider before each test. row seeds a value with its expiry
 * and status, asked counts the queries for a key, and refresh sends the broadcast that makes the
 * provider reread a named value.
 */
package com.mob.commons.identity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.mob.commons.StringTable;
import com.ralrirel.masterly.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Identifiers read from the device's provider, cached, refreshed by its broadcast. */
public class IdentityProviderTest extends AppTest {

    /** The device's identifier provider: one row a key (value, expiry, status), look-ups counted. */
    public static class Provider extends ContentProvider {
        /**
         * Static so that the instance Robolectric creates and the test share them; device clears
         * both before each test.
         */
        static final Map<String, Object[]> rows = new HashMap<>();
        static final List<String> asked = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The key is recorded even when no row exists, so a miss still counts as a look-up.
            asked.add(args[0]);
            Object[] row = rows.get(args[0]);
            // A missing key gives a null cursor rather than an empty one;
            // noCursorLeavesTheLimitFlagOne depends on this.
            if (row == null) {
                return null;
            }
            // The three columns line up with the array order row() stores: value, expiry, status.
            MatrixCursor cursor = new MatrixCursor(new String[] {StringTable.get(126), StringTable.get(130), StringTable.get(119)});
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private IdentityProvider identity;

    @Before
    public void device() {
        Provider.rows.clear();
        Provider.asked.clear();
        Robolectric.setupContentProvider(Provider.class, Uri.parse(StringTable.get(124)).getAuthority());
        identity = new IdentityProvider(app());
    }

    private static void row(int key, String value, long expiry, int status) {
        Provider.rows.put(StringTable.get(key), new Object[] {value, expiry, status});
    }

    private static int asked(int key) {
        return Collections.frequency(Provider.asked, StringTable.get(key));
    }

    private static void refresh(String pkg, int key) {
        ArrayList<String> pkgs = new ArrayList<>(Collections.singletonList(pkg));
        // The intent carries an int extra of 2, a one-package list and the key's name, and
        // receivers must hold the StringTable.get(132) permission.
        app().sendBroadcast(new Intent(StringTable.get(131)).putExtra(StringTable.get(127), 2)
                .putStringArrayListExtra(StringTable.get(128), pkgs).putExtra(StringTable.get(129), StringTable.get(key)),
                StringTable.get(132));
        // Receivers run on the main looper, so idling delivers the broadcast before the next read.
        idle();
    }

    @Test
    public void valueIsCachedUntilItsExpiry() throws Exception {
        row(75, "oaid-1", System.currentTimeMillis() + 2000, 1000);
        assertEquals("oaid-1", identity.getOaid());
        row(75, "oaid-2", 0, 1000);
        // The cached oaid-1 is still within its 2 s expiry, so the new row is not read.
        assertEquals("oaid-1", identity.getOaid());
        // A single query for key 75 proves the second get came from the cache.
        assertEquals(1, asked(75));
        // 2.1 s passes the 2 s expiry, so the next get queries again and sees oaid-2.
        Thread.sleep(2100);
        assertEquals("oaid-2", identity.getOaid());
    }

    @Test
    public void refreshBroadcastForThisPackageRereadsTheNamedValue() {
        long later = System.currentTimeMillis() + 60000;
        row(71, "imei-1", later, 1001);
        row(125, "0", later, 1000);
        // The broadcast requires this permission of its receivers, so the app is granted it.
        shadowOf(app()).grantPermissions(StringTable.get(132));
        assertEquals("imei-1", identity.getImei());
        row(71, "imei-2", later, 1000);
        // A refresh naming another package leaves the cached imei-1 in place.
        refresh("other.package", 71);
        assertEquals("imei-1", identity.getImei());
        // Naming this app's package makes key 71 be reread well before its 60 s expiry.
        refresh(app().getPackageName(), 71);
        assertEquals("imei-2", identity.getImei());
    }

    @Test
    public void noCursorLeavesTheLimitFlagOne() throws Exception {
        assertNull(identity.getAndroidId());
        assertNull(identity.getSerial());
        // limitFlagHolder is private and is read by reflection; with no cursor for key 125, it
        // holds "1".
        Field flag = IdentityProvider.class.getDeclaredField("limitFlagHolder");
        flag.setAccessible(true);
        assertEquals("1", ((IdentityProvider.CachedValue) flag.get(identity)).getValue());
        // Two different getters share one look-up of key 125.
        assertEquals(1, asked(125));
    }

    @Test
    public void noContextGivesNull() {
        // A null context gives null rather than a failure.
        assertNull(new IdentityProvider(null).getOaid());
    }
}
