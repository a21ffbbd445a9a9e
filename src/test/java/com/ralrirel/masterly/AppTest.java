package com.ralrirel.masterly;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.garriro.network.utils.SPUtils;
import com.ralrirel.masterly.service.PlayService;
import com.ralrirel.masterly.service.PlayTeacherService;
import com.ralrirel.masterly.ui.login.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.internal.tls.OkHostnameVerifier;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stub server runs once per JVM, and each test starts from a fresh
 * application (Robolectric) with a fresh EventBus.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final AtomicInteger phones = new AtomicInteger();

    @BeforeClass
    public static void startServer() {
        StubServer.start();
        // Android checks an HTTPS host name with OkHttp's verifier; the JVM's default refuses all.
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
    }

    @Before
    public void freshApp() throws Exception {
        bindPlayServices();
        // Robolectric renews Android's state for each test but not a library's statics: drop the
        // default bus so no subscriber or sticky event of an earlier test is left.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what the main looper has due. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until cond holds, failing after 10 s. */
    protected static void waitUntil(String what, Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (cond.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** Logs a new user in through LoginActivity and returns the stored user_id. */
    protected static String login() throws Exception {
        return login("139" + String.format("%08d", phones.incrementAndGet()));
    }

    protected static String login(final String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_phone)).setText(phone);
        login.findViewById(R.id.tv_get_code).performClick();
        waitUntil("the code to be sent", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) login.findViewById(R.id.et_code)).setText(StubServer.lastCode(phone));
        login.findViewById(R.id.tv_login_commit).performClick();
        waitUntil("the log-in", () -> login.isFinishing());
        shadowOf(app()).clearNextStartedActivities();
        return SPUtils.getInstance().getString("user_id");
    }

    /** Plays Android's part in binding: bindService then connects to the real services. */
    private static void bindPlayServices() {
        bind(PlayService.class);
        bind(PlayTeacherService.class);
    }

    private static void bind(Class<? extends Service> service) {
        Service created = Robolectric.buildService(service).create().get();
        Intent intent = new Intent(app(), service);
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(app(), service), created.onBind(intent));
    }

    /** Takes the next started activity, checks its class and starts it as Android would. */
    protected static <T extends Activity> T startNext(Class<T> expected) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static boolean loggedIn() {
        return !TextUtils.isEmpty(SPUtils.getInstance().getString("user_id"));
    }
}
