/*
 * Tests MainActivitys' bottom tab bar, the log-in gate on its tabs, leaving with two back presses
 * and the "exit_app" broadcast. main builds a resumed MainActivitys and tab clicks the tab bar's
 * child at an index and idles; other tests reuse both. Fragments are looked up by their class name
 * as tag, and a hidden fragment is one whose tab is not showing.
 */
package com.ralrirel.masterly.ui;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.ralrirel.masterly.AppTest;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.ui.activity.MainActivitys;
import com.ralrirel.masterly.ui.fragment.MeFragment;
import com.ralrirel.masterly.ui.fragment.SortFragment;
import com.ralrirel.masterly.ui.fragment.StudentCorusFragment;
import com.ralrirel.masterly.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, the log-in gate, back twice and exit_app. */
public class MainTest extends AppTest {

    static MainActivitys main() {
        return Robolectric.buildActivity(MainActivitys.class).setup().get();
    }

    static void tab(MainActivitys main, int index) {
        ((ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(index).performClick();
        idle();
    }

    /**
     * findFragmentByTag gives null for a fragment not yet added, so this is asked only about
     * fragments whose tab has already been opened.
     */
    private static boolean hidden(MainActivitys main, Class<?> fragment) {
        FragmentManager fm = main.getSupportFragmentManager();
        return fm.findFragmentByTag(fragment.getName()).isHidden();
    }

    @Test
    public void loggedOutTabOpensLoginAndStays() throws Exception {
        MainActivitys main = main();
        // Tab 2 while logged out starts LoginActivity and leaves the first tab's fragment showing.
        tab(main, 2);
        startNext(LoginActivity.class);
        assertFalse(hidden(main, StudentCorusFragment.class));
    }

    @Test
    public void loggedInTabsSwitchFragments() throws Exception {
        // With a session stored first, switching tabs starts no activity, as the null next started
        // activity shows.
        login();
        MainActivitys main = main();
        tab(main, 1);
        assertTrue(hidden(main, StudentCorusFragment.class));
        assertFalse(hidden(main, SortFragment.class));
        tab(main, 3);
        assertTrue(hidden(main, SortFragment.class));
        assertFalse(hidden(main, MeFragment.class));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void backTwiceClosesAndExitAppFinishes() throws Exception {
        MainActivitys main = main();
        // The first back press only shows a toast; the second, sent right after, finishes the
        // activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());

        MainActivitys other = main();
        // A separate instance finishes on the "exit_app" broadcast once idle has run the main
        // looper.
        app().sendBroadcast(new Intent("exit_app"));
        idle();
        assertTrue(other.isFinishing());
    }
}
