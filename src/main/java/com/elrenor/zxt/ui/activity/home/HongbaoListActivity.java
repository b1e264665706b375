/*
 * Shows a paged list of coupon items and lets the user claim one. initData requests the first
 * page, and pull-to-refresh and load-more each call loadData with a page number; the list view
 * then receives either the items with a total or a failure signal. Tapping an item's receive
 * control opens a shared confirmation dialog. Confirming sends a receive request for that item's
 * ticketId, and on success the adapter marks the row held in mReceivingPosition as received.
 */
package com.elrenor.zxt.ui.activity.home;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.HongbaoListAdapter;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.constants.GlobalConstant.PageConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.home.CouponItem;
import com.elrenor.zxt.model.home.HongbaoData;
import com.elrenor.zxt.model.request.CouponReceiveInput;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.common.dialog.CouponReceiveDialog;
import com.elrenor.zxt.ui.common.listener.IRefreshListener;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.NumberUtil;

import retrofit2.Call;

public class HongbaoListActivity extends BaseActivity implements IRefreshListener, HongbaoListAdapter.OnReceiveClickListener, CouponReceiveDialog.OnCouponReceiveListener {
    @BindView(R.id.lv_list)
    RushRefreshListView<CouponItem> mListView;
    private HongbaoListAdapter mAdapter;
    /**
     * Created on the first receive tap and reused afterwards, so this activity is registered as
     * its confirm listener only once.
     */
    private CouponReceiveDialog mReceiveDialog;
    /**
     * Row index of the item last passed to onReceiveClick, read only when a receive request
     * succeeds; a second tap before the response arrives changes which row gets marked.
     */
    private int mReceivingPosition;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_header_and_list;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.hongbao_list);
        // Spaces the rows 5 dp apart, converted to pixels for the screen density.
        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 5f));
        mListView.setRefreshListener(this);
        mAdapter = new HongbaoListAdapter(this);
        mAdapter.setOnReceiveClickListener(this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        loadData(PageConstant.FIRST_PAGE);
    }

    /**
     * Fetches one page for the configured city code, sending the page number as a string; results
     * go straight to the list view, which tracks the current page from what it is given.
     */
    private void loadData(int page) {
        Call<BaseResponse<HongbaoData>> call = RequestUtil.getApiService().getHongbaoList(String.valueOf(page), AppConfig.getCityCode());
        call.enqueue(new BasesCallBack<HongbaoData>() {
            @Override
            protected void onSuccess(HongbaoData data, boolean fromCache) {
                dismissProgressDialog();
                // A null response, a null list and an empty list all report failure with false,
                // unlike the network error path below, which passes true.
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                    mListView.onLoadFailed(false);
                } else {
                    // When total cannot be read as an integer, 0 is passed as the total.
                    mListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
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
        showProgressDialog();
        loadData(PageConstant.FIRST_PAGE);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the one the list view reports as current, e.g. current page 2
        // requests page 3.
        loadData(mListView.getCurrentPage() + 1);
    }

    @Override
    public void onReceiveClick(int position, CouponItem item) {
        // A null item is ignored: no dialog opens and mReceivingPosition keeps its earlier value.
        if (item != null) {
            mReceivingPosition = position;
            if (mReceiveDialog == null) {
                mReceiveDialog = new CouponReceiveDialog(this);
                mReceiveDialog.setOnCouponReceiveListener(this);
            }
            mReceiveDialog.setData(item);
            mReceiveDialog.show();
        }
    }

    @Override
    public void onCouponReceive(CouponItem item) {
        showProgressDialog();
        CouponReceiveInput input = new CouponReceiveInput();
        input.ticketId = item.ticketId;
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().receiveHongbao(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                mReceiveDialog.dismiss();
                // retInfo is a field of the callback and is shown as the toast text on both
                // success and error.
                DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
                mAdapter.setCouponReceived(mReceivingPosition);
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getApplicationContext(), retInfo);
            }
        });
    }
}
