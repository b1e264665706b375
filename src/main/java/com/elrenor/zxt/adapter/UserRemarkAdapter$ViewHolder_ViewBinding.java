/*
 * Fills the five view fields of a UserRemarkAdapter.ViewHolder when it is built, and unbind later
 * nulls them and forgets the holder. Both row layouts that UserRemarkAdapter can inflate are bound
 * through this same class, so each must contain all five ids.
 */
package com.elrenor.zxt.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.view.MarkStarView;

/**
 * 类{@link com.elrenor.zxt.adapter.UserRemarkAdapter.ViewHolder}的注解，初始化视图
 */
public class UserRemarkAdapter$ViewHolder_ViewBinding<T extends UserRemarkAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a layout missing any of the five ids fails here instead of in
   * getView.
   */
  public UserRemarkAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    target.mUserNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mUserNameView'", TextView.class);
    target.mStarView = finder.findRequiredViewAsType(source, R.id.v_star, "field 'mStarView'", MarkStarView.class);
    target.mDateView = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateView'", TextView.class);
    target.mContentView = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mUserNameView = null;
    target.mStarView = null;
    target.mDateView = null;
    target.mContentView = null;

    this.target = null;
  }
}
