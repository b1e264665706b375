/*
 * Shows a paged, filterable list of stores and reloads it when the filter, the pull-to-refresh
 * list or a city change asks for it. The three group text views are tied to one FilterGroupView,
 * which holds the chosen district, category and sort ids. Every request in loadStoreData reads
 * those ids plus the coordinates in AppConfig. Tapping a group header toggles the filter panel,
 * finishing a filter resets paging and fetches page one, and scrolling to the end fetches the next
 * page. The fragment registers with EventBus in initContentView and unregisters in onDestroy.
 */
package com.elrenor.zxt.ui.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.ProductListAdapter;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.constants.GlobalConstant.FilterType;
import com.elrenor.zxt.common.constants.GlobalConstant.PageConstant;
import com.elrenor.zxt.common.event.LocationCityEvent;
import com.elrenor.zxt.common.log.LogUtils;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.product.StoreItem;
import com.elrenor.zxt.model.product.StoreListData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.MapActivity;
import com.elrenor.zxt.ui.common.listener.IRefreshListener;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.ui.view.filter.FilterGroupTextView;
import com.elrenor.zxt.ui.view.filter.FilterGroupView;
import com.elrenor.zxt.ui.view.filter.OnFilterDoneListener;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;
import com.elrenor.zxt.utils.NumberUtil;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

/**
 * 类别Fragment
 *
 */
