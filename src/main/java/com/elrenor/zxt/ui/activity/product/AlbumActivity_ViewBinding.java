/*
 * Binds AlbumActivity's mGridView to the GridView with id gv_album. A missing or differently typed
 * view stops binding with an exception.
 */
package com.elrenor.zxt.ui.activity.product;

import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class AlbumActivity_ViewBinding<T extends AlbumActivity> implements Unbinder {
  protected T target;

  public AlbumActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mGridView = finder.findRequiredViewAsType(source, R.id.gv_album, "field 'mGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGridView = null;

    this.target = null;
  }
}
