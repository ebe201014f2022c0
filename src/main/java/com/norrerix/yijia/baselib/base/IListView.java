/*
 * Callbacks for paged lists: a page loaded, a page failed, no more pages, and whether the list is
 * empty.
 */
package com.norrerix.yijia.baselib.base;

/**
 * 分页列表的加载状态
 */
public interface IListView {
    void loadMoreComplete();

    void loadMoreFail();

    void loadMoreEnd();

    void noData(boolean isNoData);
}
