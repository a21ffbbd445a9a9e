/*
 * Exercises LoginActivity as reached from the main screen's tab at index 3 while logged out. tap
 * fills the phone and code fields, clicks one view and returns the latest toast, so each
 * validation case reads as input paired with its message. The tests cover the phone checks and the
 * 60-second get-code countdown against StubServer, the country code picker dialog's marking and
 * scrolling, and the agreement icon that enables the commit button next to links to the bundled
 * agreement and privacy pages.
 */
package com.ralrirel.masterly.ui;

import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garriro.network.utils.EventData;
import com.garriro.network.utils.SPUtils;
import com.ralrirel.masterly.AppTest;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.ui.activity.MainActivitys;
import com.ralrirel.masterly.ui.activity.WtHelpWebViewActivity;
import com.ralrirel.masterly.ui.login.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with the SMS code, country code picker, agreement toggle and pages. */
public class LoginTest extends AppTest {

    /** The log-in screen as the main screen's log-in gate opens it. */
    private static LoginActivity open() {
        // While logged out, the tab at index 3 leads to LoginActivity, which startNext hands back.
        MainTest.tab(MainTest.main(), 3);
        return startNext(LoginActivity.class);
    }

    private static String tap(LoginActivity login, int id, String phone, String code) {
        ((TextView) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_code)).setText(code);
        login.findViewById(id).performClick();
        // If the click shows no toast, this is still the text of an earlier one.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void checksThenCountdownThenLogIn() throws Exception {
        LoginActivity login = open();
        // The phone cases in order: empty, ten digits, eleven digits starting with 2, then a valid
        // number with a code of one space, and twelve digits on the get-code button.
        assertEquals("手机号不能为空", tap(login, R.id.tv_login_commit, "", "1"));
        assertEquals("手机号输入有误", tap(login, R.id.tv_login_commit, "1380000000", "1"));
        assertEquals("手机号输入有误", tap(login, R.id.tv_login_commit, "23800000000", "1"));
        assertEquals("验证码不能为空", tap(login, R.id.tv_login_commit, "13800000001", " "));
        assertEquals("手机号输入有误", tap(login, R.id.tv_get_code, "138000000011", ""));

        tap(login, R.id.tv_get_code, "13800000001", "");
        idle();
        TextView getCode = login.findViewById(R.id.tv_get_code);
        // The label reads 60s right after the request, before the server's answer is waited for.
        assertEquals("60s", getCode.getText().toString());
        waitUntil("the code", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Advancing the main looper's clock by five seconds moves the label from 60s to 55s while
        // it stays unclickable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("55s", getCode.getText().toString());
        assertFalse(getCode.isClickable());
        // A second code within the minute is refused, and the refusal brings the prompt back.
        tap(login, R.id.tv_get_code, "13800000001", "");
        waitUntil("the refusal", () -> "发送太频繁，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // Five more seconds after the refusal, the label is back to the prompt and clickable, long
        // before a 60-second count would have ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(login.getString(R.string.get_verification_code), getCode.getText().toString());
        assertTrue(getCode.isClickable());

        // StubServer.lastCode gives the code the server issued to this number, so the log-in is
        // accepted.
        tap(login, R.id.tv_login_commit, "13800000001", StubServer.lastCode("13800000001"));
        waitUntil("the log-in", login::isFinishing);
        assertFalse(SPUtils.getInstance().getString("user_id").isEmpty());
        assertFalse(SPUtils.getInstance().getString("access_session").isEmpty());
        startNext(MainActivitys.class);
        // A sticky EventData keyed "login" is left on the default EventBus.
        assertEquals("login", EventBus.getDefault().getStickyEvent(EventData.class).getKey());
    }

    /**
     * Taps the code row, idles so the dialog shows, and returns the dialog's list.
     */
    private static RecyclerView picker(LoginActivity login) {
        login.findViewById(R.id.ll_click_select_phone).performClick();
        idle();
        return ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_login);
    }

    private static View row(RecyclerView list, int row) {
        // findViewHolderForAdapterPosition gives null for a row not laid out, so callers scroll to
        // a row and idle before asking for it.
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    @Test
    public void pickerMarksAndScrollsToCurrentCode() throws Exception {
        LoginActivity login = open();
        RecyclerView list = picker(login);
        // Row 0 starts as the selected code.
        assertTrue(row(list, 0).findViewById(R.id.tv_phone_num).isSelected());
        list.scrollToPosition(100);
        idle();
        String value = ((TextView) row(list, 100).findViewById(R.id.tv_phone_num)).getText().toString();
        row(list, 100).performClick();
        idle();
        // Clicking row 100 copies its text into the log-in screen's code view, and the adapter is
        // no longer registered on EventBus afterwards.
        assertEquals(value, ((TextView) login.findViewById(R.id.tv_phone_num)).getText().toString());
        assertFalse(EventBus.getDefault().isRegistered(list.getAdapter()));
        // A local number of the picked country (Aruba, +297) is not held to the rule for 86.
        tap(login, R.id.tv_get_code, "5601234", "");
        waitUntil("the code", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        // On reopening, the list is scrolled so that row 100 is visible and marked as selected.
        list = picker(login);
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        assertTrue(manager.findFirstVisibleItemPosition() <= 100 && 100 <= manager.findLastVisibleItemPosition());
        assertTrue(row(list, 100).findViewById(R.id.tv_phone_num).isSelected());
    }

    /**
     * Clicks a link, expects WtHelpWebViewActivity to load the named file from the app's assets,
     * and checks that the asset has content.
     */
    private static void page(LoginActivity login, int link, String file) throws Exception {
        login.findViewById(link).performClick();
        WtHelpWebViewActivity page = startNext(WtHelpWebViewActivity.class);
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/" + file, shadowOf(web).getLastLoadedUrl());
        assertTrue(app().getAssets().open(file).available() > 0);
    }

    @Test
    public void agreementTogglesLoginButtonAndPagesLoad() throws Exception {
        LoginActivity login = open();
        TextView commit = login.findViewById(R.id.tv_login_commit);
        ImageView agree = login.findViewById(R.id.iv_is_agree);
        // The first click turns the agreement off: commit is disabled with the login_commit_nomer
        // background and the icon shows icon_agree; the second click turns it back on.
        agree.performClick();
        assertFalse(commit.isEnabled());
        assertEquals(R.drawable.login_commit_nomer, shadowOf(commit.getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_agree, shadowOf(agree.getDrawable()).getCreatedFromResId());
        agree.performClick();
        assertTrue(commit.isEnabled());
        assertEquals(R.drawable.login_commit, shadowOf(commit.getBackground()).getCreatedFromResId());
        page(login, R.id.tv_login_content, "agreement.html");
        page(login, R.id.tv_login_right, "privacy.html");
    }
}
