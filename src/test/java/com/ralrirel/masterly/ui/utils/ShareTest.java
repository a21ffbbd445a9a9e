/*
 * Tests sharing from the first row of the home feed and the row's teacher links. firstRow builds
 * the main screen and keeps it and the feed in fields that later assertions read, so it runs
 * before they are used. shared waits until the platform has written its PNG in the cache directory
 * and StubServer has recorded a share for the user with topic 1, share type 1 and the given type.
 * The teacher row opens a market page for its package, or that package's screen once it is
 * installed.
 */
package com.ralrirel.masterly.ui.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrirel.masterly.AppTest;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.ui.activity.MainActivitys;
import com.ralrirel.masterly.ui.fragment.StudentCorusFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends AppTest {

    /**
     * Set by firstRow and read after it.
     */
    private MainActivitys main;
    private RecyclerView feed;

    private View firstRow() throws Exception {
        main = Robolectric.buildActivity(MainActivitys.class).setup().get();
        feed = main.findViewById(R.id.rv_refash);
        // The feed fills asynchronously, so the first row exists only after this wait.
        waitUntil("the feed", () -> feed.getChildCount() > 0);
        return feed.getChildAt(0);
    }

    /** Waits for the stand-in's image of that platform and the share recorded for user. */
    private Bitmap shared(String platform, String user, int type) throws Exception {
        File png = new File(app().getCacheDir(), platform + ".png");
        waitUntil("the image", png::exists);
        waitUntil("the share recorded", () -> StubServer.shares().stream()
                .anyMatch(s -> s.userId.equals(user) && s.topicsId == 1 && s.shareType == 1 && s.type == type));
        return BitmapFactory.decodeFile(png.getPath());
    }

    @Test
    public void wechatRowButtonSharesTheRowAsAnImage() throws Exception {
        String user = login();
        View row = firstRow();
        row.findViewById(R.id.rl_share_wx).performClick();
        Bitmap image = shared("Wechat", user, 1);
        // The user has no portrait, and the topic's picture is drawn all the same.
        Field picture = StudentCorusFragment.class.getDeclaredField("bitmap");
        picture.setAccessible(true);
        assertNotNull(picture.get(main.getSupportFragmentManager().findFragmentByTag(StudentCorusFragment.class.getName())));
        // The whole row but its share bar, which a shared topic hides, at the list's width.
        assertEquals(feed.getWidth(), image.getWidth());
        assertTrue(image.getHeight() >= row.getHeight() - row.findViewById(R.id.rl_item_share).getHeight());
        // Drawn into, not blank: more than one colour.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // Any pixel differing from the first proves the image holds more than one colour.
        assertTrue(Arrays.stream(pixels).anyMatch(pixel -> pixel != pixels[0]));
    }

    @Test
    public void shareDialogChoiceSharesToThatPlatform() throws Exception {
        String user = login();
        firstRow().findViewById(R.id.rl_more_share).performClick();
        idle();
        // The dialog is found through the fragment manager by its "share_dialog" tag.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("share_dialog");
        dialog.getDialog().findViewById(R.id.tv_share_qq).performClick();
        shared("QQ", user, 3);
    }

    @Test
    public void teacherRowOpensTheTeacherAppOrItsMarketPage() throws Exception {
        View teacher = ((RecyclerView) firstRow().findViewById(R.id.rv_item_other_teacher)).getChildAt(0);
        teacher.performClick();
        // With the package absent, the click starts a view intent whose data is the market details
        // URL for the package named in its id parameter.
        Intent market = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        String pkg = market.getData().getQueryParameter("id");
        assertEquals("market://details?id=" + pkg, market.getDataString());

        PackageInfo installed = new PackageInfo();
        installed.packageName = pkg;
        // Once the package is installed, the same click starts its teacher screen directly, with
        // id 9001 and home true.
        shadowOf(app().getPackageManager()).installPackage(installed);
        teacher.performClick();
        Intent open = shadowOf(app()).getNextStartedActivity();
        ComponentName component = open.getComponent();
        assertEquals(pkg, component.getPackageName());
        assertEquals("com.kouyuxia.app.fragments.TeacherDetailFragment", component.getClassName());
        assertEquals(9001L, open.getLongExtra("id", 0));
        assertTrue(open.getBooleanExtra("home", false));
    }
}
