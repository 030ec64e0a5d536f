/*
 * Drives the settings screen reached from 我的 against the stub server: nickname and email, gender
 * and birthday, password, logout, the deletion notice, and changing or saving the avatar. settings
 * opens the screen for a fresh logged-in account, stored reads that account back from the server,
 * and edit fills the single-field editor that a row opens. Checks go both to the server's account
 * and to MemberHelper's cached member. The avatar tests feed generated JPEG images through
 * Robolectric's permission and activity-result shadows.
 */
package cn.edu.dalsano.ui.member;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.edu.dalsano.AppTest;
import cn.edu.dalsano.R;
import cn.edu.dalsano.ui.common.MemberHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import stubserver.Backend;

import static cn.edu.dalsano.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Settings, reached from the 我的 tab: avatar, nickname, e-mail, gender, birthday, password, logout, notices. */
public class SettingsTest extends AppTest {

    /** A new account, logged in, on the Settings screen opened from the 我的 tab. */
    private static Activity settings(String phone) {
        Activity activity = meTab(phone);
        click(activity.getWindow().getDecorView(), R.id.btnSettings);
        // The settings button replaces the top fragment within the same activity.
        assertTrue(top(activity) instanceof SettingsFragment);
        assertTrue(shows(activity, "设置"));
        return activity;
    }

    private static Backend.Account stored(String phone) {
        return server.backend.accounts.get(phone);
    }

    private static void edit(Activity activity, int row, String value) {
        // The row opens an editor fragment on top, and its editName field and OK button are found
        // in that new view.
        click(top(activity).getView(), row);
        View editor = top(activity).getView();
        type(editor, R.id.editName, value);
        click(editor, R.id.btnOK);
    }

    @Test
    public void editNicknameAndEmail() {
        Activity activity = settings("13800000401");
        // The spaces around 小明 are dropped before the nickname is stored.
        edit(activity, R.id.btnEditNickName, " 小明 ");
        awaitText(activity, "小明");
        assertEquals("小明", stored("13800000401").nickName);
        edit(activity, R.id.btnEmail, "ming@example.com");
        awaitText(activity, "ming@example.com");
        assertEquals("ming@example.com", stored("13800000401").email);
        // The email is updated both on the server and in MemberHelper's cached member.
        assertEquals("ming@example.com", MemberHelper.get().getEmail());
    }

