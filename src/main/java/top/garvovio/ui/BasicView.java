/*
 * Builds a sub-screen for a BasicFragment and borrows that host for everything visible. buildView
 * must run first: it records the host, registers for the host's resume and pause calls, then runs
 * initPresenter, onCreateView, onViewCreated, initListeners and initData in that order. getContext
 * and every show or navigation method read the host, so they are only usable after buildView.
 * notifyEvent reaches the host first, then each added channel in the order it was added.
 */
package top.garvovio.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.arch.QMUIFragment;

import java.util.ArrayList;
import java.util.List;

import top.garvovio.intf.IBaseView;

/**
 * A part of a screen with its own presenter. Its feedback and navigation go through the host
 * fragment, and its events to the host and the added channels.
 */
public abstract class BasicView implements IBaseView {
    private final List<IViewEventChannel> channels = new ArrayList<>();
    private BasicFragment target;
    private View view;

    /**
     * Builds the view for the host; the caller adds it to a parent.
     */
    public View buildView(BasicFragment host, ViewGroup parent) {
        // Set first, so the init steps that follow can already reach the host through getContext
        // and the show methods.
        target = host;
        host.addBasicView(this);
        // The presenter comes before the view is inflated; listeners and data come after it.
        initPresenter();
        view = onCreateView(host.getContext(), parent);
        onViewCreated(view);
        initListeners();
        initData();
        return view;
    }

    public abstract View onCreateView(Context context, ViewGroup parent);

    public void onViewCreated(View view) {
    }

    public void initPresenter() {
    }

    public void initListeners() {
    }

    public void initData() {
    }

    /**
     * Follow the host fragment's onResume and onPause.
     */
    protected void onResume() {
    }

    protected void onPause() {
    }

    public View getView() {
        return view;
    }

    public Context getContext() {
        return target.getContext();
    }

    public BasicFragment getTarget() {
        return target;
    }

    public void addViewChannel(IViewEventChannel channel) {
        channels.add(channel);
    }

    public void notifyEvent(int tag, Object... values) {
        target.onBasicViewEvent(tag, values);
        for (IViewEventChannel channel : channels) channel.onBasicViewEvent(tag, values);
    }

    public void startFragment(QMUIFragment fragment) {
        target.startFragment(fragment);
    }

    @Override
    public void showLoading(String msg, boolean cancelable) {
        target.showLoading(msg, cancelable);
    }

    @Override
    public void cancelLoading() {
        target.cancelLoading();
    }

    @Override
    public void showTips(String msg) {
        target.showTips(msg);
    }

    public void showTips(String msg, Runnable after) {
        target.showTips(msg, after);
    }

    public void showSuccess(String msg) {
        target.showSuccess(msg);
    }

    public void showSuccess(String msg, Runnable after) {
        target.showSuccess(msg, after);
    }

    @Override
    public void showFailed(String msg) {
        target.showFailed(msg);
    }

    /**
     * serviceError and serviceNoData stay local no-ops instead of going to the host, unlike the
     * other feedback calls.
     */
    @Override
    public void serviceError() {
    }

    @Override
    public void serviceNoData() {
    }

    @Override
    public void loginOut() {
        target.loginOut();
    }
}
