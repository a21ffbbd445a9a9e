/*
 * Runs the app's network calls against the stub server: a refused log-in, the keyword search of
 * WanService.getCorus, and liking then unliking a reply. fetch and like compose each call with
 * RxResultHelper.handleResult and RxSchedulersHelper.io_main, as the screens do. Each subscribes
 * with an RxObserver that stores the delivered value. Each then idles the main looper through
 * waitUntil until that value arrives, failing after 10 s.
 */
package com.ralrirel.masterly.app;

import android.widget.TextView;

import com.ralrirel.masterly.AppTest;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.rxjava.RxObserver;
import com.ralrirel.masterly.rxjava.RxResultHelper;
import com.ralrirel.masterly.rxjava.RxSchedulersHelper;
import com.ralrirel.masterly.ui.bean.StudentCorusBean;
import com.ralrirel.masterly.ui.bean.StudentCorusBean.TopicsBean;
import com.ralrirel.masterly.ui.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WanServiceTest extends AppTest {

    @Test
    public void wrongCodeShowsServersMessageAndStoresNothing() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_phone)).setText("13700000001");
        login.findViewById(R.id.tv_get_code).performClick();
        waitUntil("the code", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code the stub server issued for this phone; the code typed below is chosen to differ
        // from it.
        String code = StubServer.lastCode("13700000001");
        ((TextView) login.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.tv_login_commit).performClick();
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open and loggedIn stays false, so nothing from the refused log-in is
        // stored.
        assertFalse(login.isFinishing());
        assertFalse(loggedIn());
    }

    @Test
    public void keywordSearchGivesOnlyMatchingTopics() throws Exception {
        // The term is upper case while the check below lowercases the text, so the search must
        // ignore case.
        StudentCorusBean found = fetch(WanService.getCorus(0, "TRAVEL"));
        // An empty result would pass the loop below without checking anything, so at least one
        // topic is required.
        assertFalse(found.getTopics().isEmpty());
        for (TopicsBean t : found.getTopics()) {
            // A topic counts as matching if the term is in its name, assist_en, theme name or any
            // reply's sentence; all of these are joined before the check.
            StringBuilder text = new StringBuilder(t.getName() + t.getAssist_en() + t.getTheme_name());
            for (TopicsBean.TeachersBean r : t.getTeachers()) {
                for (TopicsBean.TeachersBean.SentencesBean s : r.getSentences()) {
                    text.append(s.getSentence());
                }
            }
            // The joined text is the failure message, so it shows which topic lacked the term.
            assertTrue(text.toString(), text.toString().toLowerCase().contains("travel"));
        }
    }

    @Test
    public void likeThenUnlikeRestoresTheCount() throws Exception {
        // A freshly logged-in user, whose first reply must start unliked, as asserted below.
        login();
        TopicsBean topic = fetch(WanService.getCorus(0)).getTopics().get(0);
        // The first reply's like count before the like; liking adds one and unliking takes it back
        // off.
        int count = topic.getTeachers().get(0).getLike_count();
        assertEquals(0, topic.getTeachers().get(0).getIs_like());
        // Type 1 likes and type 0 unlikes, as the counts asserted after each call show.
        like(1, topic);
        TopicsBean.TeachersBean liked = fetch(WanService.getCorus(0)).getTopics().get(0).getTeachers().get(0);
        assertEquals(count + 1, liked.getLike_count());
        assertEquals(1, liked.getIs_like());
        like(0, topic);
        TopicsBean.TeachersBean unliked = fetch(WanService.getCorus(0)).getTopics().get(0).getTeachers().get(0);
        assertEquals(count, unliked.getLike_count());
        assertEquals(0, unliked.getIs_like());
    }

    /** Composed as UserCorpusAdapter does: the result first, then the schedulers. */
    private static void like(int type, TopicsBean topic) throws Exception {
        AtomicReference<String> done = new AtomicReference<>();
        // The request names the topic id and the first reply's teacher_id, both as strings.
        WanService.getGood(type, topic.getId() + "", topic.getTeachers().get(0).getTeacher_id() + "")
                .compose(RxResultHelper.handleResult())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RxObserver<String>() {
                    @Override
                    public void _onNext(String s) {
                        done.set(s);
                    }
                });
        // Any value reaching _onNext means the call succeeded; otherwise done stays null and
        // waitUntil fails after 10 s.
        waitUntil("the like", () -> done.get() != null);
    }

    /** Makes the call as the screens compose it and waits for its data. */
    private static <T> T fetch(Observable<BaseResponse<T>> call) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        // Here the schedulers come before handleResult, the reverse of like's order.
        call.compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<T>() {
                    @Override
                    public void _onNext(T t) {
                        result.set(t);
                    }
                });
        waitUntil("the reply", () -> result.get() != null);
        return result.get();
    }
}
