/*
 * Lists the user's favorite activities page by page in a pull-to-refresh list. The list and
 * adapter are set up in initContentView, and page one is requested in initData. Refresh reloads
 * page one and onLoadMore asks for the next page. Each reply is handed to the list, which reports
 * the current page.
 */
package com.elrenor.zxt.ui.fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.FavoriteActivityAdapter;
import com.elrenor.zxt.common.constants.GlobalConstant.PageConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.home.HomeGuessLikeData;
import com.elrenor.zxt.model.home.HomeGuessLikeItem;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.common.listener.IRefreshListener;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.NumberUtil;

import retrofit2.Call;

/**
 * 收藏的活动
 *
 */
public class FavoriteActivityFragment extends BaseFragment implements IRefreshListener {

    @BindView(R.id.lv_refresh)
    RushRefreshListView<HomeGuessLikeItem> mListView;
    private FavoriteActivityAdapter mActivityAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_refresh_no_header;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this, mRootView);
        // Adds a 5 dp gap between rows, converted to pixels for the current screen.
        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(getActivity(), 5));
        mListView.setRefreshListener(this);
        mActivityAdapter = new FavoriteActivityAdapter(getActivity());
        mListView.setAdapter(mActivityAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(PageConstant.FIRST_PAGE);
    }

    private void loadData(int page) {
        Call<BaseResponse<HomeGuessLikeData>> call = RequestUtil.getApiService().getFavoriteActivityData(String.valueOf(page));
        call.enqueue(new BasesCallBack<HomeGuessLikeData>() {
            @Override
            protected void onSuccess(HomeGuessLikeData data, boolean cache) {
                // An absent or empty page becomes onLoadFailed(false), and a request error becomes
                // onLoadFailed(true). No loading dialog is shown or dismissed here.
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                    mListView.onLoadFailed(false);
                    return;
                }
                // The total is read through NumberUtil.getInteger with 0 as the default.
                mListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                mListView.onLoadFailed(true);
            }
        });
    }

    @Override
    public void onRefresh() {
        loadData(PageConstant.FIRST_PAGE);
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the one the list reports, for example page 2 after page 1.
        loadData(mListView.getCurrentPage() + 1);
    }
}
