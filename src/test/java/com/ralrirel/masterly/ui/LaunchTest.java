/*
 * Drives the launch flow from WelcomeActivity under Robolectric, with the values stored through
 * SPUtils deciding the path. In the first test, where no version has been put, launch empties the
 * stored user id, records version "1.2" and opens the guide pager, whose start button finishes it
 * and starts MainActivitys. With "1.2" already stored, the user id is kept and MainActivitys
 * follows at once.
 */
package com.ralrirel.masterly.ui;

import android.support.v4.view.ViewPager;

import com.garriro.network.utils.SPUtils;
import com.ralrirel.masterly.AppTest;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.ui.activity.MainActivitys;
import com.ralrirel.masterly.ui.activity.ViewPageActivity;
import com.ralrirel.masterly.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Launch and guide pages. */
public class LaunchTest extends AppTest {

    /**
     * Builds the welcome screen through setup and returns only once it is finishing, so the caller
     * can take the screen it started with startNext.
     */
    private static void launch() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitUntil("the welcome screen to move on", welcome::isFinishing);
    }

    @Test
    public void firstStartResetsLoginAndGuidesIntoMain() throws Exception {
        // A user id is stored first so the test can see that the first start empties it.
        SPUtils.getInstance().put("user_id", "7");
        launch();
        // the timer thread stores the reset after it has started the guide
        waitUntil("the login data reset", () -> "".equals(SPUtils.getInstance().getString("user_id")));
        assertEquals("1.2", SPUtils.getInstance().getString("version"));
        ViewPageActivity guide = startNext(ViewPageActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Jumps to the pager's last page, and idle lets it settle before the start button is
        // tapped.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        idle();
        guide.findViewById(R.id.tv_guide_start).performClick();
        assertTrue(guide.isFinishing());
        startNext(MainActivitys.class);
    }

    @Test
    public void laterStartGoesToMain() throws Exception {
        SPUtils.getInstance().put("version", "1.2");
        SPUtils.getInstance().put("user_id", "7");
        launch();
        // A later start keeps the stored id, unlike the first start.
        assertEquals("7", SPUtils.getInstance().getString("user_id"));
        startNext(MainActivitys.class);
    }
}
