/*
 * Keeps the signed-in member and a device token in a disk cache named member_account, mirrored in
 * the process-wide memory cache. A stored member with a non-empty user id counts as logged in.
 * Reads prefer the memory value and fall back to the disk value; writes go to both. The loginThen
 * variants run the action when logged in, handing the member to Consumer variants. Otherwise they
 * run an optional fallback and then call the fragment's loginOut.
 */
package cn.edu.dalsano.ui.common;

import android.text.TextUtils;

import androidx.core.util.Consumer;

import cn.edu.dalsano.repository.member.bean.Member;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.UUID;

import top.garvovio.ui.BasicFragment;

public final class MemberHelper {
    private static String TAG_MEMBER = "HELPER_SAVE_" + Member.class.getName();
    private static String TAG_TOKEN = "HELPER_TOKEN_" + Member.class.getName();
    private static CacheDiskUtils instance;
    private static CacheMemoryUtils memoryUtils;

    /**
     * Created on first use and reused after that.
     */
    private static CacheDiskUtils getInstance() {
        instance = null == instance ? CacheDiskUtils.getInstance("member_account") : instance;
        return instance;
    }

    private static CacheMemoryUtils getMemoryUtils() {
        memoryUtils = null == memoryUtils ? CacheMemoryUtils.getInstance() : memoryUtils;
        return memoryUtils;
    }

    /**
     * Empties both whole caches, not just the member and token keys. The memory side is the shared
     * default instance, so anything else stored there is dropped too. The next getToken then makes
     * a new UUID.
     */
    public static void clear() {
        getInstance().clear();
        getMemoryUtils().clear();
    }

    public static void save(Member member) {
        getInstance().put(TAG_MEMBER, member);
        getMemoryUtils().put(TAG_MEMBER, member);
    }

    public static Member get() {
        // The disk value is read on every call because it is the default argument. It is returned
        // only when memory has no entry, and it is not copied into memory.
        return getMemoryUtils().get(TAG_MEMBER, (Member) getInstance().getSerializable(TAG_MEMBER));
    }

    public static boolean isLogin() {
        Member member = get();
        // A null member and an empty user id both count as logged out.
        return null != member && !StringUtils.isEmpty(member.getUserId());
    }


    public static void loginThen(BasicFragment fragment, Runnable runnable) {
        if (isLogin()) {
            runnable.run();
            return;
        }
        fragment.loginOut();
    }

    public static void loginThen(BasicFragment fragment, Runnable runnable, Runnable otherRun) {
        if (isLogin()) {
            runnable.run();
            return;
        }
        // The fallback runs before loginOut clears the caches and opens the login screen.
        otherRun.run();
        fragment.loginOut();
    }

    public static String getToken() {
        // A missing or empty token is replaced by a random UUID saved to both caches. The same
        // token is returned from then on, until clear() wipes it.
        String token = getMemoryUtils().get(TAG_TOKEN, getInstance().getString(TAG_TOKEN));
        if (TextUtils.isEmpty(token)) {
            token = UUID.randomUUID().toString();
            getInstance().put(TAG_TOKEN, token);
            getMemoryUtils().put(TAG_TOKEN, token);
        }

        return token;
    }

    public static void loginThen(BasicFragment fragment, Consumer<Member> consumer) {
        Member member = get();
        // Same check as isLogin, done inline so the member read once is the one passed to
        // consumer.
        boolean isLogin = null != member && !StringUtils.isEmpty(member.getUserId());
        if (isLogin) {
            consumer.accept(member);
            return;
        }
        fragment.loginOut();
    }

    public static void loginThen(BasicFragment fragment, Consumer<Member> consumer, Runnable runnable) {
        Member member = get();
        boolean isLogin = null != member && !StringUtils.isEmpty(member.getUserId());
        if (isLogin) {
            consumer.accept(member);
            return;
        }
        runnable.run();
        fragment.loginOut();
    }

    /**
     * Returns "" when no member is stored. A stored member's login name is returned as is, even if
     * it is null.
     */
    public static String getLoginName() {
        Member member = get();
        if (null == member) {
            return "";
        }
        return member.getLoginName();
    }
}
