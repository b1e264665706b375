/*
 * Shows the user's orders in tabs, with one ViewPager page per order type supplied by
 * OrderFragmentAdapter. The launching intent may name a type to open on; getIntentData stores it
 * and defaults to OrderType.TYPE_ALL. initContentView sets the adapter before calling initTab,
 * because initTab links the TabLayout to the pager and then labels and selects the tabs that link
 * creates.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.OrderFragmentAdapter;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.common.constants.GlobalConstant.OrderType;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.ExtendUtil;

/**
 * 我的订单列表
 */
public class OrderListActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    // 页面首次加载进来选中的tab,默认为全部(-1)
    private int mFirstSelectType;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_tab_view_pager;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mFirstSelectType = getIntent().getIntExtra(IntentConstant.TYPE, OrderType.TYPE_ALL);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.my_order);
        setBolckFling(true);

        OrderFragmentAdapter adapter = new OrderFragmentAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(adapter);
        initTab();
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the loading dialog without issuing any request of its own.
        showLoadingDialog();
    }

    private void initTab() {
        // setupWithViewPager creates one tab per adapter page, so getTabCount below equals the
        // adapter's page count.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            int tabId = 0;
            // ExtendUtil.getOrderType maps each tab position to an order type, and the label is
            // chosen by that type; a type outside the five cases leaves tabId at 0.
            int type = ExtendUtil.getOrderType(i);
            switch (type) {
                case OrderType.TYPE_ALL:
                    tabId = R.string.order_all;
                    break;
                case OrderType.TYPE_DONE:
                    tabId = R.string.order_done;
                    break;
                case OrderType.TYPE_NOT_PAY:
                    tabId = R.string.order_not_pay;
                    break;
                case OrderType.TYPE_NOT_REMARK:
                    tabId = R.string.order_not_remark;
                    break;
                case OrderType.TYPE_NOT_USE:
                    tabId = R.string.order_not_use;
                    break;
            }
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setText(tabId);
            // Selecting the tab whose type matches the intent's type also moves the linked pager
            // to that page. If no tab matches, the first tab stays selected.
            if (type == mFirstSelectType) {
                tab.select();
            }
        }
    }
}
