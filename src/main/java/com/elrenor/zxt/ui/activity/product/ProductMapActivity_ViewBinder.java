/*
 * Creates the ProductMapActivity_ViewBinding for the target from the given finder and source, and
 * returns it as the Unbinder.
 */
package com.elrenor.zxt.ui.activity.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMapActivity_ViewBinder implements ViewBinder<ProductMapActivity> {
  @Override public Unbinder bind(Finder finder, ProductMapActivity target, Object source) {
    return new ProductMapActivity_ViewBinding<>(target, finder, source);
  }
}
