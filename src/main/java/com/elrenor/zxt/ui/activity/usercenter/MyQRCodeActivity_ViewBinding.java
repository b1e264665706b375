/*
 * Binds MyQRCodeActivity's right icon, avatar, name, invite code and QR image views from source,
 * and routes clicks on the right icon and the share view to the activity's handlers. unbind nulls
 * the five fields, removes both listeners and drops the target.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;

public class MyQRCodeActivity_ViewBinding<T extends MyQRCodeActivity> implements Unbinder {
  protected T target;

  /**
   * view2131427810 keeps the right icon and view2131427600 the share view, so unbind can detach
   * their listeners.
   */
  private View view2131427810;

  private View view2131427600;

  public MyQRCodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One lookup fills mRightFuncView and takes the click handler; castView checks that it is an
    // ImageView.
    View view = finder.findRequiredView(source, R.id.iv_right_func, "field 'mRightFuncView' and method 'onRightFuncClick'");
    target.mRightFuncView = finder.castView(view, R.id.iv_right_func, "field 'mRightFuncView'", ImageView.class);
    view2131427810 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // opens one InviteActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightFuncClick();
      }
    });
    target.mUserImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mUserImageView'", SimpleDraweeView.class);
    target.mUserNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mUserNameView'", TextView.class);
    target.mInviteCodeView = finder.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mInviteCodeView'", TextView.class);
    target.mInviteCodeImageView = finder.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mInviteCodeImageView'", SimpleDraweeView.class);
    view = finder.findRequiredView(source, R.id.tv_share_qrcode, "method 'onShareClick'");
    view2131427600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRightFuncView = null;
    target.mUserImageView = null;
    target.mUserNameView = null;
    target.mInviteCodeView = null;
    target.mInviteCodeImageView = null;

    view2131427810.setOnClickListener(null);
    view2131427810 = null;
    view2131427600.setOnClickListener(null);
    view2131427600 = null;

    this.target = null;
  }
}
