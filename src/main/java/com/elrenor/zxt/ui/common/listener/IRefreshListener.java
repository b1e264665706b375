/*
 * Callbacks for reloading a paged list from page 1 and for fetching its next page.
 */
package com.elrenor.zxt.ui.common.listener;

public interface IRefreshListener {
    void onRefresh();

    void onLoadMore();
}
