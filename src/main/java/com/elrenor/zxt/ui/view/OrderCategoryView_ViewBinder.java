/*
 * Supplies the binding for an OrderCategoryView: bind returns a new OrderCategoryView_ViewBinding,
 * and its unbind() releases the three view fields.
 */
package com.elrenor.zxt.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderCategoryView_ViewBinder implements ViewBinder<OrderCategoryView> {
  @Override
  public Unbinder bind(final Finder finder, final OrderCategoryView target, Object source) {
    return new OrderCategoryView_ViewBinding<>(target, finder, source);
  }
}
