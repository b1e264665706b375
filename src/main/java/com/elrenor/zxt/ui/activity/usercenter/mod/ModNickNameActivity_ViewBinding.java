/*
 * Binds the nickname screen's save icon, text field and clear icon. It wires the two icons' clicks
 * to onSaveClick and onClearClick. The clickable views are kept in fields so unbind() can detach
 * their listeners before dropping all references.
 */
package com.elrenor.zxt.ui.activity.usercenter.mod;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elrenor.zxt.R;

public class ModNickNameActivity_ViewBinding<T extends ModNickNameActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can reach the view again to remove its click listener.
   */
  private View rightFuncView;

  private View clearView;

  public ModNickNameActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_right_func, "field 'mRightFuncView' and method 'onSaveClick'");
    target.mRightFuncView = finder.castView(view, R.id.iv_right_func, "field 'mRightFuncView'", ImageView.class);
    rightFuncView = view;
    // Taps pass through ButterKnife's debouncing listener, which drops rapid repeat taps. Without
    // it, a double tap could start two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    // The text field has no click handler, so it is only looked up and cast.
    target.mNickNameView = finder.findRequiredViewAsType(source, R.id.et_nickname, "field 'mNickNameView'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mClearView' and method 'onClearClick'");
    target.mClearView = view;
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // The guard rejects a second unbind(), which would otherwise hit the null views left by the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRightFuncView = null;
    target.mNickNameView = null;
    target.mClearView = null;

    // Removing the listeners stops a late tap from calling into an activity whose fields are
    // already null.
    rightFuncView.setOnClickListener(null);
    rightFuncView = null;

    clearView.setOnClickListener(null);
    clearView = null;

    this.target = null;
  }
}
