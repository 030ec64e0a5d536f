/*
 * Passes each message straight to the utility library's short or long toast.
 */
package cn.edu.dalsano.utils;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 吐司提示
 */
public class ToastUtilsWrap {

    public static void showShort(String msg) {
        ToastUtils.showShort(msg);
    }

    public static void showLong(String msg) {
        ToastUtils.showLong(msg);
    }
}
