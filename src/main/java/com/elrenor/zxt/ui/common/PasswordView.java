/*
 * Password box built on EditText. onDraw paints a rounded border, a white inner background,
 * dividers between cells and one filled dot per typed character, and never draws the text itself.
 * onTextChanged keeps mTextLength current, requests a redraw, and calls the registered listener
 * whenever the length equals mPasswordLength. Sizes and colors come from the fixed defaults set in
 * the constructor, and one Paint is reused for every drawing step.
 */
package com.elrenor.zxt.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.EditText;

import com.elrenor.zxt.R;
import com.elrenor.zxt.utils.ExtendUtil;

/**
 * 密码输入框
 */

public class PasswordView extends EditText {

  //边框宽度默认值为1像素
  private final int DEFAULT_BORDER_WIDTH = 1;
  //边框颜色默认值为灰色
  private final int DEFAULT_BORDER_COLOR = R.color.gray;
  //边框弧度默认为3dp
  private final int DEFAULT_BORDER_RADIUS;
  //密码分割线颜色
  private final int DEFAULT_DIVIDER_COLOR = R.color.divider;
  //密码分割线宽度为1dp
  private final int DEFAULT_DIVIDER_WIDTH;
  //密码颜色
  private final int DEFAULT_PASSWORD_COLOR = R.color.black;
  //密码位数为6位
  private final int DEFAULT_PASSWORD_LENGTH = 6;
  //密码圈圈半径为10dp
  private final int DEFAULT_PASSWORD_RADIUS;

  //输入框边框宽度
  private int mBorderWidth;
  //输入框边框颜色
  private int mBorderColor;
  //输入框边框弧度
  private int mBorderRadius;
  //密码分割线颜色
  private int mDividerColor;
  //密码分割线宽度
  private int mDividerWidth;
  //密码颜色
  private int mPasswordColor;
  //密码位数
  private int mPasswordLength;
  //密码圈圈半径
  private int mPasswordRadius;
  //输入长度
  private int mTextLength;
  //画笔
  private Paint mPaint;

  private RectF mRect;
  private RectF mBackgroundRect;
  //密码完成监听接口
  private OnPasswordCompletedListener mPasswordInputListener;

  public PasswordView(Context context, AttributeSet attrs) {
    super(context, attrs);
    //将默认宽高转为像素
    DEFAULT_BORDER_RADIUS = ExtendUtil.dip2px(getContext(), 3);
    DEFAULT_DIVIDER_WIDTH = ExtendUtil.dip2px(getContext(), 1);
    DEFAULT_PASSWORD_RADIUS = ExtendUtil.dip2px(getContext(), 10);
    //赋默认值
    mBorderColor = getResources().getColor(DEFAULT_BORDER_COLOR);
    // Unlike the radii and the divider width, the border width is used as raw pixels with no dp
    // conversion.
    mBorderWidth = DEFAULT_BORDER_WIDTH;
    mBorderRadius = DEFAULT_BORDER_RADIUS;
    mDividerColor = getResources().getColor(DEFAULT_DIVIDER_COLOR);
    mDividerWidth = DEFAULT_DIVIDER_WIDTH;
    mPasswordColor = getResources().getColor(DEFAULT_PASSWORD_COLOR);
    mPasswordLength = DEFAULT_PASSWORD_LENGTH;
    mPasswordRadius = DEFAULT_PASSWORD_RADIUS;
    //初始化画笔
    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mRect = new RectF();
    mBackgroundRect = new RectF();
  }

  /**
   * 设置当输入满为x位时回调的接口
   */
  public void setPasswordCompletedListener(
      OnPasswordCompletedListener listener) {
    mPasswordInputListener = listener;
  }

  /**
   * 清空密码
   */
  public void clear() {
    // Goes through onTextChanged, so mTextLength drops to zero and the dots disappear on the next
    // draw.
    setText("");
  }

  /**
   * 重写onDraw
   */
  @Override protected void onDraw(Canvas canvas) {
    int width = getWidth();
    int height = getHeight();
    //绘制边框
    ExtendUtil.setRectF(mRect, 0, 0, width, height);
    mPaint.setColor(mBorderColor);
    canvas.drawRoundRect(mRect, mBorderRadius, mBorderRadius, mPaint);
    //绘制背景
    ExtendUtil.setRectF(mBackgroundRect, mRect.left + mBorderWidth, mRect.top + mBorderWidth, mRect.right - mBorderWidth, mRect.bottom - mBorderWidth);
    // The background rectangle is inset by mBorderWidth on every side, so painting it white over
    // the border-colored rectangle leaves a border ring exactly that wide.
    mPaint.setColor(Color.WHITE);
    canvas.drawRoundRect(mBackgroundRect, mBorderRadius, mBorderRadius, mPaint);
    //绘制分割线
    mPaint.setColor(mDividerColor);
    mPaint.setStrokeWidth(mDividerWidth);
    // Dividers sit at width * i / mPasswordLength using integer division. For a width of 600 and 6
    // cells, lines fall at x = 100, 200, 300, 400 and 500.
    for (int i = 1; i < mPasswordLength; i++) {
      float startX = width * i / mPasswordLength;
      canvas.drawLine(startX, mBorderWidth, startX, height - mBorderWidth, mPaint);
    }
    //绘制密码黑点
    mPaint.setStyle(Paint.Style.FILL);
    mPaint.setColor(mPasswordColor);
    // Each dot is centred in its cell. With a width of 600 and 6 cells, distance is 50, so the
    // dots for three typed characters land at x = 50, 150 and 250 on the vertical middle.
    float y = height / 2;
    float distance = width / mPasswordLength / 2;
    for (int i = 0; i < mTextLength; i++) {
      float x = width * i / mPasswordLength + distance;
      canvas.drawCircle(x, y, mPasswordRadius, mPaint);
    }
  }

  /**
   * 重写EditText的onTextChanged()的目的是获取输入长度
   */
  @Override protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter);
    mTextLength = text.toString().length();
    invalidate();
    // Fires on every change that leaves exactly mPasswordLength characters, so deleting and
    // retyping the last one calls the listener again.
    if (mTextLength == mPasswordLength && mPasswordInputListener != null) {
      mPasswordInputListener.onPasswordCompleted(String.valueOf(text));
    }
  }

  /**
   * 密码完成监听
   */
  public interface OnPasswordCompletedListener {
    void onPasswordCompleted(String password);
  }
}
