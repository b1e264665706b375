/*
 * Shows the user's rebate details as a paged, pull-to-refresh list. After the views are bound and
 * this activity is set as the refresh listener, initData shows the loading dialog and loads the
 * first page. Refresh reloads page one, and load-more asks for the page after the list view's
 * current one. Both response paths in loadData first call onRefreshComplete on the list view. They
 * then either pass the items and total to the list view or report a failure.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.RebateDetailAdapter;
import com.elrenor.zxt.common.constants.GlobalConstant.PageConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.usercenter.RebateDetailData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.common.listener.IRefreshListener;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.NumberUtil;

import retrofit2.Call;

/**
 * 返利明细
 */
public class RebateDetailActivity extends BaseActivity implements IRefreshListener {
    @BindView(R.id.lv_list)
    RushRefreshListView<RebateDetailData.RebateDetailItem> mListView;
    private RebateDetailAdapter mAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_header_and_list;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.rebate_detail);
        // Rows are 5dp apart, converted to pixels for this screen.
        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 5));
        mListView.setRefreshListener(this);
        mAdapter = new RebateDetailAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        loadData(PageConstant.FIRST_PAGE);
    }

    private void loadData(int page) {
        Call<BaseResponse<RebateDetailData>> call = RequestUtil.getApiService().getRebateDetailData(String.valueOf(page));
        call.enqueue(new BasesCallBack<RebateDetailData>() {
            @Override
            protected void onSuccess(RebateDetailData data, boolean fromCache) {
                // onRefreshComplete is called on both the success and error paths, before the
                // result is handled.
                mListView.onRefreshComplete();
                dismissProgressDialog();
                // A null response or a null or empty list reports onLoadFailed(false), while a
                // request error passes true.
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                    // 没有数据,按照加载失败处理
                    mListView.onLoadFailed(false);
                    return;
                }
                // 0 is the fallback given to NumberUtil.getInteger for the total.
                mListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                mListView.onRefreshComplete();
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
        // When the list view is on page 1, this requests page 2.
        loadData(mListView.getCurrentPage() + 1);
    }

}
