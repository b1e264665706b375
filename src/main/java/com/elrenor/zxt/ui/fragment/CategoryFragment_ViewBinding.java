/*
 * Binds CategoryFragment's fields to views found in a source and wires three click targets to its
 * handler methods. The constructor fills the fields and keeps each clicked view, so unbind can
 * later remove its listener and null every reference. Unbind may run only once.
 */
package com.elrenor.zxt.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.ui.view.filter.FilterGroupTextView;
import com.elrenor.zxt.ui.view.filter.FilterGroupView;

public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor; the same holds for
   * the next two fields.
   */
  private View view2131427805;

  private View view2131427580;

  private View view2131427772;

  public CategoryFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each required lookup names the field or method it serves, so a missing or wrongly typed view
    // fails with that name in the message rather than as a later null access.
    target.mRedDotView = finder.findRequiredView(source, R.id.v_red_dot, "field 'mRedDotView'");
    target.mGroupDistrictTextView = finder.findRequiredViewAsType(source, R.id.gtv_district, "field 'mGroupDistrictTextView'", FilterGroupTextView.class);
    target.mGroupCategoryTextView = finder.findRequiredViewAsType(source, R.id.gtv_category, "field 'mGroupCategoryTextView'", FilterGroupTextView.class);
    target.mGroupSortTextView = finder.findRequiredViewAsType(source, R.id.gtv_sort, "field 'mGroupSortTextView'", FilterGroupTextView.class);
    target.mFilterGroupView = finder.findRequiredViewAsType(source, R.id.fgv_filter, "field 'mFilterGroupView'", FilterGroupView.class);
    target.mPullToRefreshListView = finder.findRequiredViewAsType(source, R.id.lv_product, "field 'mPullToRefreshListView'", RushRefreshListView.class);
    view = finder.findRequiredView(source, R.id.tv_map, "method 'onMapClick'");
    view2131427805 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the fragment's
    // handler; the same wrapper is used for all three targets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_search, "method 'onSearchClick'");
    view2131427580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_message, "method 'onMessageClick'");
    view2131427772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRedDotView = null;
    target.mGroupDistrictTextView = null;
    target.mGroupCategoryTextView = null;
    target.mGroupSortTextView = null;
    target.mFilterGroupView = null;
    target.mPullToRefreshListView = null;

    // Listeners are removed before the view references are dropped. They close over target and
    // would otherwise keep the fragment reachable from the views.
    view2131427805.setOnClickListener(null);
    view2131427805 = null;
    view2131427580.setOnClickListener(null);
    view2131427580 = null;
    view2131427772.setOnClickListener(null);
    view2131427772 = null;

    this.target = null;
  }
}
