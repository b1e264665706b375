/*
 * Supplies a ViewPager with five order-list pages and recolours tab labels as the selection
 * changes. getItem maps each page position to an order type through ExtendUtil.getOrderType and
 * keeps one OrderFragment per type in mFragmentMap, creating it on first request. The same object
 * acts as a TabLayout listener, so each tab it is registered on must carry a custom view
 * containing tv_order_type.
 */
package com.elrenor.zxt.adapter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.TextView;

import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.fragment.OrderFragment;
import com.elrenor.zxt.utils.ExtendUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderFragmentAdapter extends FragmentPagerAdapter implements TabLayout.OnTabSelectedListener{

    private static final int PAGE_COUNT = 5;
    private Context mContext;
    /**
     * The cache is keyed by order type, not by position, so two positions that map to the same
     * type would share one fragment.
     */
    private Map<Integer,Fragment> mFragmentMap = new HashMap<Integer,Fragment>();

    public OrderFragmentAdapter(FragmentManager fm,Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
       int type = ExtendUtil.getOrderType(position);
        if (mFragmentMap.get(type) == null){
            mFragmentMap.put(type,OrderFragment.newInstance(type));
        }
        return mFragmentMap.get(type);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView typeView = (TextView) tab.getCustomView().findViewById(R.id.tv_order_type);
        typeView.setTextColor(mContext.getResources().getColor(R.color.red_blood));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView typeView = (TextView) tab.getCustomView().findViewById(R.id.tv_order_type);
        typeView.setTextColor(mContext.getResources().getColor(R.color.gray));
    }

    /**
     * Reselecting a tab leaves its colour as onTabSelected set it.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
