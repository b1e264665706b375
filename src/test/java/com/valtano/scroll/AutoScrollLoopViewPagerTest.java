/*
 * Checks that AutoScrollView's looping pager moves from the last page to the first when one
 * auto-scroll interval passes.
 */
package com.valtano.scroll;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.common.view.AutoScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AutoScrollLoopViewPagerTest {

    @Test
    public void autoScrollWrapsFromLastPageToFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoScrollView banner = new AutoScrollView(activity);
        banner.setAdapter(new PagerAdapter() {
            public int getCount() {
                return 3;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                View view = new View(container.getContext());
                container.addView(view);
                return view;
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        AutoScrollLoopViewPager pager = (AutoScrollLoopViewPager) banner.findViewById(R.id.view_pager);
        // Index 2 is the last of the three pages, so the next tick must wrap around.
        pager.setCurrentItem(2);
        banner.startAutoScroll();
        // Advancing the main looper clock by exactly INTERVAL runs one scheduled scroll step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AutoScrollLoopViewPager.INTERVAL));
        assertEquals(0, pager.getCurrentItem());
        // The pager's adapter still reports the three pages set on the banner.
        assertEquals(3, pager.getAdapter().getCount());
        // Stopping removes the scheduled scrolling, so nothing runs after the test ends.
        banner.stopAutoScroll();
    }
}
