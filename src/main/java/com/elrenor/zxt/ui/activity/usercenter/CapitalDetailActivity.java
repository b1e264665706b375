/*
 * Shows capital detail records page by page in a pull-to-refresh list. initData shows a loading
 * dialog and requests the first page. The list then drives paging through IRefreshListener:
 * onRefresh requests the first page again, and onLoadMore requests the page after the list's
 * current one. Each reply closes the refresh indicator. It then hands the list either the records
 * with the total count, or a failure flag.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.CapitalDetailAdapter;
import com.elrenor.zxt.common.constants.GlobalConstant.PageConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.usercenter.CapitalDetailData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.common.listener.IRefreshListener;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.NumberUtil;

import retrofit2.Call;

public class CapitalDetailActivity extends BaseActivity implements IRefreshListener {

    @BindView(R.id.lv_list)
    RushRefreshListView<CapitalDetailData.CapitalDetailItem> mListView;

    private CapitalDetailAdapter mAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_header_and_list;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.capital_detail);
        // Puts a 5 dp gap between rows, converted to pixels for the device.
        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 5));
        // Pull-to-refresh and load-more gestures reach onRefresh and onLoadMore only once this
        // activity is registered.
        mListView.setRefreshListener(this);

        mAdapter = new CapitalDetailAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        loadData(PageConstant.FIRST_PAGE);
    }

    /**
     * The page number is sent as a string. The same callback handles first-page loads, refreshes
     * and load-more alike.
     */
    private void loadData(int page) {
        Call<BaseResponse<CapitalDetailData>> call = RequestUtil.getApiService().getCapitalDetailData(String.valueOf(page));
        call.enqueue(new BasesCallBack<CapitalDetailData>() {
            @Override
            protected void onSuccess(CapitalDetailData data, boolean fromCache) {
                mListView.onRefreshComplete();
                dismissProgressDialog();
                // A null body, a null list or an empty list all count as no data and call
                // onLoadFailed(false). onError passes true instead.
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                    mListView.onLoadFailed(false);
                } else {
                    // Passes the page's records with total, using 0 as the default when total is
                    // read.
                    mListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
                }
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
        // Asks for the page after the list's current one; for example, current page 2 leads to a
        // request for page 3.
        loadData(mListView.getCurrentPage() + 1);
    }
}
