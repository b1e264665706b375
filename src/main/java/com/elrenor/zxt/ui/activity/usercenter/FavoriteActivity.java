/*
 * Shows favorite shops and favorite activities as tabs over a ViewPager. The pager gets its
 * FavoriteFragmentAdapter first, and the tabs are built only after that. This order matters
 * because setupWithViewPager takes its tabs from the pager's adapter. initTab then gives the tab
 * at each known position a fixed label.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.FavoriteFragmentAdapter;
import com.elrenor.zxt.ui.activity.BaseActivity;

public class FavoriteActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_tab_view_pager;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.my_favorite);
        FavoriteFragmentAdapter adapter = new FavoriteFragmentAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        initTab();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void initTab() {
        // Creates one tab per adapter page and keeps the tab selection and the pager page in step.
        mTabLayout.setupWithViewPager(mViewPager);
        // Fixed mode spreads the tabs across the full width instead of letting them scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Position 0 gets the shop label and position 1 the activity label. These are the only
        // positions given a label id.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            int id = 0;
            switch (i) {
                case 0:
                    id = R.string.favorite_shop;
                    break;
                case 1:
                    id = R.string.favorite_activity;
                    break;
                default:
                    break;
            }
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setText(id);
        }
    }
}
