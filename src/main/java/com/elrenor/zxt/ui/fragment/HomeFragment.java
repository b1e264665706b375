/*
 * Builds the home screen: a pull-to-refresh expandable list whose header is an auto-scrolling
 * carousel, followed by a recommendation section and a paged product list, under a title bar that
 * fades in as the header scrolls away. initContentView sets up the views, then initData wires the
 * adapters and calls loadData, which starts the carousel, recommendation and first product-page
 * requests together. Each callback fills its own adapter and tells the shared HomePageAdapter to
 * redraw. Pull-to-refresh and a city-change event run loadData again, reaching the list end loads
 * the next product page behind a footer view, and onResume refreshes the unread-message dot.
 */
package com.elrenor.zxt.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.HomePageAdapter;
import com.elrenor.zxt.adapter.HomeProductListAdapter;
import com.elrenor.zxt.adapter.HomeRecommedAdapter;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.constants.GlobalConstant.PageConstant;
import com.elrenor.zxt.common.event.LocationCityEvent;
import com.elrenor.zxt.common.log.LogUtils;
import com.elrenor.zxt.database.DbHelper;
import com.elrenor.zxt.database.model.City;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.home.CarouselData;
import com.elrenor.zxt.model.home.HomeGuessLikeData;
import com.elrenor.zxt.model.home.HomeRecommendData;
import com.elrenor.zxt.model.home.UnreadMsgData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.ChooseCityActivity;
import com.elrenor.zxt.ui.view.HomeHeaderView;
import com.elrenor.zxt.ui.view.LoadMoreView;
import com.elrenor.zxt.utils.ExtendUtil;
import com.elrenor.zxt.utils.JumpUtil;
import com.elrenor.zxt.utils.NumberUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Listens to its own list for refresh and end-of-list, and to the recommendation adapter for a
 * request to reload only that section.
 */
