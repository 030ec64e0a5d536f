// Stand-in for Luban (top.zibin.luban): image compression.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses an image file off the main thread: the picture is decoded at a power-of-two sample
 * size that brings its longer side to at most MAX_SIDE px and written as a JPEG to the cache dir.
 * Files up to the ignoreBy size (KB) and paths the filter refuses are passed on as they are.
 */
public class Luban {
    private static final int MAX_SIDE = 1280, QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private File file;
        private int ignoreKb = 100;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            this.file = file;
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            this.filter = filter;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            listener.onStart();
            new Thread(() -> {
                try {
                    File result = compress();
                    main.post(() -> listener.onSuccess(result));
                } catch (Exception e) {
                    main.post(() -> listener.onError(e));
                }
            }).start();
        }

        private File compress() throws IOException {
            String path = file.getAbsolutePath();
            if ((filter != null && !filter.apply(path)) || file.length() <= ignoreKb * 1024L) return file;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) throw new IOException("cannot decode " + path);
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            }
            bitmap.recycle();
            return out;
        }
    }
}
