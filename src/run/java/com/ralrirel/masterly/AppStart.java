package com.ralrirel.masterly;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, with Robolectric as the host and the stub server as its
 * backend: the launcher activity from the manifest, twice with the same stored data. It prints
 * each screen the app reaches on its own, by name with its visible texts, and taps nothing.
 * Run it with the README's start command.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("-- first start --");
        launch();
        System.out.println("-- second start --");
        launch();
    }

    /** Launches the manifest's launcher activity and follows the screens it opens by itself. */
    private void launch() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().visible().get();
        while (activity != null) {
            Activity shown = activity;
            // The app waits (the splash's 2 s) and loads from the server: let time pass until it
            // opens the next screen or stops changing.
            String texts = "";
            for (int quiet = 0; quiet < 15 && shadowOf(app()).peekNextStartedActivity() == null; ) {
                Thread.sleep(200);
                idle();
                String now = texts(shown.getWindow().getDecorView());
                quiet = now.equals(texts) ? quiet + 1 : 0;
                texts = now;
            }
            System.out.println("[" + shown.getClass().getSimpleName() + "]" + texts);
            Intent next = shadowOf(app()).getNextStartedActivity();
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().visible().get();
        }
    }

    private static String texts(View view) {
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() == 0 ? "" : "\n  " + text;
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
