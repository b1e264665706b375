/*
 * Binds OrderDetailActivity's eight view fields. The constructor looks up each view in source by
 * id and expected type and assigns it to the target. unbind sets those fields back to null and
 * drops the target.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.zxt.R;

// Generated code from Butter Knife. Do not modify!
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings were already cleared.
   */
  protected T target;

  public OrderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup follows the same pattern: the view id from R, the field's name as text, and the
    // type the field is declared with.
    target.mImageView = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'mImageView'", SimpleDraweeView.class);
    target.mNameView = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mPriceView = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceView'", TextView.class);
    target.mVerifyCodeView = finder.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'mVerifyCodeView'", TextView.class);
    target.mQrCodeImageView = finder.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mQrCodeImageView'", ImageView.class);
    target.mOrderIdView = finder.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mOrderIdView'", TextView.class);
    target.mPhoneView = finder.findRequiredViewAsType(source, R.id.tv_buy_phone, "field 'mPhoneView'", TextView.class);
    target.mPayTimeView = finder.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mPayTimeView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImageView = null;
    target.mNameView = null;
    target.mPriceView = null;
    target.mVerifyCodeView = null;
    target.mQrCodeImageView = null;
    target.mOrderIdView = null;
    target.mPhoneView = null;
    target.mPayTimeView = null;

    // Dropping the target last makes any later unbind fail the check above.
    this.target = null;
  }
}