public class HomeFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ExpandableListView>,
        PullToRefreshBase.OnLastItemVisibleListener, HomeRecommedAdapter.OnRecommendRefreshListener {
    private static final String TAG = HomeFragment.class.getSimpleName();

    @BindView(R.id.lv_home)
    PullToRefreshExpandableListView mExpandableListView;
    @BindView(R.id.layout_header)
    View mTitleView;
    @BindView(R.id.tv_locate)
    TextView mLocateView;
    @BindView(R.id.tv_search_hint)
    View mSearchHitView;
    @BindView(R.id.v_red_dot)
    View mRedDotView;
    /**
     * Holds the paged product results and their page counters; onLastItemVisible reads it to
     * choose the next page.
     */
    private HomeProductListAdapter mProductListAdapter;
    private HomeRecommedAdapter mRecommendAdapter;
    /**
     * Outer adapter the list shows; the recommendation and product adapters feed it, so each data
     * change is followed by notifyDataSetChanged on this one.
     */
    private HomePageAdapter mHomePageAdapter;
    private HomeHeaderView mHeaderView;
    private Context mContext;
    /**
     * Footer shown while another product page may load; its tag records whether it is currently
     * attached to the list.
     */
    private View mMoreView;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        mContext = getActivity();
        ButterKnife.bind(this, mRootView);
        ExtendUtil.setStatusBarTransparent(getActivity());
        // The scroll listener changes the alpha of the background drawable set here.
        mTitleView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        mLocateView.setText(AppConfig.getCityName());
        mExpandableListView.getRefreshableView().setDivider(null);
        mExpandableListView.getRefreshableView().setGroupIndicator(null);
        mExpandableListView.getRefreshableView().setOnChildClickListener(null);
        mExpandableListView.setPullToRefreshOverScrollEnabled(false);
        mExpandableListView.setFocusable(false);
        mExpandableListView.setOnRefreshListener(this);
        mExpandableListView.setOnLastItemVisibleListener(this);
        mExpandableListView.setOnScrollListener(new ListOnScrollListener());
        mHeaderView = new HomeHeaderView(mContext);
        // Created once, but attached to the list only by showLoadMoreView.
        mMoreView = new LoadMoreView(mContext);
        mExpandableListView.getRefreshableView().addHeaderView(mHeaderView);
    }

    @Override
    protected void initData() {
        super.initData();
        mHomePageAdapter = new HomePageAdapter(mContext);
        // The list holds only the recommendation adapter; the product adapter is passed to
        // HomePageAdapter separately.
        List<BaseAdapter> adapters = new ArrayList<>();
        mRecommendAdapter = new HomeRecommedAdapter(mContext);
        mRecommendAdapter.setRecommendRefreshListener(this);
        adapters.add(mRecommendAdapter);
        mHomePageAdapter.setData(adapters);
        mProductListAdapter = new HomeProductListAdapter(mContext);
        mHomePageAdapter.setProductAdapter(mProductListAdapter);
        mExpandableListView.getRefreshableView().setAdapter(mHomePageAdapter);
        // Expands every group at start so all sections show their children; the count comes from
        // HomePageAdapter.
        for (int i = 0; i < mHomePageAdapter.getGroupCount(); i++) {
            mExpandableListView.getRefreshableView().expandGroup(i);
        }
        loadData();
        // Registered after the first load; onEvent(LocationCityEvent) is reached through this
        // registration, and onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mHeaderView != null) {
            mHeaderView.startAutoScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user never sees the dot, so no request is made.
        if (AppConfig.isLogin()) {
            loadUnReadMsgData();
        } else {
            updateMessageDotView(false);
        }
    }

    @Override
    public void onStop() {
        mHeaderView.stopAutoScroll();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The requests run concurrently and finish in any order; only the carousel and recommendation
     * callbacks call dismissProgressDialog.
     */
    private void loadData() {
        loadCarouseData();
        loadRecommendData();
        loadGuessLikeData(PageConstant.FIRST_PAGE);
        showLoadingDialog();
    }

    private void loadCarouseData() {
        Call<BaseResponse<CarouselData>> call = RequestUtil.getApiService().getCarouselData();
        call.enqueue(new BasesCallBack<CarouselData>() {
            @Override
            protected void onSuccess(CarouselData data, boolean fromCache) {
                dismissProgressDialog();
                // An empty carousel goes through onError, which only dismisses the dialog, so the
                // header keeps whatever slides it had.
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                    onError(null, null);
                } else {
                    mHeaderView.setAutoScrollData(data.dataList);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }

    private void loadRecommendData() {
        Call<BaseResponse<HomeRecommendData>> call = RequestUtil.getApiService()
                .getRecommendData(AppConfig.getCityCode());
        call.enqueue(new BasesCallBack<HomeRecommendData>() {
            @Override
            protected void onSuccess(HomeRecommendData data, boolean fromCache) {
                dismissProgressDialog();
                // Ends the pull-to-refresh state on both outcomes; the empty case reaches onError
                // and completes it again.
                mExpandableListView.onRefreshComplete();
                if (data == null || data.dataList == null || data.dataList.isEmpty()) {
                    onError(null, null);
                } else {
                    mRecommendAdapter.setData(data.dataList);
                    mHomePageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                mExpandableListView.onRefreshComplete();
                // On failure or an empty list the section is cleared by passing null, unlike the
                // carousel, which keeps old data.
                mRecommendAdapter.setData(null);
                mHomePageAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadGuessLikeData(final int page) {
        Call<BaseResponse<HomeGuessLikeData>> call = RequestUtil.getApiService().getGuessLikeData(String.valueOf(page), AppConfig.getCityCode());
        call.enqueue(new BasesCallBack<HomeGuessLikeData>() {
            @Override
            protected void onSuccess(HomeGuessLikeData data, boolean fromCache) {
                // Only a missing list is an error; an empty list is accepted, so page 1 with no
                // items clears the products.
                if (data == null || data.dataList == null) {
                    this.onError(null, null);
                } else {
                    mExpandableListView.onRefreshComplete();
                    showLoadMoreView();
                    // Only a page value of 1 replaces the list; any other page, such as 3
                    // requested after current page 2, is appended.
                    if (page == 1) {
                        mProductListAdapter.setData(data.dataList);
                    } else {
                        mProductListAdapter.addData(data.dataList);
                    }
                    // The adapter stores the server's page (0 when it cannot be read) and total;
                    // hasMore and getCurrentPage later read them.
                    mProductListAdapter.setPage(NumberUtil.getInteger(data.page, 0), NumberUtil.getInteger(data.total));
                    mHomePageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                mExpandableListView.onRefreshComplete();
                // A failed page removes the footer; the next time the last item shows,
                // onLastItemVisible tries again if hasMore still holds.
                hideLoadMoreView();
            }
        });
    }

    private void updateMessageDotView(boolean hasUnread) {
        mRedDotView.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
    }

    private void loadUnReadMsgData() {
        Call<BaseResponse<UnreadMsgData>> call = RequestUtil.getApiService().getUnReadMsgData();
        call.enqueue(new BasesCallBack<UnreadMsgData>() {
            @Override
            protected void onSuccess(UnreadMsgData data, boolean fromCache) {
                if (data == null) {
                    updateMessageDotView(false);
                } else {
                    // The dot is shown exactly when isNew converts to 0; any other value hides it.
                    updateMessageDotView(NumberUtil.getInteger(data.isNew) == 0);
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                updateMessageDotView(false);
            }
        });
    }

    /**
     * Called by EventBus for a LocationCityEvent; a missing city or blank name is ignored,
     * otherwise the label changes and all sections reload with AppConfig's current city code.
     */
    public void onEvent(LocationCityEvent event) {
        if (event != null && event.city != null && !TextUtils.isEmpty(event.city.city_name)) {
            mLocateView.setText(event.city.city_name);
            loadData();
        }
    }

    @OnClick(R.id.tv_locate)
    void onLocateClick() {
        Intent intent = new Intent(getActivity(), ChooseCityActivity.class);
        startActivity(intent);
        // Reads the stored cities only to log them; the result does not affect navigation.
        List<City> list = DbHelper.getInstance().getCities();
        LogUtils.i(TAG, list.toString());
    }

    @OnClick(R.id.rl_search)
    void onSearchClick() {
        JumpUtil.jumpToSearch(mContext);
    }

    @OnClick(R.id.rl_message)
    void onMessageClick() {
        // Opens messages only when checkLogin returns true.
        if (ExtendUtil.checkLogin(getActivity())) {
            JumpUtil.jumpToMessage(mContext);
        }
    }

    @Override
    public void onRecommendRefresh() {
        // Reloads just the recommendation section; the carousel and product pages are left as they
        // are.
        loadRecommendData();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        loadData();
    }

    @Override
    public void onLastItemVisible() {
        // With more pages, the footer shows and the page after the adapter's current one is
        // requested; otherwise the footer is removed.
        if (mProductListAdapter.hasMore()) {
            showLoadMoreView();
            loadGuessLikeData(mProductListAdapter.getCurrentPage() + 1);
        } else {
            hideLoadMoreView();
        }
    }

    protected void showLoadMoreView() {
        mMoreView.setVisibility(View.VISIBLE);
        // The tag guards against adding the same footer twice: it starts unset, so the first call
        // adds it and sets true, and later calls only change visibility until hideLoadMoreView
        // clears the tag.
        if (!(mMoreView.getTag() instanceof Boolean)
                || !Boolean.TRUE.equals(mMoreView.getTag())) {
            mExpandableListView.getRefreshableView().addFooterView(mMoreView);
            mMoreView.setTag(true);
        }
    }

    protected void hideLoadMoreView() {
        mMoreView.setVisibility(View.GONE);
        // Removes the footer only when the tag says it is attached, then marks it detached so a
        // later show adds it again.
        if (mMoreView.getTag() instanceof Boolean
                && Boolean.TRUE.equals(mMoreView.getTag())) {
            mExpandableListView.getRefreshableView().removeFooterView(mMoreView);
            mMoreView.setTag(false);
        }
    }

    private class ListOnScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The header's window position drives the title fade: the further its top has scrolled
            // above the window top, the more opaque the title.
            int[] location = new int[2];
            mHeaderView.getLocationInWindow(location);
            int yValue = -location[1];
            int headerHeight = AppConfig.getScreenWidth() / 2;
            // Clamps the scrolled distance to 0..headerHeight: with a screen width of 1080 px,
            // headerHeight is 540, and a header top at -270 gives yValue 270, ratio 0.5 and alpha
            // 127; a header still below the window top gives alpha 0, and 540 or more gives 255.
            float ratio = (float) Math.min(Math.max(yValue, 0), headerHeight) / headerHeight;
            int newAlpha = (int) (ratio * 255);
            // With no background on the title view, the fade is skipped.
            if (mTitleView != null && mTitleView.getBackground() != null) {
                mTitleView.getBackground().setAlpha(newAlpha);
            }
        }
    }
}
