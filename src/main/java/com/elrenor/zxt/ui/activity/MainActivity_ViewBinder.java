package com.elrenor.zxt.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * A {@linkplain ViewBinder view binder} which injects the bound views into the fields of the
 * target. Fields may be package-private, {@code protected}, or {@code public}, but must not be
 * {@code private}, {@code static}, or {@code final}.
 */
public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding(target, finder, source);
  }
}
