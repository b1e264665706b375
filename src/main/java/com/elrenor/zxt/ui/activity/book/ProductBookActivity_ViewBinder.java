/*
 * Gives ButterKnife a factory for ProductBookActivity, where each bind call builds a fresh
 * ProductBookActivity_ViewBinding over the given source.
 */
package com.elrenor.zxt.ui.activity.book;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductBookActivity_ViewBinder implements ViewBinder<ProductBookActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductBookActivity target, Object source) {
    return new ProductBookActivity_ViewBinding<>(target, finder, source);
  }
}
