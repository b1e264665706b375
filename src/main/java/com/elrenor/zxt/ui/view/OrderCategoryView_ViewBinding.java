/*
 * Fills the three view fields of an OrderCategoryView by id from source, and clears them again in
 * unbind().
 */
package com.elrenor.zxt.ui.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class OrderCategoryView_ViewBinding<T extends OrderCategoryView> implements Unbinder {
  protected T target;

  public OrderCategoryView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", ImageView.class);
    target.mNumView = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'mNumView'", TextView.class);
    target.mCategoryView = finder.findRequiredViewAsType(source, R.id.tv_order_category, "field 'mCategoryView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A used binding keeps a null target, so calling unbind() a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mNumView = null;
    target.mCategoryView = null;

    // Dropping the target marks this binding as used up for the check above.
    this.target = null;
  }
}
