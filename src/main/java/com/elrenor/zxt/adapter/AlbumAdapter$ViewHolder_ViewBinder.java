/*
 * Implements ButterKnife's ViewBinder for the album ViewHolder by returning a binding that sets
 * its image view and later clears it.
 */
package com.elrenor.zxt.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlbumAdapter$ViewHolder_ViewBinder implements ViewBinder<AlbumAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AlbumAdapter.ViewHolder target, Object source) {
    return new AlbumAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
