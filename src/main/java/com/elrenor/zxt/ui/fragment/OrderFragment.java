/*
 * Shows one paged list of orders, filtered by the type passed to newInstance, and handles the
 * actions each row offers. initContentView reads the type, registers for order-status events and
 * connects the list and adapter; initData then loads the first page, and the list's refresh and
 * load-more callbacks request the first or the next page. Refund and cancel call the server, then
 * set the item's status locally and post an event that onEvent answers by redrawing; pay, remark
 * and detail open other screens.
 */
package com.elrenor.zxt.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.OrderListAdapter;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.common.constants.GlobalConstant.OrderStatus;
import com.elrenor.zxt.common.constants.GlobalConstant.PageConstant;
import com.elrenor.zxt.common.event.OrderStatusChangeEvent;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.request.OrderInput;
import com.elrenor.zxt.model.request.QueryOrderInput;
import com.elrenor.zxt.model.usercenter.OrderData;
import com.elrenor.zxt.model.usercenter.OrderItem;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.usercenter.CommitRemarkActivity;
import com.elrenor.zxt.ui.activity.usercenter.OrderDetailActivity;
import com.elrenor.zxt.ui.common.listener.IRefreshListener;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;
import com.elrenor.zxt.utils.NumberUtil;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

/**
 * Acts as the list's refresh listener and as the adapter's row action listener.
 */
public class OrderFragment extends BaseFragment implements IRefreshListener, OrderListAdapter.OnOrderActionListener {
    /**
     * Bundle key for the order type; newInstance writes it and initContentView reads it.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    @BindView(R.id.lv_refresh)
    RushRefreshListView<OrderItem> mOrderListView;
    private OrderListAdapter mOrderAdapter;

    /**
     * Order type, sent as a string with every query.
     */
    private int mType;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_refresh_no_header;
    }

    public static OrderFragment newInstance(int page) {
        // A new fragment each time: a shared one may still be in another order screen's pager.
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this, mRootView);
        // The type comes from the arguments, so a fragment re-created by the system keeps it.
        mType = getArguments().getInt(ARG_PAGE);
        // Unregistering first keeps a repeated initContentView on the same instance from
        // registering twice; onDestroy removes the last registration.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        // 5 dp between orders, converted to pixels for the current screen.
        mOrderListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(getActivity(), 5));
        mOrderListView.setRefreshListener(this);
        mOrderAdapter = new OrderListAdapter(getActivity());
        mOrderAdapter.setOnActionListener(this);
        mOrderListView.setAdapter(mOrderAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(PageConstant.FIRST_PAGE);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Sends the page and type as strings; the list view then receives either the rows and total or
     * a failure.
     */
    private void loadData(final int page) {
        QueryOrderInput input = new QueryOrderInput();
        input.page = String.valueOf(page);
        input.type = String.valueOf(mType);
        Call<BaseResponse<OrderData>> call = RequestUtil.getApiService().getOrderData(input);
        call.enqueue(new BasesCallBack<OrderData>() {
            @Override
            protected void onSuccess(OrderData data, boolean fromCache) {
                dismissProgressDialog();
                // A missing or empty list calls onLoadFailed(false) while a failed request calls
                // onLoadFailed(true), so the two cases reach the list with different flags.
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                    mOrderListView.onLoadFailed(false);
                } else {
                    // The total defaults to 0 when it cannot be read.
                    mOrderListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                mOrderListView.onLoadFailed(true);
            }
        });
    }

    /**
     * Only redraws the current rows; no data is fetched again.
     */
    public void onEvent(OrderStatusChangeEvent event) {
        if (mOrderAdapter != null) {
            mOrderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        loadData(PageConstant.FIRST_PAGE);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the list view's current one, e.g. 3 when the current page is 2.
        loadData(mOrderListView.getCurrentPage() + 1);
    }

    @Override
    public void onActionPay(OrderItem item) {
        // Amount and total price are held as strings and converted to floats for the payment
        // screen.
        JumpUtil.jumpToPayActivity(getActivity(), item.orderName, item.orderNum, item.shoppingType,
                NumberUtil.getFloat(item.amount), NumberUtil.getFloat(item.allPrice));
    }

    @Override
    public void onActionRefund(final OrderItem item) {
        showProgressDialog();
        OrderInput input = new OrderInput();
        input.orderNum = item.orderNum;
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().refundOrder(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                // retInfo is shown as the toast on both outcomes.
                DialogUtil.showShortPromptToast(getActivity(), retInfo);
                // After a successful refund, the local item status is set without refetching.
                // The event then makes each registered order list redraw.
                item.orderStatus = String.valueOf(OrderStatus.HAS_REFUND);
                EventBus.getDefault().post(new OrderStatusChangeEvent());
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getActivity(), retInfo);
            }
        });
    }

    @Override
    public void onActionCancel(final OrderItem item) {
        showProgressDialog();
        OrderInput input = new OrderInput();
        input.orderNum = item.orderNum;
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().cancelOrder(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getActivity(), retInfo);
                // After a successful cancel, the local item status is set without refetching.
                item.orderStatus = String.valueOf(OrderStatus.HAS_CANCELED);
                EventBus.getDefault().post(new OrderStatusChangeEvent());
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getActivity(), retInfo);
            }
        });
    }

    @Override
    public void onActionRemark(OrderItem item) {
        // The remark screen gets the product name, shop, commodity and order number from the row.
        Intent intent = new Intent(getActivity(), CommitRemarkActivity.class);
        intent.putExtra(IntentConstant.PRODUCT_NAME, item.orderName);
        intent.putExtra(IntentConstant.SHOP_ID, item.shopId);
        intent.putExtra(IntentConstant.COMMODITY_ID, item.commodityId);
        intent.putExtra(IntentConstant.ORDER_ID, item.orderNum);
        startActivity(intent);
    }

    @Override
    public void onActionDetail(OrderItem item) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        // Only the order number is passed on.
        intent.putExtra(IntentConstant.ORDER_ID, item.orderNum);
        startActivity(intent);
    }
}
