/*
 * A pull-to-refresh list that loads its data page by page and passes reload and next-page requests
 * to an IRefreshListener. A pull or manual refresh resets to page 1 and calls onRefresh. Reaching
 * the last visible item, with no load running and pages left, shows a load-more footer, calls
 * onLoadMore and advances mCurrentPage. The caller reports back through onLoadFinish, which
 * replaces the adapter data on page 1 and appends it otherwise, or through onLoadFailed; both
 * clear the loading flag and end the refresh animation. Item clicks are forwarded with positions
 * shifted past the header views.
 */
package com.elrenor.zxt.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.elrenor.zxt.adapter.BaseListAdapter;
import com.elrenor.zxt.ui.common.listener.IRefreshListener;
import com.elrenor.zxt.ui.view.LoadMoreView;
import com.elrenor.zxt.utils.ExtendUtil;

import java.util.List;

/**
 * 下拉刷新控件
 * @param <ITEM>
 */
public class RushRefreshListView<ITEM> extends PullToRefreshListView implements PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener, AdapterView.OnItemClickListener {


    /**
     * Page expected or shown next; it starts at 1, and page 1 means the adapter data is replaced
     * rather than appended.
     */
    protected int mCurrentPage = 1;

    /**
     * Taken from each successful load; while it is 0, before the first one, no next page is
     * requested.
     */
    protected int mTotalPageCount;

    /**
     * True between a load request and its onLoadFinish or onLoadFailed; while set, last-item
     * events are ignored.
     */
    protected boolean mIsLoading;

    protected View mLoadMoreFooterView;

    private BaseListAdapter<ITEM> mAdapter;

    private IRefreshListener mListener;

    private AdapterView.OnItemClickListener mOnItemClickListener;

    public RushRefreshListView(Context context) {
        super(context);
        init();
    }

    public RushRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setScrollingWhileRefreshingEnabled(false);
        setPullToRefreshOverScrollEnabled(false);
        setOnRefreshListener(this);
        setOnLastItemVisibleListener(this);
        mLoadMoreFooterView = new LoadMoreView(getContext());
        // The footer starts hidden and detached, and its tag stays null until it is first shown.
        mLoadMoreFooterView.setVisibility(GONE);
        // Clicks on the inner ListView come to this class, which adjusts the position;
        // setOnItemClickListener only stores the caller's listener.
        getRefreshableView().setOnItemClickListener(this);
    }

    public void setAdapter(BaseListAdapter<ITEM> adapter) {
        this.mAdapter = adapter;
        super.setAdapter(adapter);
    }

    public void setRefreshListener(IRefreshListener listener){
        this.mListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void onLoadFinish(List<ITEM> dataList, int totalPageCount) {
        mIsLoading = false;
        this.onRefreshComplete();
        ListView refreshableView = this.getRefreshableView();
        // An empty result on page 1 clears the rows and shows the empty view; an empty later page
        // goes to the else branch instead.
        if ((dataList == null || dataList.isEmpty()) && mCurrentPage == 1) {
            mAdapter.setData(null);
            mAdapter.notifyDataSetChanged();
            ExtendUtil.resetEmptyView(this,true);
        } else {
            View emptyView = refreshableView.getEmptyView();
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
                this.getRefreshableView().setEmptyView(null);
            }
            refreshableView.bringToFront();
            mTotalPageCount = totalPageCount;
            this.hideLoadMoreView();
            // Page 1, a refresh, replaces the data; later pages are appended unless the adapter
            // has no data yet.
            if (this.mAdapter.getData() == null || mCurrentPage == 1) {
                mAdapter.setData(dataList);
            } else {
                if (mAdapter.getData() != null) {
                    mAdapter.addData(dataList);
                }
            }
            // The footer stays while more pages exist: page 2 of 5 keeps it, page 5 of 5 removes
            // it.
            if (totalPageCount > mCurrentPage) {
                this.showLoadMoreView();
            } else {
                this.hideLoadMoreView();
            }
            this.mAdapter.notifyDataSetChanged();
        }
    }

    public void onLoadFailed(boolean showReload) {
        this.hideLoadMoreView();
        mIsLoading = false;
        this.onRefreshComplete();
        // A failed first page clears the old rows; a failed later page keeps the rows already
        // loaded.
        if(mCurrentPage == 1){
            mAdapter.setData(null);
            mAdapter.notifyDataSetChanged();
        }
        ExtendUtil.resetEmptyView(this, showReload);
    }

    @Override
    public void onLastItemVisible() {
        if (!mIsLoading) {
            if (mCurrentPage < mTotalPageCount) {
                showLoadMoreView();
                // The listener asks for getCurrentPage() + 1, so the page number is increased only
                // after the request is made; the reply is then handled as that page.
                if (mListener != null) {
                    mListener.onLoadMore();
                }
                mCurrentPage++;
            }else {
                hideLoadMoreView();
            }
            // Set on both branches, so after the last page the flag stays set until onLoadFinish
            // or onLoadFailed.
            mIsLoading = true;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // reset() runs first so the listener sees getCurrentPage() equal to 1.
        reset();
        if (mListener != null){
            mListener.onRefresh();
        }
    }

    @Override
    protected void onRefreshing(boolean doScroll) {
        super.onRefreshing(doScroll);
        // The library calls the refresh listener only after a pull; a manual refresh (the empty
        // view's reload button) loads page 1 here.
        if (getState() == State.MANUAL_REFRESHING) {
            onRefresh(this);
        }
    }

    /**
     * 显示加载更多页面点击
     */
    protected void showLoadMoreView() {
        mLoadMoreFooterView.setVisibility(View.VISIBLE);
        // A TRUE tag means the footer is already attached; returning here keeps the same footer
        // from being added twice.
        if (mLoadMoreFooterView.getTag() instanceof Boolean && Boolean.TRUE.equals(mLoadMoreFooterView.getTag()))
            return;
        getRefreshableView().addFooterView(mLoadMoreFooterView);
        mLoadMoreFooterView.setTag(true);
    }

    /**
     * 隐藏加载更多
     */
    protected void hideLoadMoreView() {
        mLoadMoreFooterView.setVisibility(GONE);
        // Only an attached footer is removed; the tag then turns FALSE so a later show adds it
        // again.
        if (mLoadMoreFooterView.getTag() instanceof Boolean && Boolean.TRUE.equals(mLoadMoreFooterView.getTag())) {
            this.getRefreshableView().removeFooterView(mLoadMoreFooterView);
            mLoadMoreFooterView.setTag(false);
        }

    }

    public void reset() {
        mCurrentPage = 1;
        // Scrolls to the top so the reloaded page 1 starts at its first row.
        getRefreshableView().setSelection(0);
        hideLoadMoreView();
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int getTotalPageCount() {
        return mTotalPageCount;
    }



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (mOnItemClickListener != null){
            // Subtracting the header count makes position 0 the first data row; with one header
            // view, list position 1 is reported as 0.
            mOnItemClickListener.onItemClick(adapterView, view, position-getRefreshableView().getHeaderViewsCount(), id);
        }
    }
}
