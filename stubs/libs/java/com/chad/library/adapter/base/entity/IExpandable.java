// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): IExpandable.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** A row whose sub items the adapter inserts after it when it is expanded. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
