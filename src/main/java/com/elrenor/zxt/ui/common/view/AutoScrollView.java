/*
 * Builds a banner from one layout holding an auto-scrolling looping view pager with a circle page
 * indicator beneath it. Every constructor inflates that layout at once, so both children exist
 * before any setter runs. setAdapter hands the pages to the pager, binds the indicator to the
 * pager and shows it only when there is more than one page. Scrolling starts and stops only when
 * the caller asks.
 */
package com.elrenor.zxt.ui.common.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.valtano.scroll.AutoScrollLoopViewPager;
import com.valtano.scroll.CirclePageIndicator;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;

public class AutoScrollView extends RelativeLayout {

    private AutoScrollLoopViewPager mAutoScrollLoopViewPager;
    private CirclePageIndicator mCirclePageIndicator;
    public AutoScrollView(Context context) {
        super(context);
        initContentView();
    }

    public AutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContentView();
    }

    public AutoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContentView();
    }

    private void initContentView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_auto_scroll, this);
        mAutoScrollLoopViewPager= (AutoScrollLoopViewPager) findViewById(R.id.view_pager);
        mCirclePageIndicator= (CirclePageIndicator) findViewById(R.id.indicator);
    }

    /**
     * 设置宽高比
     * @param ratio
     */
    public void setRatio(float ratio){
        // Height is the screen width times the ratio, not this view's width; for example, 1080 px
        // times 0.5 gives 540 px. Only the layout params change here, so the new height takes
        // effect at the next layout pass.
        mAutoScrollLoopViewPager.getLayoutParams().height=(int)(AppConfig.getScreenWidth()*ratio);
    }

    public void setAdapter(PagerAdapter pagerAdapter){
        // With one page or an empty adapter the indicator is GONE and takes no space.
        mCirclePageIndicator.setVisibility(pagerAdapter.getCount() > 1?VISIBLE:GONE);
        mAutoScrollLoopViewPager.setAdapter(pagerAdapter);
        mCirclePageIndicator.setViewPager(mAutoScrollLoopViewPager);
    }

    public void startAutoScroll(){
        mAutoScrollLoopViewPager.startAutoScroll();
    }

    public void stopAutoScroll(){
        mAutoScrollLoopViewPager.stopAutoScroll();
    }

}
