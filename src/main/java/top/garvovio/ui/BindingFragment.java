/*
 * Swaps BasicFragment's plain inflation for DataBindingUtil and keeps the binding; getBinder
 * returns null until onCreateView has run.
 */
package top.garvovio.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A BasicFragment whose layout is a data-binding layout.
 */
public abstract class BindingFragment<T extends ViewDataBinding> extends BasicFragment {
    private T binder;

    @Override
    protected View onCreateView() {
        // No parent and no attach, matching the plain inflation in BasicFragment.
        binder = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        return binder.getRoot();
    }

    public T getBinder() {
        return binder;
    }
}
