/*
 * Covers the Me tab: its profile name, the about and settings screens, nickname editing and
 * logging out. me logs in, blanks the cached name, opens tab 3 and waits until the shown name
 * equals the one login stored, which passes only once the tab has fetched the name again. Results
 * travel back by feeding each finished screen's result code and intent to the screen below it with
 * receiveResult.
 */
package com.ralrirel.masterly.ui;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.garriro.network.utils.EventData;
import com.garriro.network.utils.SPUtils;
import com.ralrirel.masterly.AppTest;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.ui.activity.AboutMeActivity;
import com.ralrirel.masterly.ui.activity.MainActivitys;
import com.ralrirel.masterly.ui.activity.MeNikeActivity;
import com.ralrirel.masterly.ui.activity.MeSettingActivity;
import com.ralrirel.masterly.ui.login.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Me, nickname, log out, about us. */
public class MeTest extends AppTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Logs in, opens the me tab and waits for the name the server holds. */
    private static MainActivitys me() throws Exception {
        login();
        // The name stored by login is kept aside and then cleared, so the wait below cannot pass
        // on the cached value.
        String name = SPUtils.getInstance().getString("name");
        SPUtils.getInstance().put("name", "");
        MainActivitys main = MainTest.main();
        MainTest.tab(main, 3);
        waitUntil("the name", () -> name.equals(text(main, R.id.tv_me_name)));
        // The tab writes the fetched name back to storage.
        assertEquals(name, SPUtils.getInstance().getString("name"));
        return main;
    }

    @Test
    public void meShowsNameSettingsAndAbout() throws Exception {
        MainActivitys main = me();
        main.findViewById(R.id.rl_click_about).performClick();
        assertEquals("关于我们", text(startNext(AboutMeActivity.class), R.id.tv_name));
        main.findViewById(R.id.rl_click_me_head).performClick();
        MeSettingActivity settings = startNext(MeSettingActivity.class);
        // Settings shows the same name as the Me tab.
        assertEquals(text(main, R.id.tv_me_name), text(settings, R.id.tv_name_setting));
    }

    @Test
    public void nicknameEmptyRefusedNewNameReturns() throws Exception {
        MainActivitys main = me();
        main.findViewById(R.id.rl_click_me_head).performClick();
        MeSettingActivity settings = startNext(MeSettingActivity.class);
        settings.findViewById(R.id.rl_set_name).performClick();
        MeNikeActivity nike = startNext(MeNikeActivity.class);
        EditText name = nike.findViewById(R.id.et_name);
        // The nickname field opens holding the current name.
        assertEquals(text(settings, R.id.tv_name_setting), name.getText().toString());
        name.setText("");
        nike.findViewById(R.id.rl_right_tv).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // A non-empty name is saved; the screen finishes after the server answers, and its result
        // updates settings, whose back button hands the name on to the Me tab.
        name.setText("小明");
        nike.findViewById(R.id.rl_right_tv).performClick();
        waitUntil("the save", nike::isFinishing);
        shadowOf(settings).receiveResult(nike.getIntent(),
                shadowOf(nike).getResultCode(), shadowOf(nike).getResultIntent());
        assertEquals("小明", text(settings, R.id.tv_name_setting));
        settings.findViewById(R.id.rl_back).performClick();
        shadowOf(main).receiveResult(settings.getIntent(),
                shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertEquals("小明", text(main, R.id.tv_me_name));
    }

    @Test
    public void logOutClearsSessionAndOpensLogin() throws Exception {
        MainActivitys main = me();
        main.findViewById(R.id.rl_click_me_head).performClick();
        // Logging out from settings finishes the main screen, empties the user id, starts
        // LoginActivity and leaves a sticky "finish" event.
        startNext(MeSettingActivity.class).findViewById(R.id.tv_exit_app).performClick();
        idle();
        assertTrue(main.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("user_id"));
        startNext(LoginActivity.class);
        assertEquals("finish", EventBus.getDefault().getStickyEvent(EventData.class).getKey());
    }
}
