package cn.edu.dalsano.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

import top.garvovio.ui.BasicFragment;

/**
 * Shows one fragment, with the bundle as its arguments, in its own activity. Back goes to the
 * fragment's onPressed, and the fragment's setFragmentResult is this activity's result.
 */
public class ContainerActivity extends QMUIFragmentActivity {
    private static final String TAG_FRAGMENT = "TAG_FRAGMENT";
    private static final String TAG_ARGS = "TAG_ARGS";

    public static Intent of(Context context, Class<? extends QMUIFragment> fragment, Bundle args) {
        return of(context, fragment, args, false);
    }

    /**
     * With singleTop, a screen of the same fragment on top gets the new bundle in
     * onArgumentsUpdated instead of a new activity.
     */
    public static Intent of(Context context, Class<? extends QMUIFragment> fragment, Bundle args, boolean singleTop) {
        Intent intent = new Intent(context, ContainerActivity.class)
                .putExtra(TAG_FRAGMENT, fragment.getName())
                .putExtra(TAG_ARGS, args);
        return singleTop ? intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) : intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) startFragment(newFragment(getIntent()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        QMUIFragment current = getCurrentFragment();
        if (current != null && current.getClass().getName().equals(intent.getStringExtra(TAG_FRAGMENT))) {
            ((BasicFragment) current).onArgumentsUpdated(intent.getBundleExtra(TAG_ARGS));
        } else {
            startFragment(newFragment(intent));
        }
    }

    private QMUIFragment newFragment(Intent intent) {
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), intent.getStringExtra(TAG_FRAGMENT));
        fragment.setArguments(intent.getBundleExtra(TAG_ARGS));
        return (QMUIFragment) fragment;
    }
}
