/*
 * Listens to the bound ViewPager and redraws its dots: setViewPager() registers this view as a
 * page change listener and reads the starting page, and onPageSelected() moves mCurrentPage. All
 * three page events are passed on to the optional mListener. setViewPager() has to come before
 * setCurrentItem(), which drives the pager directly. Bound to AutoScrollLoopViewPager, it sees the
 * real page count and positions, so each dot matches a page.
 */
package com.valtano.scroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.elrenor.zxt.R;

/**
 * A row of dots, one per page of the bound ViewPager, centred; the current page's dot is
 * filled. Attributes: cpiRadius, cpiGap, cpiFillColor, cpiPageColor (attrs_valtano.xml).
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The defaults are a 3 dp radius and a 6 dp gap, turned into pixels by the display
        // density.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePageIndicator);
        mRadius = a.getDimension(R.styleable.CirclePageIndicator_cpiRadius, 3 * density);
        mGap = a.getDimension(R.styleable.CirclePageIndicator_cpiGap, 6 * density);
        mFillPaint.setColor(a.getColor(R.styleable.CirclePageIndicator_cpiFillColor, 0xFFFF6600));
        mPagePaint.setColor(a.getColor(R.styleable.CirclePageIndicator_cpiPageColor, 0x66000000));
        a.recycle();
    }

    private int getCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Fits count dots of diameter 2r with count-1 gaps, plus padding, and +1 covers the cast
        // to int; 5 dots, r=6px, gap=12px give 60+48+1 = 109 px by 13 px. resolveSize lets the
        // parent's spec cap or fix these.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius
                + Math.max(0, count - 1) * mGap + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float rowWidth = count * 2 * mRadius + (count - 1) * mGap;
        // Starts one radius in from the left of the centred row, since drawCircle takes a centre;
        // each step moves one diameter plus the gap.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2 + mRadius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, mRadius, i == mCurrentPage ? mFillPaint : mPagePaint);
            x += 2 * mRadius + mGap;
        }
    }

    @Override
    public void setViewPager(ViewPager view) {
        if (mViewPager != null) {
            // Unregisters from the earlier pager so its page changes no longer move the dots.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        mViewPager.addOnPageChangeListener(this);
        // Read now, since onPageSelected only reports later changes.
        mCurrentPage = view.getCurrentItem();
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
        // Set here as well, so the dot moves even when the pager reports no selection, as when
        // item is already current.
        mCurrentPage = item;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // The page count, and so the measured width, may have changed, so a new layout is
        // requested before redrawing.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
