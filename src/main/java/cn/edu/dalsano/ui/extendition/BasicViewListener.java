/*
 * Generic one-method callback that passes a single item of type T.
 */
package cn.edu.dalsano.ui.extendition;

public interface BasicViewListener<T> {
    void onNotify(T item);
}
