/*
 * Binds the map view of a ProductMapActivity and routes clicks on the navigation view to
 * onNavigationClick, undoing both on unbind.
 */
package com.elrenor.zxt.ui.activity.product;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.elrenor.zxt.R;

public class ProductMapActivity_ViewBinding<T extends ProductMapActivity> implements Unbinder {
  protected T target;

  private View mNavigationView;

  public ProductMapActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mMapView = finder.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_navigation, "method 'onNavigationClick'");
    // The view is kept so that unbind can remove its click listener.
    mNavigationView = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it has already handled,
    // so rapid taps start navigation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNavigationClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;

    mNavigationView.setOnClickListener(null);
    mNavigationView = null;

    this.target = null;
  }
}
