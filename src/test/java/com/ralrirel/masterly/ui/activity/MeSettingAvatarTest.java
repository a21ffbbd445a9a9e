package com.ralrirel.masterly.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.ralrirel.masterly.AppTest;
import com.ralrirel.masterly.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import stubserver.ObjectStorage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The picked image is uploaded to object storage and becomes the profile's portrait. */
public class MeSettingAvatarTest extends AppTest {

    /** Logs in, opens settings from the Me tab's head row and taps the portrait row. */
    private static MeSettingActivity pickFrom(File image) throws Exception {
        login();
        MainActivitys main = Robolectric.buildActivity(MainActivitys.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(3).performClick();
        idle();
        main.findViewById(R.id.rl_click_me_head).performClick();
        MeSettingActivity setting = startNext(MeSettingActivity.class);
        setting.findViewById(R.id.rl_set_heads).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        shadowOf(setting).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        return setting;
    }

    /** The object name of the upload, once the server's answer to the edit has come back. */
    private static String answered(MeSettingActivity setting) throws Exception {
        String url = setting.list.get(0);
        Field portrait = MeSettingActivity.class.getDeclaredField("portrait");
        portrait.setAccessible(true);
        waitUntil("the server's answer", () -> url.equals(portrait.get(setting)));
        return objectName(setting);
    }

    /** The object name that the picked image is uploaded under. */
    private static String objectName(MeSettingActivity setting) {
        return setting.list.get(0).substring("http://oss.app-media.example/".length());
    }

    @Test
    public void pickedImageIsStoredAndBecomesThePortrait() throws Exception {
        // The head's own size (48 dp at density 1), so Glide's centre crop hands on the decoded pixels.
        File image = new File(app().getCacheDir(), "avatar.png");
        Bitmap picked = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(image)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MeSettingActivity setting = pickFrom(image);
        waitUntil("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        ImageView head = setting.findViewById(R.id.head_setting);
        waitUntil("the picked image in the head", () -> head.getDrawable().getCurrent() instanceof GlideBitmapDrawable
                && ((GlideBitmapDrawable) head.getDrawable().getCurrent()).getBitmap().getPixel(0, 0) == Color.BLUE);
        String name = answered(setting);
        assertArrayEquals(Files.readAllBytes(image.toPath()), ObjectStorage.object(name));
        assertTrue(ObjectStorage.lastCallback().contains("callbackUrl"));
        setting.findViewById(R.id.rl_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertEquals(setting.list.get(0), shadowOf(setting).getResultIntent().getStringExtra("portrait"));
    }

    @Test
    public void missingFileIsReportedAndNotStored() throws Exception {
        MeSettingActivity setting = pickFrom(new File(app().getCacheDir(), "gone.jpg"));
        idle();
        assertEquals("上传失败：文件不存在", ShadowToast.getTextOfLatestToast());
        assertNull(ObjectStorage.object(objectName(setting)));
        // No profile edit is sent for an image that was never stored: the portrait stays as it was.
        Thread.sleep(1000);
        idle();
        setting.findViewById(R.id.rl_back).performClick();
        assertEquals(setting.getIntent().getStringExtra("portrait"), shadowOf(setting).getResultIntent().getStringExtra("portrait"));
    }
}
