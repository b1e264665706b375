/*
 * Builds a MyQRCodeActivity_ViewBinding for the target from source and returns it as the Unbinder
 * that later clears the bindings.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyQRCodeActivity_ViewBinder implements ViewBinder<MyQRCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, MyQRCodeActivity target, Object source) {
    return new MyQRCodeActivity_ViewBinding<>(target, finder, source);
  }
}
