/*
 * The home page header: an auto-scrolling banner, a category grid and a hongbao icon. Every
 * constructor inflates and binds the layout, sets the banner ratio, and gives the grid an adapter
 * that is also its item click listener. setAutoScrollData installs a new banner adapter and starts
 * scrolling; the owner pauses and resumes it with stopAutoScroll and startAutoScroll. Tapping the
 * icon opens HongbaoListActivity only when the login check passes.
 */
package com.elrenor.zxt.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.HomeCategoryAdapter;
import com.elrenor.zxt.adapter.HomePageScrollAdapter;
import com.elrenor.zxt.model.home.AdvertiseItem;
import com.elrenor.zxt.ui.activity.home.HongbaoListActivity;
import com.elrenor.zxt.ui.common.view.AutoScrollView;
import com.elrenor.zxt.ui.common.view.CustomGridView;
import com.elrenor.zxt.utils.ExtendUtil;

import java.util.List;

/**
 * Home顶部
 */
public class HomeHeaderView extends RelativeLayout {

    @BindView(R.id.scroll_view)
    AutoScrollView mAutoScrollView;
    @BindView(R.id.iv_hongbao)
    ImageView mHongbaoView;
    @BindView(R.id.gv_category)
    CustomGridView mCategoryGridView;

    public HomeHeaderView(Context context) {
        super(context);
        initContentView();
    }

    public HomeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContentView();
    }

    public HomeHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContentView();
    }

    private void initContentView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_home_header, this);
        ButterKnife.bind(this);
        mAutoScrollView.setRatio(0.5f);
        HomeCategoryAdapter categoryAdapter = new HomeCategoryAdapter(getContext());
        mCategoryGridView.setAdapter(categoryAdapter);
        // The same adapter object handles clicks, so it must implement
        // AdapterView.OnItemClickListener. Item handling lives in the adapter, not in this view.
        mCategoryGridView.setOnItemClickListener(categoryAdapter);
    }

    public void setAutoScrollData(List<AdvertiseItem> data) {
        HomePageScrollAdapter adapter = new HomePageScrollAdapter(getContext(), data);
        mAutoScrollView.setAdapter(adapter);
        // Scrolling starts for every new data set, so callers need not call startAutoScroll after
        // setting data.
        mAutoScrollView.startAutoScroll();
    }

    public void startAutoScroll(){
        mAutoScrollView.startAutoScroll();
    }

    public void stopAutoScroll(){
        mAutoScrollView.stopAutoScroll();
    }

    @OnClick(R.id.iv_hongbao)
    void onHongbaoClick(){
        // No activity is started here when checkLogin returns false.
        if(ExtendUtil.checkLogin(getContext())){
            Intent intent = new Intent(getContext(), HongbaoListActivity.class);
            getContext().startActivity(intent);
        }
    }

}
