/*
 * Looks up the results screen's search hint, three filter headers, filter panel and store list in
 * the source, and stores them in the activity's fields. It also makes the search bar call
 * onSearchClick. unbind reverses this and may run only once.
 */
package com.elrenor.zxt.ui.activity.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.common.view.RushRefreshListView;
import com.elrenor.zxt.ui.view.filter.FilterGroupTextView;
import com.elrenor.zxt.ui.view.filter.FilterGroupView;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  protected T target;

  /**
   * The search bar is held here only so unbind can remove its click listener; the activity has no
   * field for it.
   */
  private View view2131427580;

  public SearchResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mSeachTextView = finder.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'mSeachTextView'", TextView.class);
    target.mGroupDistrictTextView = finder.findRequiredViewAsType(source, R.id.gtv_district, "field 'mGroupDistrictTextView'", FilterGroupTextView.class);
    target.mGroupCategoryTextView = finder.findRequiredViewAsType(source, R.id.gtv_category, "field 'mGroupCategoryTextView'", FilterGroupTextView.class);
    target.mGroupSortTextView = finder.findRequiredViewAsType(source, R.id.gtv_sort, "field 'mGroupSortTextView'", FilterGroupTextView.class);
    target.mFilterGroupView = finder.findRequiredViewAsType(source, R.id.fgv_filter, "field 'mFilterGroupView'", FilterGroupView.class);
    // Only the raw RushRefreshListView class is checked here; the list's item type cannot be
    // checked at run time.
    target.mPullToRefreshListView = finder.findRequiredViewAsType(source, R.id.lv_product, "field 'mPullToRefreshListView'", RushRefreshListView.class);
    // A missing rl_search view throws, and the message names onSearchClick.
    View view = finder.findRequiredView(source, R.id.rl_search, "method 'onSearchClick'");
    view2131427580 = view;
    // Debouncing drops quick repeat taps, so a burst of taps opens the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSeachTextView = null;
    target.mGroupDistrictTextView = null;
    target.mGroupCategoryTextView = null;
    target.mGroupSortTextView = null;
    target.mFilterGroupView = null;
    target.mPullToRefreshListView = null;

    view2131427580.setOnClickListener(null);
    view2131427580 = null;

    this.target = null;
  }
}
