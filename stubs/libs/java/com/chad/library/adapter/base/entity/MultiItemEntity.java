// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): MultiItemEntity.
package com.chad.library.adapter.base.entity;

/** A row whose view type BaseMultiItemQuickAdapter reads from the item itself. */
public interface MultiItemEntity {
    int getItemType();
}
