/*
 * Lets the member view their current avatar, pick a new one from the gallery, compress it, upload
 * it and save the current one to the phone's gallery. initPresenter shows the current image and
 * sets a cancelled result. Picking a photo goes through a permission check, then GallerySelector
 * with request code 0xf0. onActivityResult compresses the chosen file with Luban and hands it to
 * the presenter. When the presenter reports the new image name, onImageUploadSuccess stores it in
 * the binding, returns it under TAG_FILE with RESULT_OK and pops the page.
 */
package cn.edu.dalsano.ui.member;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.edu.dalsano.R;
import cn.edu.dalsano.databinding.FragmentSettingsChangeAvatarBinding;
import cn.edu.dalsano.presenter.member.IMemberInfoContract;
import cn.edu.dalsano.ui.common.BaseBindingFragment;
import cn.edu.dalsano.ui.common.GallerySelector;
import cn.edu.dalsano.ui.common.ImageUtils;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.tools.UriUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 更换用户头像
 */
public class Settings_ChangeAvatarFragment extends BaseBindingFragment<FragmentSettingsChangeAvatarBinding> implements IMemberInfoContract.ImgUploadView {

    /**
     * Extra key for the uploaded image name in the fragment result; callers read it back through
     * getImage.
     */
    private static final String TAG_FILE = "TAG_FILE";

    private IMemberInfoContract.ImageUploadPresenter presenter;

    /**
     * Camera and storage permissions are checked together, so the explanation dialog appears
     * unless both are granted.
     */
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void initPresenter() {
        presenter = new IMemberInfoContract.ImageUploadPresenter(this);
        getBinder().setImg(MemberHelper.get().getHeadImg());
        // RESULT_CANCELED is set up front, so leaving without a successful upload reports no change.
        // onImageUploadSuccess replaces it with RESULT_OK.
        setFragmentResult(Activity.RESULT_CANCELED, null);
    }

    /**
     * Reads the image name that onImageUploadSuccess put in the result intent. It returns null
     * when the extra is absent, and the intent must not be null.
     */
    public static String getImage(Intent data) {
        return data.getStringExtra(TAG_FILE);
    }

    @Override
    public void initListeners() {
        getBinder().btnChangeImage.setOnClickListener(this::launcGallery);
        getBinder().btnSaveFile.setOnClickListener(this::saveFile);
        getBinder().btnExit.setOnClickListener(this::exitPage);
    }

    private void saveFile(View view) {
        // The binding holds only the image name, so the download address is built by adding the
        // host prefix; with no name there is nothing to save.
        String url = "http://cdn.live-app.example/" + getBinder().getImg();
        if (StringUtils.isEmpty(getBinder().getImg()))
            return;
        // downloadOnly fetches the file into Glide's cache without decoding it. preload then
        // starts the request with no view attached.
        Glide.with(this)
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its default failure handling;
                        // the user is not told.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        ImageUtils.saveBmp2Gallery(getContext(), resource);
                        // Returning true marks the ready event as handled once the cached file has
                        // been handed to the gallery helper.
                        return true;
                    }
                })
                .preload();
    }

    private void exitPage(View view) {
        this.popBackStack();
    }

    private void launcGallery(View view) {
        // Without both permissions, a dialog asks first. Only "同意" goes on to the system
        // permission request, and the gallery opens only from that request's callback.
        if (!PermissionUtils.isGranted(PERMISSIONS)) {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext());
            builder.setTitle("提醒");
            builder.setMessage("更换头像需要使用相机和相册权限，是否同意？");
            builder.addAction("拒绝", (dialog, index) -> dialog.dismiss());
            builder.addAction("同意", (dialog, index) -> {
                dialog.dismiss();
                requestPermission(0, PERMISSIONS, "您需要同意以上这些权限，才能访问相册", request -> GallerySelector.launchGallery(this, 0xf0));
            });
            builder.show();
            return;
        }
        // The request code 0xf0 must match the one checked in onActivityResult, or the picked
        // image is ignored.
        GallerySelector.launchGallery(this, 0xf0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results with no intent end here with nothing uploaded.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            if (requestCode == 0xf0) {
                //加入压缩功能
                File image = UriUtils.uri2File(data.getData());
                // ignoreBy(500) leaves files under about 500 KB uncompressed. The filter keeps
                // GIFs and empty paths out of compression.
                Luban.with(getContext())
                        .load(image)
                        .ignoreBy(500)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // Upload starts only after compression reports success. The result
                                // comes back through onImageUploadSuccess.
                                presenter.uploadImage(file, 0);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On a compression error nothing is uploaded and the user is asked
                                // to pick again.
                                showFailed("图片处理失败，请重新选择");
                            }
                        }).launch();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings_change_avatar;
    }

    @Override
    public void onImageUploadSuccess(String imgName) {
        // An empty name from the server leaves the page open and keeps the cancelled result.
        if (StringUtils.isEmpty(imgName))
            return;
        getBinder().setImg(imgName);
        Intent intent = new Intent();
        intent.putExtra(TAG_FILE, imgName);
        // RESULT_OK replaces the cancelled result from initPresenter. The popBackStack that
        // follows delivers it to the caller.
        setFragmentResult(Activity.RESULT_OK, intent);
        popBackStack();
    }
}
