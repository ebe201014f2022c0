/*
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (the library is not served for
 * support 28). An item of a BaseMultiItemQuickAdapter names its row type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
