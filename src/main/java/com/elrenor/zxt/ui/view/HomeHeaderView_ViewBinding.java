/*
 * Connects a HomeHeaderView to its layout: the constructor looks up the scroll view, category grid
 * and iv_hongbao image by id in source and stores them in the target's fields, then routes clicks
 * on the image to target.onHongbaoClick(). unbind() reverses all of this, and it can run only once
 * per binding.
 */
package com.elrenor.zxt.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.common.view.AutoScrollView;
import com.elrenor.zxt.ui.common.view.CustomGridView;

public class HomeHeaderView_ViewBinding<T extends HomeHeaderView> implements Unbinder {
  protected T target;

  /**
   * Holds the same view as mHongbaoView so that unbind() can still detach the click listener after
   * the target's field is cleared.
   */
  private View hongbaoClickView;

  public HomeHeaderView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mAutoScrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'mAutoScrollView'", AutoScrollView.class);
    target.mCategoryGridView = finder.findRequiredViewAsType(source, R.id.gv_category, "field 'mCategoryGridView'", CustomGridView.class);
    // One lookup serves both the field and the click handler, so the view is cast separately below
    // instead of being fetched twice.
    view = finder.findRequiredView(source, R.id.iv_hongbao, "field 'mHongbaoView' and method 'onHongbaoClick'");
    target.mHongbaoView = finder.castView(view, R.id.iv_hongbao, "field 'mHongbaoView'", ImageView.class);
    hongbaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHongbaoClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAutoScrollView = null;
    target.mCategoryGridView = null;
    target.mHongbaoView = null;

    hongbaoClickView.setOnClickListener(null);
    hongbaoClickView = null;

    this.target = null;
  }
}
