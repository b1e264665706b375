/*
 * Wires the user info screen's views to a UserInfoActivity. The constructor looks up each view by
 * id in source, stores typed references in the activity's fields, and attaches click listeners
 * that forward to the activity's handlers. It keeps its own reference to every view that got a
 * listener, so unbind can detach those listeners later. The expected order is to construct once
 * and then unbind once. Unbind clears both the activity's fields and its own, and a second unbind
 * throws IllegalStateException.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the activity also holds this same view as
   * mChooseDialogView.
   */
  private View layoutChangeAvatarView;

  private View rlAvatarView;

  private View rlNickNameView;

  private View rlPasswordView;

  private View rlAddressView;

  private View rlPhoneCallView;

  private View rlPayPasswordView;

  private View rlBankCardView;

  private View tvChooseFromAlbumView;

  private View tvCameraView;

  private View tvCancelView;

  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source, and the quoted text names
    // the field or method in that error. findRequiredViewAsType also checks that the view has the
    // requested class.
    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    target.mNickNameView = finder.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mNickNameView'", TextView.class);
    target.mPhoneView = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneView'", TextView.class);
    target.mBankCountView = finder.findRequiredViewAsType(source, R.id.tv_bank_count, "field 'mBankCountView'", TextView.class);
    // One lookup serves two bindings: the view becomes mChooseDialogView and also routes clicks to
    // onChangeAvatarClick with the clicked view.
    view = finder.findRequiredView(source, R.id.layout_change_avatar, "field 'mChooseDialogView' and method 'onChangeAvatarClick'");
    target.mChooseDialogView = view;
    layoutChangeAvatarView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows right after another one,
    // so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeAvatarClick(p0);
      }
    });
    // The seven row views from here through rl_bank_card all share onClick(View), so the activity
    // must tell them apart by the view it receives.
    view = finder.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
    rlAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nick_name, "method 'onClick'");
    rlNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_password, "method 'onClick'");
    rlPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_phone_call, "method 'onClick'");
    rlPhoneCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_password, "method 'onClick'");
    rlPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bank_card, "method 'onClick'");
    rlBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The album, camera and cancel options share onChangeAvatarClick with the avatar layout; the
    // passed view is the only thing that separates them.
    view = finder.findRequiredView(source, R.id.tv_choose_from_album, "method 'onChangeAvatarClick'");
    tvChooseFromAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeAvatarClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_camera, "method 'onChangeAvatarClick'");
    tvCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeAvatarClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onChangeAvatarClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeAvatarClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly here instead of calling methods on views that were already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mNickNameView = null;
    target.mPhoneView = null;
    target.mBankCountView = null;
    target.mChooseDialogView = null;

    // Listeners are detached before references are dropped, so the views stop holding anonymous
    // listeners that capture target.
    layoutChangeAvatarView.setOnClickListener(null);
    layoutChangeAvatarView = null;
    rlAvatarView.setOnClickListener(null);
    rlAvatarView = null;
    rlNickNameView.setOnClickListener(null);
    rlNickNameView = null;
    rlPasswordView.setOnClickListener(null);
    rlPasswordView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlPhoneCallView.setOnClickListener(null);
    rlPhoneCallView = null;
    rlPayPasswordView.setOnClickListener(null);
    rlPayPasswordView = null;
    rlBankCardView.setOnClickListener(null);
    rlBankCardView = null;
    tvChooseFromAlbumView.setOnClickListener(null);
    tvChooseFromAlbumView = null;
    tvCameraView.setOnClickListener(null);
    tvCameraView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    this.target = null;
  }
}
