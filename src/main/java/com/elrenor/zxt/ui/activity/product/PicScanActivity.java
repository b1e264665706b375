/*
 * Pages through a list of image addresses passed in the intent, starting at the passed position,
 * and keeps a "current / total" label in step with the visible page. Intent extras are read first,
 * and then views are bound and the pager is built. An absent or empty list closes the screen
 * before any pager setup.
 */
package com.elrenor.zxt.ui.activity.product;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.ui.common.view.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class PicScanActivity extends BaseActivity {

    @BindView(R.id.view_pager) HackyViewPager mViewPager;
    @BindView(R.id.tv_percent) TextView mPercentView;

    private int mPosition;
    private List<String> mList = new ArrayList<>();

    @Override
    protected int getContentLayout() { return R.layout.activity_big_pic; }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Defaults to the first page when the launcher sent no position.
        mPosition = getIntent().getIntExtra(IntentConstant.POSITION, 0);
        mList = (List<String>) getIntent().getSerializableExtra(IntentConstant.LIST);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setBolckFling(true);
        ButterKnife.bind(this);
        // The extra can be null and replaces the empty default list, so this check covers both a
        // null list and an empty one.
        if (mList == null || mList.isEmpty()) {
            finish();
            return;
        }

        // The label is 1-based: opening at position 2 of five images fills the percent template
        // with "3" and "5".
        mPercentView.setText(getString(R.string.percent, String.valueOf(mPosition + 1), String.valueOf(mList.size())));
        mViewPager.setAdapter(new SamplePagerAdapter(this, mList));
        mViewPager.setCurrentItem(mPosition);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recomputed for each selected page with the same 1-based numbering and the fixed
                // list size.
                mPercentView.setText(getString(R.string.percent, String.valueOf(position + 1),
                        String.valueOf(mList.size())));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
