/*
 * Decodes an image file, inserts it into the device's media store image collection, then
 * broadcasts a media scan for the file and shows a toast with the result.
 */
package cn.edu.dalsano.ui.common;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import cn.edu.dalsano.utils.ToastUtilsWrap;

import java.io.File;

public final class ImageUtils {
    public static void saveBmp2Gallery(Context context, File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        // 把图片插入到系统图库
        ContentResolver resolver = context.getContentResolver();
        // insertImage returns null when the insert fails. In that case only the failure toast is
        // shown and no scan broadcast is sent.
        if (MediaStore.Images.Media.insertImage(resolver, bitmap, file.getName(), "") == null) {
            ToastUtilsWrap.showShort("图片保存失败");
            return;
        }
        // The scan broadcast also asks the media scanner to index the original file path.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        ToastUtilsWrap.showShort("图片保存成功");
    }
}
