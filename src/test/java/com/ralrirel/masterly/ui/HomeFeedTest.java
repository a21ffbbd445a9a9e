/*
 * Drives the home feed of MainActivitys and the search screen against the stub server. It covers
 * pull to refresh and load more, the log-in prompt for guests, a sticky log-in event, liking a
 * reply, and highlighted search results. pull fakes a drag with three touch events at one
 * timestamp. waitRows waits until the adapter holds an exact row count. toBottom scrolls to the
 * last row, so an upward pull reaches the load-more edge.
 */
package com.ralrirel.masterly.ui;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.network.utils.EventData;
import com.ralrirel.masterly.AppTest;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.ui.activity.MainActivitys;
import com.ralrirel.masterly.ui.activity.StudentSoSoActivity;
import com.ralrirel.masterly.ui.login.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home feed, like and unlike, search. */
public class HomeFeedTest extends AppTest {

    /** A drag on the refresh layout: dy > 0 pulls to refresh, dy < 0 pulls to load more. */
    static void pull(View refresh, float dy) {
        long t = SystemClock.uptimeMillis();
        // All three events share the time t and x 50; only y moves, from 200 to 200 + dy.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 200 + dy, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 200 + dy, 0));
    }

    static RecyclerView waitRows(View screen, int rows) throws Exception {
        RecyclerView list = screen.findViewById(R.id.rv_refash);
        // The check is equality, not at least: waiting for 10 rows means exactly one more page of
        // 5.
        waitUntil(rows + " rows", () -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    static void toBottom(RecyclerView list) {
        // Scrolls to the last item so the list is at its end when the upward pull starts.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
    }

    @Test
    public void feedRefreshesAndAsksToLogInForMore() throws Exception {
        MainActivitys main = MainTest.main();
        View root = main.findViewById(R.id.main_container);
        RecyclerView list = waitRows(root, 5);
        ((BaseQuickAdapter) list.getAdapter()).getData().clear();
        pull(root.findViewById(R.id.refash_user_corus), 300);
        waitRows(root, 5);
        toBottom(list);
        pull(root.findViewById(R.id.refash_user_corus), -300);
        // For a guest, the load-more pull shows a dialog whose tv_open_vip button leads to
        // LoginActivity.
        View prompt = ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_vip);
        prompt.performClick();
        startNext(LoginActivity.class);
        // The guest's list still has 5 rows: no page was added.
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void loggedInLoadsMoreAndLoginEventReloads() throws Exception {
        login();
        View root = MainTest.main().findViewById(R.id.main_container);
        RecyclerView list = waitRows(root, 5);
        toBottom(list);
        pull(root.findViewById(R.id.refash_user_corus), -300);
        // For a logged-in user, the upward pull appends a second page of 5.
        waitRows(root, 10);
        EventData login = new EventData();
        login.setKey("login");
        login.setValue(1);
        // Posted sticky; the row count falling back to 5 shows the feed reloaded its first page.
        EventBus.getDefault().postSticky(login);
        waitRows(root, 5);
        // The feed changes the event's value from 1 to 2 when it handles it.
        assertEquals(2, login.getValue());
    }

    private static View firstLike(RecyclerView list) {
        idle();
        // Row 0's nested reply list; its first child holds the like control.
        RecyclerView replies = list.getChildAt(0).findViewById(R.id.rv_item_other_teacher);
        return replies.getChildAt(0).findViewById(R.id.rl_item_corpus_good);
    }

    private static void checkLike(RecyclerView list, int drawable, String count) {
        View like = firstLike(list);
        ImageView icon = like.findViewById(R.id.iv_item_corpus_good);
        // getCreatedFromResId tells which drawable resource the icon was set from.
        assertEquals(drawable, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(count, ((TextView) like.findViewById(R.id.tv_item_corpus_good_num)).getText().toString());
    }

    @Test
    public void likeAndUnlikeTeacherReply() throws Exception {
        login();
        View root = MainTest.main().findViewById(R.id.main_container);
        RecyclerView list = waitRows(root, 5);
        // The first reply starts unliked, with 3 likes.
        checkLike(list, R.drawable.good_nomer, "3");
        firstLike(list).performClick();
        checkLike(list, R.drawable.good_select, "4");
        // Gives the like request time to finish before the feed is reloaded from the server.
        Thread.sleep(500);
        ((BaseQuickAdapter) list.getAdapter()).getData().clear();
        pull(root.findViewById(R.id.refash_user_corus), 300);
        waitRows(root, 5);
        // After a full reload the reply still shows as liked with 4, so the like was stored on the
        // server.
        checkLike(list, R.drawable.good_select, "4");
        firstLike(list).performClick();
        checkLike(list, R.drawable.good_nomer, "3");
    }

    private static void search(StudentSoSoActivity so, String term, boolean enter) {
        EditText input = so.findViewById(R.id.tv_yl_soso);
        input.setText(term);
        shadowOf(so).setCurrentFocus(input);
        if (enter) {
            // Enter searches from the keyboard; otherwise the ivs_soso search icon is tapped.
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        } else {
            so.findViewById(R.id.ivs_soso).performClick();
        }
    }

    @Test
    public void searchHighlightsTermAndShowsNoData() throws Exception {
        login();
        MainTest.main().findViewById(R.id.rl_soso).performClick();
        StudentSoSoActivity so = startNext(StudentSoSoActivity.class);
        View root = so.getWindow().getDecorView();
        // The term has spaces and upper case, yet the highlight below reads "major", so the term
        // is trimmed and matched without regard to case.
        search(so, " MAJOR ", false);
        RecyclerView list = waitRows(root, 1);
        idle();
        Spanned text = (Spanned) ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_corpus_name)).getText();
        // The first ForegroundColorSpan marks the match; its range is read back as text.
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals("major", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());

        // A blank term leaves the single result in place; the sleep gives any search time to run
        // before the count is checked again.
        search(so, "   ", true);
        Thread.sleep(300);
        waitRows(root, 1);
        search(so, "zzz", true);
        // A term with no match empties the list and shows ll_no_data.
        waitUntil("the no-data view", () -> so.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
