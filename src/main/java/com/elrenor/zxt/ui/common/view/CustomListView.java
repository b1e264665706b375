/*
 * A ListView that grows to the full height of all its rows instead of scrolling, so it can sit
 * inside another scrolling container. Every constructor turns off focus.
 */
package com.elrenor.zxt.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * Description：自定义ListView
 */
public class CustomListView extends ListView{

    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setFocusable(false);  
    }  
  
    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setFocusable(false);
    }  
  
    public CustomListView(Context context) {
        super(context);
        this.setFocusable(false); 
    }  
  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits carry the mode. AT_MOST with that size lets the list take as much height as its
        // rows need.
        int mExpandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, mExpandSpec);  
    }  
  
}
