package cn.edu.dalsano;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.edu.dalsano.repository.course.CourseBean;
import cn.edu.dalsano.repository.member.bean.Member;
import cn.edu.dalsano.ui.common.MemberHelper;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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

    /** Starts the server once and points the app and its image hosts at it; call from @BeforeClass (before App starts). */
    public static StubServer server() {
        if (server == null) server = StubServer.start(0);
        // A test class with its own shadows runs in another sandbox with its own server: point the app at this one.
        System.setProperty("api.base.url", server.baseUrl());
        // The image hosts fixed in the app reach the server as their HTTP proxy; loopback API calls bypass it.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /**
     * Forgets the logged-in member and the first-run consent, as on a fresh install, and the local
     * broadcast receivers of earlier tests. Tests call it before and after: a consent left behind
     * makes the next test's App start the push SDK, which fails under Robolectric.
     */
    public static void freshInstall() {
        MemberHelper.clear();
        CacheDiskStaticUtils.clear();
        try {
            java.lang.reflect.Field instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers an account through the server's own register flow, as the app would. */
    public static void account(String phone, String password) {
        post("smsverify/sendSmsVerify.html", "{\"obj\":{\"loginName\":\"" + phone + "\",\"type\":\"1\"}}");
        post("register/register.html", "{\"obj\":{\"loginName\":\"" + phone + "\",\"passWord\":\"" + password
                + "\",\"verifyCode\":\"" + server().lastCode(phone) + "\"}}");
    }

    /** Logs in through the server and keeps the member, as the login screen does. */
    public static void logIn(String phone, String password) {
        JsonObject reply = post("login/login.html", "{\"obj\":{\"loginName\":\"" + phone + "\",\"passWord\":\"" + password + "\"}}");
        Member member = new Gson().fromJson(reply.get("data"), Member.class);
        member.setLoginName(phone);
        MemberHelper.save(member);
    }

    /** Buys a whole course for the user: an order, then the payment gateway's notice that it is paid. */
    public static void buy(String phone, String courseId) {
        buy(phone, courseId, "");
    }

    /** Buys chapters (courseId "0") or a whole course (itemIds "") the same way. */
    public static void buy(String phone, String courseId, String itemIds) {
        JsonObject order = post("order/add.html", "{\"obj\":{\"loginName\":\"" + phone + "\",\"courseId\":\"" + courseId
                + "\",\"itemIds\":\"" + itemIds + "\",\"payType\":\"1\",\"isEmployPoints\":\"0\"}}");
        post("pay/notify.html", "{\"orderSn\":\"" + order.getAsJsonObject("data").get("orderSn").getAsString() + "\"}");
    }

    /** Posts one call to the server as the app does (data = the JSON text) and returns the reply. */
    public static JsonObject post(String path, String data) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(("data=" + URLEncoder.encode(data, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Fills in the login screen, agrees to the terms and taps 登录, as a user does. */
    public static void logInOnScreen(View login, String phone, String password) {
        type(login, R.id.editPhone, phone);
        type(login, R.id.editPwd, password);
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        click(login, R.id.btnLogin);
    }

    public static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return started;
    }

    /** Starts the activity that the manifest names as the launcher, as Android does. */
    public static Activity startLauncher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        try {
            return launch(Class.forName(info.activityInfo.name).asSubclass(Activity.class), main);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** A registered, logged-in user on the 我的 tab of the launcher. */
    public static Activity meTab(String phone) {
        account(phone, "secret1");
        logIn(phone, "secret1");
        CacheDiskStaticUtils.put("INIT_FLAG", "1");
        Activity activity = startLauncher();
        tap(activity, "我的");
        return activity;
    }

    /** Runs what is due now on the main looper; what is posted with a delay waits (await lets time pass). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) collect(toast.getView(), texts);
        return texts;
    }

    /** The texts shown inside one view (e.g. one page of a pager). */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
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

    /** Taps the shown view with this text: the nearest one that takes clicks, itself or a parent (a list row). */
    public static void tap(Activity activity, String text) {
        press(find(activity, text), text);
    }

    /** Taps the view with this text inside root (e.g. one screen among others in a pager). */
    public static void tap(View root, String text) {
        press(find(root, text), text);
    }

    private static void press(View view, String text) {
        if (view == null) fail("\"" + text + "\" not shown");
        // A QMUI dialog menu item takes its click in performClick, with no listener.
        while (!view.hasOnClickListeners() && !(view instanceof QMUIDialogMenuItemView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The course titles each non-empty course list under root holds, in order. */
    public static List<List<String>> courseLists(View root) {
        List<List<String>> lists = new ArrayList<>();
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof BaseQuickAdapter) {
            List<String> titles = new ArrayList<>();
            for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) root).getAdapter()).getData()) titles.add(((CourseBean) row).getTitle());
            if (!titles.isEmpty()) lists.add(titles);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) lists.addAll(courseLists(((ViewGroup) root).getChildAt(i)));
        }
        return lists;
    }

    /** The shown view with this text, in the latest dialog or the activity; null if none. */
    public static View find(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? find(dialogView(), text) : null;
        return view != null ? view : find(activity.getWindow().getDecorView(), text);
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private TestSupport() {
    }
}