public class CategoryFragment extends BaseFragment implements FilterGroupTextView.OnFilterGroupTextClickListener,
        IRefreshListener, OnFilterDoneListener {

    private static final String TAG = CategoryFragment.class.getSimpleName();
    @BindView(R.id.v_red_dot)
    View mRedDotView;

    @BindView(R.id.gtv_district)
    FilterGroupTextView mGroupDistrictTextView;

    @BindView(R.id.gtv_category)
    FilterGroupTextView mGroupCategoryTextView;

    @BindView(R.id.gtv_sort)
    FilterGroupTextView mGroupSortTextView;

    @BindView(R.id.fgv_filter)
    FilterGroupView mFilterGroupView;

    @BindView(R.id.lv_product)
    RushRefreshListView<StoreItem> mPullToRefreshListView;

    private ProductListAdapter mProductAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initContentView() {
        // Order matters: views must be bound before initFilterView and the list calls touch them,
        // and the adapter must exist before it is handed to the list. The first page is requested
        // only after all of that.
        super.initContentView();
        ButterKnife.bind(this, mRootView);
        initFilterView();
        EventBus.getDefault().register(this);
        mPullToRefreshListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(getActivity(), 5));
        mPullToRefreshListView.setRefreshListener(this);
        mProductAdapter = new ProductListAdapter(getActivity());
        mPullToRefreshListView.setOnItemClickListener(mProductAdapter);
        mPullToRefreshListView.setAdapter(mProductAdapter);
        showLoadingDialog();
        loadStoreData(PageConstant.FIRST_PAGE);
    }

    /**
     * Each header gets a title, starts collapsed and reports taps here. Registering the three
     * headers with the panel, and this fragment as its done listener, routes header taps to
     * onFilterGroupTextClick and filter results to onFilterDone.
     */
    private void initFilterView() {
        mGroupDistrictTextView.setTitle(getString(R.string.filter_district));
        mGroupDistrictTextView.setExpand(false);
        // showFilter receives the group type back through onFilterGroupTextClick.
        mGroupDistrictTextView.setGroupType(FilterType.TYPE_DISTRICT);
        mGroupDistrictTextView.setOnFilterGroupTextClickListener(this);
        mGroupCategoryTextView.setTitle(getString(R.string.filter_category));
        mGroupCategoryTextView.setExpand(false);
        mGroupCategoryTextView.setGroupType(FilterType.TYPE_CATEGORY);
        mGroupCategoryTextView.setOnFilterGroupTextClickListener(this);
        mGroupSortTextView.setTitle(getString(R.string.filter_sort));
        mGroupSortTextView.setExpand(false);
        mGroupSortTextView.setGroupType(FilterType.TYPE_SORT);
        mGroupSortTextView.setOnFilterGroupTextClickListener(this);

        mFilterGroupView.setGroupTextView(mGroupDistrictTextView, mGroupCategoryTextView, mGroupSortTextView);
        mFilterGroupView.setOnFilterDoneListener(this);
    }

    /**
     * A new location city clears the filter choices and the list's paging, then fetches page one
     * again. The request picks up whatever coordinates AppConfig holds at that moment. Nothing
     * happens while mFilterGroupView is null.
     */
    public void onEvent(LocationCityEvent event) {
        if (mFilterGroupView != null) {
            mFilterGroupView.reset();
            mPullToRefreshListView.reset();
            loadStoreData(PageConstant.FIRST_PAGE);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.tv_map)
    void onMapClick() {
        Intent intent = new Intent(getActivity(), MapActivity.class);
        intent.putExtra("district_id", mFilterGroupView.getDistrictId());
        intent.putExtra("category_type", mFilterGroupView.getCategoryId());
        intent.putExtra("category_name", mFilterGroupView.getCategoryName());
        startActivity(intent);
    }

    @OnClick(R.id.rl_search)
    void onSearchClick() {
        JumpUtil.jumpToSearch(getActivity());
    }

    @OnClick(R.id.rl_message)
    void onMessageClick() {
        JumpUtil.jumpToMessage(getActivity());
    }

    @Override
    public void onFilterGroupTextClick(int groupType) {
        if (mFilterGroupView.isShowing()) {
            mFilterGroupView.hideFilter();
        } else {
            mFilterGroupView.showFilter(groupType);
        }
    }

    @Override
    public void onFilterDone(int filterType) {
        int districtId = mFilterGroupView.getDistrictId();
        int categoryId = mFilterGroupView.getCategoryId();
        int sortId = mFilterGroupView.getSortId();
        LogUtils.i(TAG, "onFilterDone: [districtId, categoryId, sort] = [{}, {}, {}]",
                districtId, categoryId, sortId);
        mFilterGroupView.setVisibility(View.GONE);
        mPullToRefreshListView.reset();
        loadStoreData(PageConstant.FIRST_PAGE);
    }

    @Override
    public void onRefresh() {
        loadStoreData(PageConstant.FIRST_PAGE);
    }

    @Override
    public void onLoadMore() {
        loadStoreData(mPullToRefreshListView.getCurrentPage() + 1);
    }

    /**
     * Builds the search call from the page number, the three filter ids and the AppConfig
     * longitude and latitude, all sent as strings, and handles the reply asynchronously. The
     * second argument is always null here.
     */
    private void loadStoreData(int page) {
        Call<BaseResponse<StoreListData>> call = RequestUtil.getApiService().getSearchData(
                String.valueOf(page),
                null,
                String.valueOf(mFilterGroupView.getDistrictId()),
                String.valueOf(mFilterGroupView.getCategoryId()),
                String.valueOf(mFilterGroupView.getSortId()),
                String.valueOf(AppConfig.getLng()),
                String.valueOf(AppConfig.getLat())
        );
        call.enqueue(new BasesCallBack<StoreListData>() {
            @Override
            protected void onSuccess(StoreListData data, boolean cache) {
                dismissProgressDialog();
                // An absent or empty result calls onLoadFailed(false), while a request error calls
                // onLoadFailed(true), so the list gets distinct flags for the two cases.
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                    mPullToRefreshListView.onLoadFailed(false);
                    return;
                }
                // The total is read through NumberUtil.getInteger with 0 as the default.
                mPullToRefreshListView.onLoadFinish(data.dataList, NumberUtil.getInteger(data.total, 0));
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                mPullToRefreshListView.onLoadFailed(true);
            }
        });
    }

}
