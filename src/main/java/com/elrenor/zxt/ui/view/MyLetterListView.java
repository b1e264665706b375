/*
 * Draws a column of index entries and turns touches on it into letter changes for a listener.
 * onTouchEvent maps the finger's height to an entry, stores it in mChoose and calls the listener
 * only when the entry changes. onDraw paints that entry red and the rest dark grey. Lifting or
 * cancelling the touch clears the choice and the tinted background.
 */
package com.elrenor.zxt.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elrenor.zxt.utils.ExtendUtil;

/**
 * The A-Z index bar beside the city list. Touching or dragging over it reports the letter under
 * the finger; the first entry stands for the top of the list (the header).
 */
public class MyLetterListView extends View {

    private static final String TOP = "↑";

    /**
     * Must match the letters ChooseCityAdapter.getAlpha gives: "A" to "Z" and "#".
     */
    private static final String[] LETTERS = {TOP, "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener mListener;
    /**
     * -1 means no entry is highlighted.
     */
    private int mChoose = -1;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(ExtendUtil.dip2px(context, 12));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    public boolean isTop(String s) {
        return TOP.equals(s);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each of the 28 entries gets an equal slice of the height; the baseline sits at the
        // slice's middle plus a third of the text size, so the glyph looks centred.
        float singleHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.RED : Color.DKGRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, singleHeight * i + singleHeight / 2 + mPaint.getTextSize() / 3, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a height of 560 and y of 30, 30 / 560 * 28 = 1.5 truncates to 1, which is "A". A y
        // at or past the bottom gives 28 or more and is skipped below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(0x20000000);
                // Repeats of the same entry are ignored, so the listener fires once per letter
                // while dragging.
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                mChoose = -1;
                invalidate();
                break;
        }
        // Returning true keeps the move and up events coming to this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
