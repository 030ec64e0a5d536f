package cn.edu.dalsano.ui.tools;

import android.net.Uri;

import java.io.File;

public class UriUtils {

    /**
     * A file: uri gives its path; a content: uri gives the file behind it, or a copy of its stream
     * in the cache dir.
     */
    public static File uri2File(Uri uri) {
        return com.blankj.utilcode.util.UriUtils.uri2File(uri);
    }
}
