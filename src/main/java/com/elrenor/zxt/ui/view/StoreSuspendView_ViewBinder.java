/*
 * Supplies the binding for a StoreSuspendView: bind returns a StoreSuspendView_ViewBinding, and
 * its unbind() releases the views and the navigation listener.
 */
package com.elrenor.zxt.ui.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreSuspendView_ViewBinder implements ViewBinder<StoreSuspendView> {
  @Override
  public Unbinder bind(final Finder finder, final StoreSuspendView target, Object source) {
    return new StoreSuspendView_ViewBinding<>(target, finder, source);
  }
}
