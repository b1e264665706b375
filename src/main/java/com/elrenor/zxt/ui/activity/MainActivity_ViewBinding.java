/*
 * Connects MainActivity's bottom radio group and its three radio buttons to their layout ids, and
 * releases them again. The constructor fills the four fields, and each lookup fails if its view is
 * absent or of another type. unbind sets the fields and the target to null.
 */
package com.elrenor.zxt.ui.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mHomeButton = finder.findRequiredViewAsType(source, R.id.rb_home, "field 'mHomeButton'", RadioButton.class);
    target.mCategoryButton = finder.findRequiredViewAsType(source, R.id.rb_category, "field 'mCategoryButton'", RadioButton.class);
    target.mBottomGroup = finder.findRequiredViewAsType(source, R.id.rg_bottom, "field 'mBottomGroup'", RadioGroup.class);
    target.mUserCenterButton = finder.findRequiredViewAsType(source, R.id.rb_user, "field 'mUserCenterButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHomeButton = null;
    target.mCategoryButton = null;
    target.mBottomGroup = null;
    target.mUserCenterButton = null;

    this.target = null;
  }
}
