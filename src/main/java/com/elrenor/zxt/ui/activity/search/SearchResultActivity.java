/*
 * Lists stores that match a search keyword, narrowed by district, category and sort filters, with
 * pull-to-refresh and paging. The keyword and category come from the launching intent, or from
 * onNewIntent when the screen is reused, and the category preselects the filter panel. Every fetch
 * goes through loadStoreData, which reads the current district, category and sort from the panel
 * and the keyword from the field on each call. onFilterDone resets the list and fetches page one,
 * onRefresh fetches page one again and onLoadMore asks for the next page. Replies are handed to
 * the list view, which tracks the current page.
 */
package com.elrenor.zxt.ui.activity.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.ProductListAdapter;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.common.constants.GlobalConstant.PageConstant;
import com.elrenor.zxt.common.constants.GlobalConstant;
import com.elrenor.zxt.common.constants.GlobalConstant.FilterType;
import com.elrenor.zxt.common.log.LogUtils;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.product.StoreItem;
import com.elrenor.zxt.model.product.StoreListData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.common.listener.IRefreshListener;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.ui.view.filter.FilterGroupTextView;
import com.elrenor.zxt.ui.view.filter.FilterGroupView;
import com.elrenor.zxt.ui.view.filter.OnFilterDoneListener;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;
import com.elrenor.zxt.utils.NumberUtil;

import retrofit2.Call;

public class SearchResultActivity extends BaseActivity implements
        FilterGroupTextView.OnFilterGroupTextClickListener, IRefreshListener, OnFilterDoneListener {

    private static final String TAG = SearchResultActivity.class.getSimpleName();

    @BindView(R.id.tv_search_hint)
    TextView mSeachTextView;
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

    private String mKeyword;
    /**
     * Category from the intent, used only to preselect the filter panel and to decide the category
     * title; requests take the category id from the panel instead.
     */
    private int mCagegoryId;
    private ProductListAdapter mProductAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Category defaults to all when the intent has none; that is also the value that keeps the
        // category title unchanged below.
        mCagegoryId = getIntent().getIntExtra(IntentConstant.CATEGORY, GlobalConstant.CATEGORY_ALL);
        mKeyword = getIntent().getStringExtra(IntentConstant.KEYWORD);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is read directly, because getIntent() still returns the earlier one
        // unless setIntent is called.
        mCagegoryId = intent.getIntExtra(IntentConstant.CATEGORY, GlobalConstant.CATEGORY_ALL);
        mKeyword = intent.getStringExtra(IntentConstant.KEYWORD);
        mFilterGroupView.initSelectCategory(mCagegoryId);
        // When the new keyword is empty, the old hint text and titles stay on screen, although
        // later requests are sent with the empty keyword.
        if (!TextUtils.isEmpty(mKeyword)) {
            mSeachTextView.setText(mKeyword);

            // Any category other than all also has its title replaced by the keyword.
            if (mCagegoryId != GlobalConstant.CATEGORY_ALL) {
                mGroupCategoryTextView.setTitle(mKeyword);
            }
        }
        // initSelectCategory above has reset the list and reloaded page 1 through onFilterDone; the
        // loading dialog stays until that reply.
        showLoadingDialog();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        // Adds a 5dp gap between store rows, converted to pixels for the screen density.
        mPullToRefreshListView.getRefreshableView().setDividerHeight(ExtendUtil.dip2px(this, 5));
        mPullToRefreshListView.setRefreshListener(this);
        mProductAdapter = new ProductListAdapter(this);
        // The product adapter also handles row taps.
        mPullToRefreshListView.setOnItemClickListener(mProductAdapter);
        mPullToRefreshListView.setAdapter(mProductAdapter);

        initFilterView();
        // Preselects the category; the keyword then replaces the category title unless the
        // category is all, the same as in onNewIntent.
        mFilterGroupView.initSelectCategory(mCagegoryId);
        if (!TextUtils.isEmpty(mKeyword)) {
            mSeachTextView.setText(mKeyword);
            if (mCagegoryId != GlobalConstant.CATEGORY_ALL) {
                mGroupCategoryTextView.setTitle(mKeyword);
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the loading dialog for the first load; both loadStoreData callbacks call
        // dismissProgressDialog.
        showLoadingDialog();
    }

    /**
     * Gives each group header its default title, a collapsed state and its filter type, and sends
     * its taps here; the panel then receives all three headers and registers this screen as its
     * filter-done listener.
     */
    private void initFilterView() {
        mGroupDistrictTextView.setTitle(getString(R.string.filter_district));
        mGroupDistrictTextView.setExpand(false);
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

    @OnClick(R.id.rl_search)
    void onSearchClick() {
        // Passes the current keyword, which may be null, to the search screen launcher.
        JumpUtil.jumpToSearch(SearchResultActivity.this, mKeyword);
    }

    @Override
    public void onFilterGroupTextClick(int groupType) {
        // While any panel is open, a tap on any header only hides it, even another group's header;
        // a second tap is needed to open that group.
        if (mFilterGroupView.isShowing()) {
            mFilterGroupView.hideFilter();
        } else {
            mFilterGroupView.showFilter(groupType);
        }
    }


    @Override
    public void onFilterDone(int filterType) {
        // These ids are read only for the log line; loadStoreData reads them from the panel again.
        int districtId = mFilterGroupView.getDistrictId();
        int categoryId = mFilterGroupView.getCategoryId();
        int sort = mFilterGroupView.getSortId();

        LogUtils.i(TAG, "onFilterDone: [districtId, categoryId, sort] = [{}, {}, {}]",
                districtId, categoryId, sort);
        mFilterGroupView.setVisibility(View.GONE);
        mPullToRefreshListView.reset();
        loadStoreData(PageConstant.FIRST_PAGE);
    }

    @Override
    public void onRefresh() {
        // Fetches page one with the current filters but, unlike onFilterDone, does not reset the
        // list first.
        loadStoreData(PageConstant.FIRST_PAGE);
    }

    @Override
    public void onLoadMore() {
        // With three pages loaded, getCurrentPage() gives 3 and page 4 is requested.
        int page = mPullToRefreshListView.getCurrentPage() + 1;
        loadStoreData(page);
    }

    private void loadStoreData(int page) {
        // Every query value is sent as a string: the page, keyword, district, category and sort
        // ids, then longitude and latitude from AppConfig.
        Call<BaseResponse<StoreListData>> call = RequestUtil.getApiService().getSearchData(
                String.valueOf(page),
                mKeyword,
                String.valueOf(mFilterGroupView.getDistrictId()),
                String.valueOf(mFilterGroupView.getCategoryId()),
                String.valueOf(mFilterGroupView.getSortId()),
                String.valueOf(AppConfig.getLng()),
                String.valueOf(AppConfig.getLat()));

        call.enqueue(new BasesCallBack<StoreListData>() {
            @Override
            protected void onSuccess(StoreListData data, boolean cache) {
                // The dialog is dismissed before the list is updated, whether or not the data came
                // from cache.
                dismissProgressDialog();
                // A null body, a null list or an empty list counts as no results and calls
                // onLoadFailed(false); a failed request calls onLoadFailed(true) instead.
                if (data != null && data.dataList != null && !data.dataList.isEmpty()) {
                    mPullToRefreshListView.onLoadFinish(data.dataList,
                            NumberUtil.getInteger(data.total, 0));
                } else {
                    mPullToRefreshListView.onLoadFailed(false);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                mPullToRefreshListView.onLoadFailed(true);
            }
        });
    }
}
