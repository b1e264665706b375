/*
 * Shows the user's vouchers in a refreshable, paged list. initContentView binds the list, sets 5dp
 * dividers and 15dp side margins, registers this activity for refresh and load-more, and attaches
 * a CouponListAdapter. initData shows a loading dialog and requests the first page. Each response
 * hands a non-empty page and its total to the list view, and anything else goes to onLoadFailed.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.CouponListAdapter;
import com.elrenor.zxt.common.constants.GlobalConstant.PageConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.product.CouponData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.common.listener.IRefreshListener;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.NumberUtil;

import retrofit2.Call;

/**
 * 我的代金券
 */
public class MyCouponActivity extends BaseActivity implements IRefreshListener {

    @BindView(R.id.lv_list)
    RushRefreshListView<CouponData.CouponItem> mListView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_refresh;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.coupon);

        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 5f));
        mListView.setRefreshListener(this);

        // Both side margins are 15dp in pixels. The cast on the next line needs the list's parent
        // in activity_refresh to be a RelativeLayout, or it throws ClassCastException.
        int padding = ExtendUtil.dip2px(this, 15f);
        ((RelativeLayout.LayoutParams) mListView.getLayoutParams()).setMargins(padding, 0, padding, 0);

        mListView.setAdapter(new CouponListAdapter(this));
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        loadData(PageConstant.FIRST_PAGE);
    }

    private void loadData(int page) {
        Call<BaseResponse<CouponData>> call = RequestUtil.getApiService().getMyCouponData(String.valueOf(page));
        call.enqueue(new BasesCallBack<CouponData>() {
            @Override
            protected void onSuccess(CouponData data, boolean fromCache) {
                // Called in both callbacks, whatever the result.
                dismissProgressDialog();
                // A null body or an empty list, on any page, calls onLoadFailed(false); a request
                // error calls onLoadFailed(true).
                if(data != null && data.dataList != null && !(data.dataList.isEmpty())) {
                    mListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
                } else {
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
        loadData(PageConstant.FIRST_PAGE);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the list's current one; from page 1 it sends "2".
        loadData(mListView.getCurrentPage() + 1);
    }

}
