/*
 * Fills the seven view fields of a MyRemarkAdapter.ViewHolder from a source view and clears them
 * on request. The constructor looks up each id as a required view cast to its field's type,
 * including the MarkStarView. unbind nulls all seven fields and then the target, which makes any
 * second unbind throw.
 */
package com.elrenor.zxt.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.view.MarkStarView;

public class MyRemarkAdapter$ViewHolder_ViewBinding<T extends MyRemarkAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyRemarkAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each quoted field name appears in the error message the lookup produces when that id is
    // absent or has a different view class.
    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    target.mUserNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mUserNameView'", TextView.class);
    // The star view is looked up as MarkStarView, so the layout's v_star view must be of that
    // class.
    target.mStarView = finder.findRequiredViewAsType(source, R.id.v_star, "field 'mStarView'", MarkStarView.class);
    target.mDateView = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateView'", TextView.class);
    target.mContentView = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentView'", TextView.class);
    target.mStoreImageView = finder.findRequiredViewAsType(source, R.id.iv_store_image, "field 'mStoreImageView'", SimpleDraweeView.class);
    target.mStoreNameView = finder.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mStoreNameView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so reaching here with null means it
    // already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mUserNameView = null;
    target.mStarView = null;
    target.mDateView = null;
    target.mContentView = null;
    target.mStoreImageView = null;
    target.mStoreNameView = null;

    this.target = null;
  }
}