    @Test
    public void changeGenderAndBirthday() {
        Activity activity = settings("13800000402");
        click(activity.getWindow().getDecorView(), R.id.btnChangeGender);
        tap(activity, "女");
        // Choosing 女 stores sex as 2.
        await("gender saved", () -> stored("13800000402").sex == 2);
        awaitText(activity, "女");

        click(activity.getWindow().getDecorView(), R.id.btnChangeBirthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 2 is March, giving 1990-03-07.
        picker.updateDate(1990, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("birthday saved", () -> "1990-03-07".equals(stored("13800000402").birthday));
        awaitText(activity, "1990-03-07");
        // Saving the birthday leaves the gender at 2.
        assertEquals(2, stored("13800000402").sex);
    }

    @Test
    public void changePasswordThenLogInWithIt() {
        Activity activity = settings("13800000403");
        click(activity.getWindow().getDecorView(), R.id.btnChangePwd);
        List<EditText> fields = new ArrayList<>();
        // Fields are gathered depth-first, and the first three are used as the old, new and
        // repeated password.
        collectFields(top(activity).getView(), fields);
        // Each row holds the old, new and repeated password, then the expected message: too short,
        // mismatch, wrong old password, and finally success.
        String[][] tries = {{"secret1", "short", "short", "请至少输入6位新密码"}, {"secret1", "newpass1", "newpass2", "两次输入密码不一致"},
                {"wrongpw", "newpass1", "newpass1", "原密码错误"}, {"secret1", "newpass1", "newpass1", "密码修改成功，请重新登陆"}};
        for (String[] attempt : tries) {
            for (int i = 0; i < 3; i++) fields.get(i).setText(attempt[i]);
            tap(activity, "确认修改");
            awaitText(activity, attempt[3]);
            // The identity comparison picks out the last row; every refused try must leave the
            // stored password at secret1.
            if (attempt != tries[3]) assertEquals("secret1", stored("13800000403").password);
        }
        await("login asked", () -> top(activity) instanceof LoginFragment);
        assertFalse(MemberHelper.isLogin());
        View login = top(activity).getView();
        logInOnScreen(login, "13800000403", "newpass1");
        awaitText(activity, "登陆成功");
        assertTrue(MemberHelper.isLogin());
    }

    private static void collectFields(View view, List<EditText> fields) {
        // A pre-order walk adds each view before its children, so the fields come out in layout
        // order.
        if (view instanceof EditText) fields.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectFields(((ViewGroup) view).getChildAt(i), fields);
        }
    }

    @Test
    public void logOut() {
        Activity activity = settings("13800000404");
        // 我的, shown again, asks for the member; the server answers only after the logout
        synchronized (server.backend) {
            activity.onBackPressed();
            idle();
            click(activity.getWindow().getDecorView(), R.id.btnSettings);
            click(activity.getWindow().getDecorView(), R.id.btnExitLogin);
        }
        awaitText(activity, "已退出登录");
        assertFalse(MemberHelper.isLogin());
        // Back on 我的, the login button shows again even though the member reply arrived after the
        // logout.
        await("back on 我的", () -> activity.findViewById(R.id.btnLogin) != null && activity.findViewById(R.id.btnLogin).isShown());
    }

    @Test
    public void accountDeletionNoticeAndVersion() {
        Activity activity = settings("13800000405");
        // The settings screen shows the app version.
        assertTrue(shows(activity, "v1.3.9"));
        click(activity.getWindow().getDecorView(), R.id.btnDestoryAccount);
        assertTrue(shows(activity, "客服电话：0000-12345678"));
        tap(activity, "了解");
        // 了解 closes the notice dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void changeAvatarFromGallery() throws IOException {
        Activity activity = settings("13800000406");
        click(activity.getWindow().getDecorView(), R.id.imgPerson);
        click(top(activity).getView(), R.id.btnChangeImage);
        // 同意 accepts the app's own prompt, after which the system permission request is made.
        tap(activity, "同意");
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // An int array of zeros is all PERMISSION_GRANTED, matching the grant made just above.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle();
        // Once permission is granted, the app starts a content picker for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File photo = new File(activity.getCacheDir(), "photo.jpg");
        // A 1600×1200 image of random pixels, seeded so every run is the same, compresses poorly
        // and gives a large JPEG. The uploaded copy must still come out smaller than that file.
        BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int x = 0; x < 1600; x++) for (int y = 0; y < 1200; y++) image.setRGB(x, y, random.nextInt());
        ImageIO.write(image, "jpg", photo);
        // Delivers the photo file's Uri as the picker's successful result.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The server stores the upload under a path starting with upload/ and saves that path as
        // the account's headImg.
        await("avatar saved", () -> stored("13800000406").headImg.startsWith("upload/"));
        String headImg = stored("13800000406").headImg;
        assertTrue(server.backend.uploads.get(headImg).length < photo.length());
        await("settings shows it", () -> top(activity) instanceof SettingsFragment && headImg.equals(MemberHelper.get().getHeadImg()));
    }

    @Test
    public void saveAvatarToGallery() throws IOException {
        ByteArrayOutputStream avatar = new ByteArrayOutputStream();
        // Writes a 64×64 all-black JPEG and stores it on the server under upload/avatar407.jpg.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", avatar);
        server.backend.uploads.put("upload/avatar407.jpg", avatar.toByteArray());
        Activity activity = settings("13800000407");
        // Sets the path on the server after settings opened, then logs in again so the logged-in
        // member carries the new headImg.
        stored("13800000407").headImg = "upload/avatar407.jpg";
        logIn("13800000407", "secret1");
        click(activity.getWindow().getDecorView(), R.id.imgPerson);
        click(top(activity).getView(), R.id.btnSaveFile);
        awaitText(activity, "图片保存成功");
        // Saving inserts the image into MediaStore's external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
    }
}
