/*
 * Shows a paged withdrawal history in a pull-to-refresh list. Every load goes through
 * loadWithDrawData: the first page is requested at start and on refresh, and each load-more asks
 * for the list's current page plus one. A non-empty page is handed to the list together with the
 * parsed total, and the list keeps the paging state. An empty page or an error is reported to the
 * list as a failed load.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.WithdrawListAdapter;
import com.elrenor.zxt.common.constants.GlobalConstant.PageConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.usercenter.WithDrawData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.common.listener.IRefreshListener;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.NumberUtil;

import retrofit2.Call;

/**
 * 提现明细
 */

public class WithdrawListActivity extends BaseActivity implements IRefreshListener {

    @BindView(R.id.lv_list)
    RushRefreshListView<WithDrawData.WithdrawItem> mListView;

    private WithdrawListAdapter mWithdrawAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_header_and_list;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.withdraw_detail);
        // 5 dp gaps between history items, converted to pixels.
        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 5));
        mListView.setRefreshListener(this);
        mWithdrawAdapter = new WithdrawListAdapter(this);
        mListView.setAdapter(mWithdrawAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        loadWithDrawData(PageConstant.FIRST_PAGE);
    }

    private void loadWithDrawData(int page) {
        Call<BaseResponse<WithDrawData>> call = RequestUtil.getApiService().getWithDrawData(String.valueOf(page));
        call.enqueue(new BasesCallBack<WithDrawData>() {
            @Override
            protected void onSuccess(WithDrawData data, boolean fromCache) {
                dismissProgressDialog();
                mListView.onRefreshComplete();
                if (data != null && data.dataList != null && !data.dataList.isEmpty()) {
                    mListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
                } else {
                    // false marks an empty result, which the list can tell apart from the true
                    // passed on a request error.
                    mListView.onLoadFailed(false);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                mListView.onLoadFailed(true);
            }
        });
    }

    @Override
    public void onRefresh() {
        loadWithDrawData(PageConstant.FIRST_PAGE);
    }

    @Override
    public void onLoadMore() {
        // The next page number comes from the list's own page counter; for example, after page 1
        // this requests page 2.
        loadWithDrawData(mListView.getCurrentPage() + 1);
    }
}
