/*
 * Creates the ProductRemarkActivity_ViewBinding for the target from the given finder and source,
 * and returns it as the Unbinder.
 */
package com.elrenor.zxt.ui.activity.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductRemarkActivity_ViewBinder implements ViewBinder<ProductRemarkActivity> {
  @Override public Unbinder bind(Finder finder, ProductRemarkActivity target, Object source) {
    return new ProductRemarkActivity_ViewBinding<>(target, finder, source);
  }
}
