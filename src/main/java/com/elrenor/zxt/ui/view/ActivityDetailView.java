/*
 * A layout that shows activity details in two lists: categories from setActivityData, and remarks
 * from setExtraData, shown under a divider. Both constructors inflate the layout into this view
 * and bind the three child fields, so the setters can be called right after construction. Each
 * setter call builds a new adapter rather than updating an old one. The remark list and its
 * divider are hidden when there is nothing to show.
 */
package com.elrenor.zxt.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.ActivityCategoryAdapter;
import com.elrenor.zxt.adapter.BuyNoticeAdapter;
import com.elrenor.zxt.model.product.ShopActivityData;
import com.elrenor.zxt.ui.common.view.CustomListView;
import com.elrenor.zxt.utils.DataStructureConvertUtil;

import java.util.List;

/**
 * 活动详情
 */
public class ActivityDetailView extends RelativeLayout {

    @BindView(R.id.vglv_activity_category)
    CustomListView mActivityCategoryListView;
    @BindView(R.id.v_divider_extra)
    View mExtraDividerView;
    @BindView(R.id.vglv_activity_extra)
    CustomListView mExtraListView;

    public ActivityDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContentView();
    }

    public ActivityDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContentView();
    }

    private void initContentView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_activity_detail, this);
        // Binding must come after inflate, because the ids are looked up among the children just
        // added.
        ButterKnife.bind(this);
    }

    public void setActivityData(List<ShopActivityData.ActivityDetailData> data) {
        ActivityCategoryAdapter adapter = new ActivityCategoryAdapter(getContext());
        adapter.setData(data);
        mActivityCategoryListView.setAdapter(adapter);
    }

    public void setExtraData(List<ShopActivityData.Remark> list) {
        List<String> remarkList = DataStructureConvertUtil.convertRemarkToString(list);
        // Handles both a null and an empty conversion result. The divider is hidden together with
        // the list so that it is not left standing alone.
        if(remarkList==null || remarkList.isEmpty()){
            mExtraDividerView.setVisibility(View.GONE);
            mExtraListView.setVisibility(View.GONE);
        } else{
            // Visibility is set in both branches, so a later call with data brings back views that
            // an earlier empty call hid.
            mExtraDividerView.setVisibility(View.VISIBLE);
            mExtraListView.setVisibility(View.VISIBLE);
            BuyNoticeAdapter adapter = new BuyNoticeAdapter(getContext());
            adapter.setData(remarkList);
            mExtraListView.setAdapter(adapter);
        }
    }

}
