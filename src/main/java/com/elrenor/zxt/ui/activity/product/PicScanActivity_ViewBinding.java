/*
 * Binds the pager and label views of a PicScanActivity by resource id, and clears them again on
 * unbind.
 */
package com.elrenor.zxt.ui.activity.product;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.common.view.HackyViewPager;

public class PicScanActivity_ViewBinding<T extends PicScanActivity> implements Unbinder {
  protected T target;

  public PicScanActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups: the quoted field description goes into the error raised when the
    // view is missing or has another type.
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", HackyViewPager.class);
    target.mPercentView = finder.findRequiredViewAsType(source, R.id.tv_percent, "field 'mPercentView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mPercentView = null;

    this.target = null;
  }
}
