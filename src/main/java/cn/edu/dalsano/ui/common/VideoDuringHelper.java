/*
 * Stores one number per file name in a disk cache named "NAMESPACE:" plus key, so clear(key) wipes
 * only that key's entries.
 */
package cn.edu.dalsano.ui.common;

import com.blankj.utilcode.util.CacheDiskUtils;

public class VideoDuringHelper {

    private static String TAG_VIDEO_TIME = "HELPER_VIDEO_TIME";

    private static CacheDiskUtils getInstance(String key) {
        return CacheDiskUtils.getInstance("NAMESPACE:" + key);
    }

    public static void clear(String key) {
        getInstance(key).clear();
    }

    public static void save(String key, String fileName, long time) {
        getInstance(key).put(fileName, time + "");
    }

    public static int get(String key, String fileName) {
        // Values are kept as strings; a name never saved reads as 0.
        return Integer.parseInt(getInstance(key).getString(fileName, "0"));
    }
}
