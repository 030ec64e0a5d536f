/*
 * Hosts a screen's layout and its BasicView parts, and turns presenter feedback into QMUI tip
 * dialogs. onViewCreated starts setUp only once per fragment instance, by default after the view
 * is attached. onResume and onPause are passed on to each registered BasicView. At most one
 * loading dialog is held at a time, and any tip closes it first. A permission request keeps one
 * pending rationale and callback, and onRequestPermissionsResult uses them.
 */
package top.garvovio.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import top.garvovio.intf.IBaseView;

/**
 * Base of every screen: inflates getLayoutId, then runs initPresenter, initListeners,
 * initRecyclerView and initData once, and shows the presenters' feedback as tip dialogs.
 */
public abstract class BasicFragment extends QMUIFragment implements IBaseView, IViewEventChannel {
    /**
     * Milliseconds a tip dialog stays up before it closes and its follow-up runs.
     */
    private static final int TIP_DURATION = 1500;
    /**
     * BasicViews built into this screen, each kept once, in the order they were added.
     */
    private final List<BasicView> basicViews = new ArrayList<>();
    private boolean isInitView;
    private QMUITipDialog loadingDialog;
    /**
     * Set by requestPermission and read when the result arrives; a second request before the first
     * answer replaces both.
     */
    private String permissionRationale;
    private OnPermissionGranted permissionGranted;

    public interface OnPermissionGranted {
        void onGranted(int requestCode);
    }

    protected abstract int getLayoutId();

    @Override
    protected View onCreateView() {
        // Inflated with no parent, so the layout root's own layout params are not applied from a
        // container here.
        return LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
    }

    /**
     * true: the init steps wait until the view is attached.
     */
    protected boolean isDelayInitView() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is kept in the back stack, so it is set up only once.
        if (isInitView) return;
        isInitView = true;
        // Posting puts setUp on the view's queue, so it runs once the view is attached; a subclass
        // that returns false from isDelayInitView runs it straight away inside onViewCreated.
        if (isDelayInitView()) view.post(this::setUp);
        else setUp();
    }

    /**
     * The presenter exists before listeners and lists are set up, and initData runs last so it can
     * use all three.
     */
    private void setUp() {
        initPresenter();
        initListeners();
        initRecyclerView();
        initData();
    }

    public void initPresenter() {
    }

    public void initListeners() {
    }

    public void initRecyclerView() {
    }

    public void initData() {
    }

    /**
     * Back pressed: true when handled here, false to go back.
     */
    public boolean onPressed() {
        return false;
    }

    @Override
    protected void onBackPressed() {
        // onPressed returning true consumes the press; false keeps QMUIFragment's default
        // handling.
        if (!onPressed()) super.onBackPressed();
    }

    /**
     * New arguments for this screen while it is showing.
     */
    public void onArgumentsUpdated(Bundle arguments) {
    }

    @Override
    public void onBasicViewEvent(int tag, Object... values) {
    }

    void addBasicView(BasicView view) {
        // The contains check keeps a view that is built twice from getting each lifecycle call
        // twice.
        if (!basicViews.contains(view)) basicViews.add(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        for (BasicView view : basicViews) view.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        for (BasicView view : basicViews) view.onPause();
    }

    @Override
    public void showLoading(String msg, boolean cancelable) {
        // Closing the previous dialog first means a second showLoading replaces it rather than
        // stacking; with no context nothing is shown and loadingDialog stays null.
        cancelLoading();
        if (getContext() == null) return;
        loadingDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create(cancelable);
        loadingDialog.show();
    }

    @Override
    public void cancelLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
        // Nulling the field makes a second call do nothing.
        loadingDialog = null;
    }

    @Override
    public void showTips(String msg) {
        showTips(msg, null);
    }

    public void showTips(String msg, Runnable after) {
        tip(QMUITipDialog.Builder.ICON_TYPE_INFO, msg, after);
    }

    public void showSuccess(String msg) {
        showSuccess(msg, null);
    }

    public void showSuccess(String msg, Runnable after) {
        tip(QMUITipDialog.Builder.ICON_TYPE_SUCCESS, msg, after);
    }

    @Override
    public void showFailed(String msg) {
        tip(QMUITipDialog.Builder.ICON_TYPE_FAIL, msg, null);
    }

    /**
     * The tip takes the place of a loading dialog; it closes after TIP_DURATION ms, then after runs.
     */
    private void tip(int iconType, String msg, Runnable after) {
        cancelLoading();
        Context context = getContext();
        // With no context no tip is shown and after never runs.
        if (context == null) return;
        QMUITipDialog dialog = new QMUITipDialog.Builder(context).setIconType(iconType).setTipWord(msg).create();
        dialog.show();
        // The close is posted on the main looper; after runs only if the fragment is still added
        // when the 1500 ms have passed, so it does not act on a screen that has left.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            dialog.dismiss();
            if (after != null && isAdded()) after.run();
        }, TIP_DURATION);
    }

    @Override
    public void serviceError() {
    }

    @Override
    public void serviceNoData() {
    }

    /**
     * Asks for the permissions; granted runs when all are granted, else the rationale is shown.
     */
    public void requestPermission(int requestCode, String[] permissions, String rationale, OnPermissionGranted granted) {
        permissionRationale = rationale;
        permissionGranted = granted;
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array (the request was cancelled) counts as denied; otherwise every
        // entry must be PERMISSION_GRANTED, e.g. {GRANTED, DENIED} gives false and the rationale
        // is shown as a failure tip.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        if (granted) permissionGranted.onGranted(requestCode);
        else showFailed(permissionRationale);
    }
}
