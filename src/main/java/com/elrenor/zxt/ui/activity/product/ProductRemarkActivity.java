/*
 * Lists user remarks for one product in a paged pull-to-refresh list. The product id and type come
 * from the intent, and initData loads the first page. The list view calls onRefresh and
 * onLoadMore, which request the first page again or the page after the list's current one. Each
 * response goes back to the list view either as a page of items with a total or as a failure.
 */
package com.elrenor.zxt.ui.activity.product;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.UserRemarkAdapter;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.common.constants.GlobalConstant.PageConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.product.ProductRemarkData;
import com.elrenor.zxt.model.product.UserRemarkItem;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.common.listener.IRefreshListener;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.ui.view.LoadMoreView;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.NumberUtil;

import retrofit2.Call;

public class ProductRemarkActivity extends BaseActivity implements IRefreshListener {

    @BindView(R.id.lv_list) RushRefreshListView<UserRemarkItem> mListView;

    private String mProductId;
    private String mProductType;

    private LoadMoreView mMoreView;
    private UserRemarkAdapter mAdapter;

    @Override
    protected int getContentLayout() { return R.layout.activity_header_and_list; }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mProductId = getIntent().getStringExtra(IntentConstant.PRODUCT_ID);
        mProductType = getIntent().getStringExtra(IntentConstant.PRODUCT_TYPE);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);

        setActivityTitle(R.string.more_mark);

        mMoreView = new LoadMoreView(this);
        mMoreView.setVisibility(View.GONE);
        // The footer is added before setAdapter below, which older ListView versions require, and
        // it starts hidden.
        mListView.getRefreshableView().addFooterView(mMoreView);
        // Puts a 5 dp gap between remarks, converted to pixels for this screen.
        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 5.0F));
        mListView.setRefreshListener(this);

        mAdapter = new UserRemarkAdapter(this);
        mAdapter.setContentMultiLine(true);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingDialog();
        loadData(PageConstant.FIRST_PAGE);
    }

    /** 请求商家点评数据 */
    private void loadData(final int page) {
        Call<BaseResponse<ProductRemarkData>> call = RequestUtil.getApiService()
                .getProductRemark(String.valueOf(page), mProductType, mProductId);
        call.enqueue(new BasesCallBack<ProductRemarkData>() {
            @Override
            protected void onSuccess(ProductRemarkData data, boolean fromCache) {
                dismissProgressDialog();
                // An empty or missing list is reported with false, while a request error below is
                // reported with true.
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                    mListView.onLoadFailed(false);
                    return;
                }
                // data.total goes through NumberUtil.getInteger with 0 as its second argument
                // before it reaches the list view along with the items.
                mListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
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
        // A user refresh shows the progress dialog that the response callbacks dismiss; load-more
        // shows none.
        showProgressDialog();
        loadData(PageConstant.FIRST_PAGE);
    }

    @Override
    public void onLoadMore() {
        // Page numbers follow the list view's count: with page 2 current, the next request asks
        // for page 3.
        loadData(mListView.getCurrentPage() + 1);
    }
}
