/*
 * Connects MapActivity's annotated fields and click methods to the views in its layout, and clears
 * them again in unbind.
 */
package com.elrenor.zxt.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.view.StoreSuspendView;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the two clickable views so that unbind can detach their listeners.
   */
  private View view2131427580;

  private View view2131427581;

  public MapActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the category text field and the back-click handler, because both use
    // the same id. A missing required view stops binding with an error naming that field and
    // method.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mCategoryTextView' and method 'onBackClick'");
    target.mCategoryTextView = finder.castView(view, R.id.tv_right, "field 'mCategoryTextView'", TextView.class);
    view2131427581 = view;
    // Debouncing listeners drop a click that follows too closely after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mMapView = finder.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.mStoreCardView = finder.findRequiredView(source, R.id.cv_storm, "field 'mStoreCardView'");
    target.mStoreView = finder.findRequiredViewAsType(source, R.id.ssv_storm, "field 'mStoreView'", StoreSuspendView.class);
    view = finder.findRequiredView(source, R.id.rl_search, "method 'onSearchClick'");
    view2131427580 = view;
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
    // A second call to unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCategoryTextView = null;
    target.mMapView = null;
    target.mStoreCardView = null;
    target.mStoreView = null;

    view2131427581.setOnClickListener(null);
    view2131427581 = null;
    view2131427580.setOnClickListener(null);
    view2131427580 = null;

    this.target = null;
  }
}
