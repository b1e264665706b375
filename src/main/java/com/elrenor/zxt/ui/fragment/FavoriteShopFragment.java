/*
 * Lists the user's favorite shops with the same page flow as the other refresh fragments. Page one
 * is requested in initData, refresh reloads page one, load-more asks for the next page, and each
 * reply goes to the list. The adapter also serves as the list's item click listener.
 */
package com.elrenor.zxt.ui.fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.ShopRecommendAdapter;
import com.elrenor.zxt.common.constants.GlobalConstant.PageConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.product.OtherStoreData;
import com.elrenor.zxt.model.usercenter.MyFavoriteShopData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.common.listener.IRefreshListener;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.NumberUtil;

import retrofit2.Call;

/**
 * 收藏的商家
 *
 */
public class FavoriteShopFragment extends BaseFragment implements IRefreshListener {

    @BindView(R.id.lv_refresh)
    RushRefreshListView<OtherStoreData.OtherStoreItem> mListView;

    /**
     * Set in initContentView. It must exist before the list receives it as both adapter and item
     * click listener.
     */
    private ShopRecommendAdapter mShopAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_refresh_no_header;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this, mRootView);
        mListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(getActivity(), 5));
        mListView.setRefreshListener(this);
        mShopAdapter = new ShopRecommendAdapter(getActivity());
        mListView.setAdapter(mShopAdapter);
        mListView.setOnItemClickListener(mShopAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(PageConstant.FIRST_PAGE);
    }

    private void loadData(int page) {
        // The endpoint returns MyFavoriteShopData while the list holds
        // OtherStoreData.OtherStoreItem, so dataList must carry that item type for onLoadFinish to
        // accept it.
        Call<BaseResponse<MyFavoriteShopData>> call = RequestUtil.getApiService().getFavoriteStoreData(String.valueOf(page));
        call.enqueue(new BasesCallBack<MyFavoriteShopData>() {
            @Override
            protected void onSuccess(MyFavoriteShopData data, boolean cache) {
                // Empty or missing data is flagged with false and a request error with true,
                // giving the list separate signals for the two cases.
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                    mListView.onLoadFailed(false);
                    return;
                }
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
        loadData(mListView.getCurrentPage() + 1);
    }
}
