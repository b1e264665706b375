/*
 * Binds LoadingDialog's mLoadingView to the ImageView with id iv_loading. A missing or differently
 * typed view fails binding with an exception.
 */
package com.elrenor.zxt.ui.common.dialog;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class LoadingDialog_ViewBinding<T extends LoadingDialog> implements Unbinder {
  protected T target;

  public LoadingDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLoadingView = finder.findRequiredViewAsType(source, R.id.iv_loading, "field 'mLoadingView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoadingView = null;

    this.target = null;
  }
}
