/*
 * Checks that each DialogUtils helper shows an AlertDialog holding the passed view, with the
 * gravity and size this test expects for it. One test builds an activity, then passes each helper
 * a new view and hands the dialog to check. check asserts that the dialog is showing and that the
 * view's root is the dialog's decor view. It then compares the window's gravity, width and height,
 * and dismisses the dialog so the next helper starts with none open.
 */
package com.garriro.network.utils;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ralrirel.masterly.AppTest;
import com.ralrirel.masterly.ui.activity.AboutMeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class DialogUtilsTest extends AppTest {

    /**
     * The host activity; it must be set before view() runs, since each view is built in it.
     */
    private Activity activity;
    /**
     * The view most recently passed to a helper; check compares its root with the dialog's decor
     * view, so view() must be called once for each helper call.
     */
    private View view;

    /** Each helper shows the given view, placed and sized as its comment states. */
    @Test
    public void eachHelperShowsTheViewPlacedAndSized() {
        activity = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        // Screen width in px, the base of the centered helpers' widths: on a 480 px display, 0.8
        // gives 384 and 0.85 gives 408.
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        check(DialogUtils.sharePopWindow(activity, view()), Gravity.BOTTOM, MATCH_PARENT, WRAP_CONTENT);
        check(DialogUtils.sharePopWindowMoney(activity, view()), Gravity.BOTTOM, MATCH_PARENT, WRAP_CONTENT);
        check(DialogUtils.sharePopWindow1(activity, view()), Gravity.BOTTOM, MATCH_PARENT, WRAP_CONTENT);
        check(DialogUtils.defult(activity, view()), Gravity.BOTTOM, MATCH_PARENT, MATCH_PARENT);
        check(DialogUtils.defult1(activity, view()), Gravity.BOTTOM, MATCH_PARENT, WRAP_CONTENT);
        check(DialogUtils.defultCenter(activity, view()), Gravity.CENTER, (int) (width * 0.8), WRAP_CONTENT);
        check(DialogUtils.defultCenter1(activity, view()), Gravity.CENTER, (int) (width * 0.85), WRAP_CONTENT);
        // defultTop is checked apart because it also offsets its content; check still runs last,
        // so this dialog is dismissed too.
        AlertDialog top = DialogUtils.defultTop(activity, view());
        // The content sits 100 px up inside the decor view.
        assertEquals(-100, top.getWindow().getDecorView().getPaddingTop());
        check(top, Gravity.TOP, WRAP_CONTENT, WRAP_CONTENT);
    }

    private View view() {
        return view = new View(activity);
    }

    private void check(AlertDialog dialog, int gravity, int width, int height) {
        assertTrue(dialog.isShowing());
        // assertSame proves that the given view, not some other one, ended up inside this dialog's
        // window.
        assertSame(dialog.getWindow().getDecorView(), view.getRootView());
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        assertEquals(gravity, lp.gravity);
        assertEquals(width, lp.width);
        assertEquals(height, lp.height);
        dialog.dismiss();
    }
}
