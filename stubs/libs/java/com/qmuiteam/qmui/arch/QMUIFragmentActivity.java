/*
 * Stand-in for QMUI arch's QMUIFragmentActivity (com.qmuiteam:arch), not served at the version the
 * code calls: only the members the app calls. It shows its QMUIFragments one at a time in one
 * container; back goes to the top fragment, and popping the last one finishes the activity.
 */
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class QMUIFragmentActivity extends AppCompatActivity {

    /**
     * The id of the fragments' container: the content frame unless overridden.
     */
    protected int getContextViewId() {
        return android.R.id.content;
    }

    protected QMUIFragment getCurrentFragment() {
        return (QMUIFragment) getSupportFragmentManager().findFragmentById(getContextViewId());
    }

    public void startFragment(QMUIFragment fragment) {
        String tag = fragment.getClass().getSimpleName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        QMUIFragment.TransitionConfig config = fragment.onFetchTransitionConfig();
        if (config != null) {
            transaction.setCustomAnimations(config.enter, config.exit, config.popenter, config.popout);
        }
        transaction.replace(getContextViewId(), fragment, tag).addToBackStack(tag).commit();
    }

    public void popBackStack() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) manager.popBackStack();
        else finish();
    }

    @Override
    public void onBackPressed() {
        QMUIFragment fragment = getCurrentFragment();
        if (fragment != null) fragment.onBackPressed();
        else super.onBackPressed();
    }
}
