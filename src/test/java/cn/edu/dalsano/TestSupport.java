package cn.edu.dalsano;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.edu.dalsano.ui.common.MemberHelper;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up: one stub server for the whole run, the base-URL setting pointed at it, and ways to
 * wait for replies and read what the screen shows.
 */
public final class TestSupport {
    private static StubServer server;

    /** Starts the server once and points the app at it; call from @BeforeClass (before App starts). */
    public static StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        }
        return server;
    }

    /** Forgets the logged-in member and the first-run consent, as on a fresh install. */
    public static void freshInstall() {
        MemberHelper.clear();
        CacheDiskStaticUtils.clear();
    }

    /** Registers an account through the server's own register flow, as the app would. */
    public static void account(String phone, String password) {
        post("smsverify/sendSmsVerify.html", "{\"obj\":{\"loginName\":\"" + phone + "\",\"type\":\"1\"}}");
        post("register/register.html", "{\"obj\":{\"loginName\":\"" + phone + "\",\"passWord\":\"" + password
                + "\",\"verifyCode\":\"" + server().lastCode(phone) + "\"}}");
    }

    private static void post(String path, String data) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(("data=" + URLEncoder.encode(data, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            connection.getInputStream().readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return started;
    }

    /** Runs what is due on the main looper, including tips and toasts posted with a delay. */
    public static void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();
    }

    /** Lets the main looper run (replies arrive on it from network threads) until the condition holds. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the activity, its latest dialog or the latest toast shows the text. */
    public static void awaitText(Activity activity, String text) {
        await("\"" + text + "\" on screen", () -> shows(activity, text));
    }

    public static boolean shows(Activity activity, String text) {
        for (String shown : shownTexts(activity)) if (shown.contains(text)) return true;
        return false;
    }

    public static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) collect(toast.getView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof QMUIQQFaceView) texts.add(String.valueOf(((QMUIQQFaceView) view).getText()));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** The window of the dialog shown last. */
    public static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The fragment on top of the activity's container. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T top(Activity activity) {
        return (T) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The activity that the app started last from this one. */
    public static Activity nextActivity(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) fail("no activity started");
        try {
            return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private TestSupport() {
    }
}
