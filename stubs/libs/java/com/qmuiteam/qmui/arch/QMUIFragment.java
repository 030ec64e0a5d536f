/*
 * Stand-in for QMUI arch's QMUIFragment (com.qmuiteam:arch), not served at the version the code
 * calls: only the members the app calls. Fragments are pushed on the host activity's
 * FragmentManager (replace + back stack); a pushed fragment's result reaches the fragment that
 * started it when it is popped.
 */
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {
    public static final int RESULT_OK = Activity.RESULT_OK;
    public static final int RESULT_CANCELED = Activity.RESULT_CANCELED;

    private View baseView;
    private QMUIFragment sourceFragment;
    private int sourceRequestCode;
    private int resultCode = RESULT_CANCELED;
    private Intent resultData;

    protected abstract View onCreateView();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept while the fragment waits in the back stack, so a pop shows it as it was.
        if (baseView == null) baseView = onCreateView();
        else if (baseView.getParent() != null) ((ViewGroup) baseView.getParent()).removeView(baseView);
        return baseView;
    }

    public QMUIFragmentActivity getBaseFragmentActivity() {
        return (QMUIFragmentActivity) getActivity();
    }

    public void startFragment(QMUIFragment fragment) {
        getBaseFragmentActivity().startFragment(fragment);
    }

    /**
     * When fragment is popped, onFragmentResult(requestCode, its result) is called here.
     */
    public void startFragmentForResult(QMUIFragment fragment, int requestCode) {
        fragment.sourceFragment = this;
        fragment.sourceRequestCode = requestCode;
        startFragment(fragment);
    }

    public void startFragmentAndDestroyCurrent(QMUIFragment fragment) {
        startFragmentAndDestroyCurrent(fragment, true);
    }

    /**
     * Replaces this fragment in the back stack. The flag picks QMUI's pop animation; there is none
     * here.
     */
    public void startFragmentAndDestroyCurrent(QMUIFragment fragment, boolean useNewTransitionConfigWhenPop) {
        getBaseFragmentActivity().getSupportFragmentManager().popBackStack();
        startFragment(fragment);
    }

    protected void popBackStack() {
        getBaseFragmentActivity().popBackStack();
    }

    /**
     * Without a fragment waiting for the result, it becomes the activity's result.
     */
    protected void setFragmentResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.resultData = data;
        if (sourceFragment == null) requireActivity().setResult(resultCode, data);
    }

    protected void onFragmentResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sourceFragment != null && isRemoving()) {
            sourceFragment.onFragmentResult(sourceRequestCode, resultCode, resultData);
        }
    }

    protected void onBackPressed() {
        popBackStack();
    }

    /**
     * Swipe-back; there is no swipe gesture here.
     */
    protected boolean canDragBack() {
        return true;
    }

    /**
     * Animations of this fragment's push and pop, null for none.
     */
    public TransitionConfig onFetchTransitionConfig() {
        return null;
    }

    public static final class TransitionConfig {
        final int enter;
        final int exit;
        final int popenter;
        final int popout;

        public TransitionConfig(int enter, int exit, int popenter, int popout) {
            this.enter = enter;
            this.exit = exit;
            this.popenter = popenter;
            this.popout = popout;
        }
    }
}
