package com.elrenor.zxt.ui.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager for full-screen pictures that ignores the IllegalArgumentException ViewPager can
 * throw on multi-touch ("pointerIndex out of range") instead of crashing.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting on this failure passes the event on to the child page, as if the
            // pager had not seen it.
            return false;
        }
    }
}
