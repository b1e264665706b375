package com.elrenor.zxt.adapter;

import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

/**
 * Binds the ViewHolder fields; findRequiredViewAsType fails if an id is missing or has another
 * view type.
 */
public class AlbumAdapter$ViewHolder_ViewBinding<T extends AlbumAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AlbumAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    // The field is assigned in the constructor, and a missing or mistyped view throws here.
    this.target = target;

    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind() works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the field stops the holder from keeping the view alive.
    target.mImageView = null;

    this.target = null;
  }
}
