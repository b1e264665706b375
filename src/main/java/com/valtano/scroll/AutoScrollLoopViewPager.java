/*
 * Wraps the caller's adapter in LoopAdapter, which repeats its pages LOOPS times, and maps between
 * inner positions of that long list and the adapter's own. toReal() maps inner to real by modulo,
 * and toInner() picks the inner position nearest the current one that shows the requested page.
 * Listeners are wrapped to receive real positions, and mListeners keeps each wrapper so it can be
 * removed. With fewer than two pages nothing repeats and positions pass through unchanged.
 * mScrollTask reposts itself on a main-thread Handler until stopAutoScroll().
 */
package com.valtano.scroll;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager that loops: after the last page comes the first. The adapter is shown many times
 * over, so paging on from either end never stops. getAdapter(), getCurrentItem(),
 * setCurrentItem() and page change listeners all see the adapter's own page positions.
 * startAutoScroll() moves on one page every {@link #INTERVAL} ms.
 */
public class AutoScrollLoopViewPager extends ViewPager {

    public static final int INTERVAL = 4000;
    /**
     * With 3 pages the inner count is 3000 and the start is 1500, so about 1500 swipes fit in
     * either direction.
     */
    private static final int LOOPS = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<OnPageChangeListener, OnPageChangeListener> mListeners = new HashMap<>();
    private LoopAdapter mLoopAdapter;

    /**
     * Steps the inner position through super, so the step is one page forward even past the
     * adapter's last page; it reposts itself even when there is nothing to scroll.
     */
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (realCount() > 1) {
                AutoScrollLoopViewPager.super.setCurrentItem(AutoScrollLoopViewPager.super.getCurrentItem() + 1, true);
            }
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollLoopViewPager(Context context) {
        super(context);
    }

    public AutoScrollLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Removing first keeps a single pending task when start is called again.
        mHandler.removeCallbacks(mScrollTask);
        mHandler.postDelayed(mScrollTask, INTERVAL);
    }

    public void stopAutoScroll() {
        mHandler.removeCallbacks(mScrollTask);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        mLoopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        super.setAdapter(mLoopAdapter);
        // Set after super.setAdapter, because the pager limits positions to the wrapper's count;
        // with 4 pages it is 4 * 1000 / 2 = 2000, and 2000 % 4 = 0.
        if (realCount() > 1) {
            // Start in the middle, on the adapter's first page.
            super.setCurrentItem(realCount() * LOOPS / 2, false);
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        // Returns the caller's adapter, not the wrapper, so getCount() callers see the real page
        // count.
        return mLoopAdapter == null ? null : mLoopAdapter.mReal;
    }

    @Override
    public int getCurrentItem() {
        return toReal(super.getCurrentItem());
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(toInner(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(toInner(item), smoothScroll);
    }

    @Override
    public void addOnPageChangeListener(final OnPageChangeListener listener) {
        OnPageChangeListener mapped = new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                listener.onPageScrolled(toReal(position), offset, offsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(toReal(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
        mListeners.put(listener, mapped);
        super.addOnPageChangeListener(mapped);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        OnPageChangeListener mapped = mListeners.remove(listener);
        if (mapped != null) {
            super.removeOnPageChangeListener(mapped);
        }
    }

    private int realCount() {
        return mLoopAdapter == null ? 0 : mLoopAdapter.mReal.getCount();
    }

    private int toReal(int position) {
        int n = realCount();
        return n < 2 ? position : position % n;
    }

    /** The nearest inner position that shows the adapter's page item. */
    private int toInner(int item) {
        int n = realCount();
        if (n < 2) {
            return item;
        }
        int current = super.getCurrentItem();
        // The double modulo keeps delta in 0..n-1 even when item < current, and above n/2 it turns
        // backward. E.g. n=5, current 2003: item 0 gives delta 2, target 2005; item 1 gives 3,
        // then -2, target 2001.
        int delta = ((item - current) % n + n) % n;
        if (delta > n / 2) {
            delta -= n;
        }
        return current + delta;
    }

    private static class LoopAdapter extends PagerAdapter {
        final PagerAdapter mReal;

        LoopAdapter(PagerAdapter real) {
            mReal = real;
            // Forwards the real adapter's change notice so the pager re-reads the looped count.
            mReal.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getCount() {
            int n = mReal.getCount();
            // Fewer than two pages are not repeated, matching toReal() and toInner(), which pass
            // positions through then.
            return n < 2 ? n : n * LOOPS;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return mReal.instantiateItem(container, position % mReal.getCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Math.max avoids a division by zero if the real adapter has emptied while old pages
            // are still being destroyed.
            mReal.destroyItem(container, position % Math.max(1, mReal.getCount()), object);
        }

        @Override
        public boolean isViewFromObject(android.view.View view, Object object) {
            return mReal.isViewFromObject(view, object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            mReal.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            mReal.finishUpdate(container);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild all pages on a change, since one page object
            // stands at many inner positions.
            return POSITION_NONE;
        }
    }
}
