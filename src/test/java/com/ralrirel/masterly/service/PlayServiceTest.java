/*
 * Tests the voice buttons of the home feed and of the sample-answer screen through the PlayService
 * and PlayTeacherService that AppTest binds. Shadow media info fixes each recording's length.
 * advance moves the main looper's clock so countdowns tick, and firstRow waits for a list to show
 * a row. Assertions read both services' static isPlaying flags and the countdown texts. The cases
 * cover repeated taps on one row, a reply stopping the topic, leaving the screen and a missing
 * teacher player.
 */
package com.ralrirel.masterly.service;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralrirel.masterly.AppTest;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.ui.activity.AskDetailActivity;
import com.ralrirel.masterly.ui.activity.MainActivitys;
import com.ralrirel.masterly.utils.AppTeacherCache;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlayServiceTest extends AppTest {

    @Before
    public void recordings() {
        // Android's part: the recordings' lengths (longer than the topic's 2 s, shorter than a
        // sample answer's 3 s) and the binding.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.app-media.example/student.wav"),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        // This 1500 ms length matches the sample answer stopping after 1000 + 500 ms in the last
        // test.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.app-media.example/teacher.wav"),
                new ShadowMediaPlayer.MediaInfo(1500, 0));
    }

    static void advance(int ms) {
        // idleFor moves the looper's clock forward by ms and runs whatever falls due, so each
        // advance(1000) runs one tick of a 1 s countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static View firstRow(android.app.Activity activity, int list) throws Exception {
        RecyclerView rv = activity.findViewById(list);
        // Rows appear only after the feed loads from the stub server; until then the list has no
        // children.
        waitUntil("the list", () -> rv.getChildCount() > 0);
        // Child 0 is the first row on screen, which is adapter position 0 only while the list is
        // unscrolled.
        return rv.getChildAt(0);
    }

    @Test
    public void topicRowCountsDownAndFollowsTheTapRules() throws Exception {
        MainActivitys main = Robolectric.buildActivity(MainActivitys.class).setup().get();
        View row = firstRow(main, R.id.rv_refash);
        View voice = row.findViewById(R.id.btn_voice);
        TextView text = row.findViewById(R.id.tv_voice);

        voice.performClick();
        assertTrue(PlayService.isPlaying);
        // The text starts at the topic's 2 s and drops by one each second.
        assertEquals("2\"", text.getText().toString());
        advance(1000);
        assertEquals("1\"", text.getText().toString());
        // Same row while playing: stops; again: only clears; again: plays.
        voice.performClick();
        assertFalse(PlayService.isPlaying);
        // Stopping puts the count back to its full 2.
        assertEquals("2\"", text.getText().toString());
        voice.performClick();
        assertFalse(PlayService.isPlaying);
        voice.performClick();
        assertTrue(PlayService.isPlaying);
        // The count reaching 0 ends it before the sound does.
        advance(1000);
        advance(1000);
        // Two ticks bring the count to 0 and stop playback, although the 5 s sound still has time
        // left.
        assertFalse(PlayService.isPlaying);
        assertEquals("2\"", text.getText().toString());
    }

    @Test
    public void teacherRowStopsTheTopicAndLeavingStopsIt() throws Exception {
        ActivityController<MainActivitys> controller = Robolectric.buildActivity(MainActivitys.class).setup();
        View row = firstRow(controller.get(), R.id.rv_refash);
        TextView text = row.findViewById(R.id.tv_voice);
        View teacher = ((RecyclerView) row.findViewById(R.id.rv_item_other_teacher)).getChildAt(0);
        TextView teacherText = teacher.findViewById(R.id.tv_teacher_ask);

        row.findViewById(R.id.btn_voice).performClick();
        assertTrue(PlayService.isPlaying);
        teacher.findViewById(R.id.ll_teacher_ask).performClick();
        // Tapping a reply stops the topic player and resets the topic's count to 2.
        assertFalse(PlayService.isPlaying);
        assertEquals("2\"", text.getText().toString());
        assertTrue(PlayTeacherService.isPlaying);
        // Reply counts end in a right double quote, unlike the topic's plain quote.
        assertEquals("3\u201d", teacherText.getText().toString());
        advance(1000);
        assertEquals("2\u201d", teacherText.getText().toString());

        // The first reply of the next topic is another recording, not a repeat tap: it plays.
        RecyclerView feed = controller.get().findViewById(R.id.rv_refash);
        // Brings row 1 into the layout; the idle lets it bind, so its view holder exists.
        feed.scrollToPosition(1);
        idle();
        View next = ((RecyclerView) feed.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.rv_item_other_teacher)).getChildAt(0);
        next.findViewById(R.id.ll_teacher_ask).performClick();
        assertTrue(PlayTeacherService.isPlaying);
        advance(1000);
        assertEquals("2\u201d", ((TextView) next.findViewById(R.id.tv_teacher_ask)).getText().toString());

        controller.pause().stop();
        assertFalse(PlayTeacherService.isPlaying);
        // After pause and stop, the first reply's text reads its full 3 again.
        assertEquals("3\u201d", teacherText.getText().toString());
        // Leaving for good releases both players.
        controller.destroy();
        // Once the activity is destroyed, no bound service connection remains.
        assertTrue(shadowOf(app()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void topicTapsWaitForTheTeacherPlayer() throws Exception {
        MainActivitys main = Robolectric.buildActivity(MainActivitys.class).setup().get();
        View voice = firstRow(main, R.id.rv_refash).findViewById(R.id.btn_voice);
        // As before the teacher player's binding has connected.
        AppTeacherCache.setPlayService(null);
        voice.performClick();
        voice.performClick();
        // With the cached teacher player cleared, two taps still leave the topic player idle.
        assertFalse(PlayService.isPlaying);
    }

    @Test
    public void sampleAnswerCountsInMinutesUntilTheRecordingEnds() throws Exception {
        login();
        MainActivitys main = Robolectric.buildActivity(MainActivitys.class).setup().get();
        // Tapping a row's content opens AskDetailActivity; startNext launches it and checks its
        // class.
        firstRow(main, R.id.rv_refash).findViewById(R.id.ll_item_corpus_content).performClick();
        View row = firstRow(startNext(AskDetailActivity.class), R.id.rv_ask);
        TextView text = row.findViewById(R.id.tv_voice);

        row.findViewById(R.id.btn_voice).performClick();
        // Sample answers show minutes and seconds: 0 minutes, 3 seconds.
        assertEquals("0 '3\"", text.getText().toString());
        advance(1000);
        assertEquals("0 '2\"", text.getText().toString());
        advance(500);
        // At 1500 ms the recording ends before the count reaches 0, and the text returns to its
        // full 3.
        assertFalse(PlayService.isPlaying);
        assertEquals("0 '3\"", text.getText().toString());
    }
}
