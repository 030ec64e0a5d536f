/*
 * Opens the system content picker for any image type from the given fragment. The chosen image
 * returns to that fragment's onActivityResult under requestCode.
 */
package cn.edu.dalsano.ui.common;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

public class GallerySelector {

    public static void launchGallery(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(intent, requestCode);
    }

}
