/*
 * Adds swipe-to-reveal rows to a ListView: dragging a row left scrolls its content to uncover a
 * right-side area of rightViewWidth pixels. Lifting the finger either opens the area fully or
 * scrolls back. onInterceptTouchEvent records the pressed row at each press, keeps the previous
 * one in lastView and decides when to take over the gesture. onTouchEvent fixes a direction once
 * the movement is clear and drags, opens or closes rows. A ScrollHandler animates each open and
 * close in steps, and rightViewShown tracks whether an area is open.
 */
package com.velrorio.pay.utils.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.velrorio.pay.R;

/**
 * listview滑动删除
 */
public class SwipeListView extends ListView {

    /**
     * 侧拉视图宽度
     */
    private int rightViewWidth;
    private float downX;
    private float downY;
    /**
     * 滚动速度
     */
    private final int scrollSpeed = 100;
    private final int scrollInterval = 10;
    /**
     * 是否使用删除
     */
    private boolean deletable = true;
    /**
     * 删除监听
     */
    private OnItemDeleteListener deleteListener;
    /**
     * 滚动结束时是否删除项目
     */
    private boolean deleteOnFinish;
    /**
     * 当前已选中位置
     */
    private View currentView;
    /**
     * 上一个侧拉的控件
     */
    private View lastView;
    /**
     * 是否显示了侧拉菜单
     */
    private boolean rightViewShown;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.swipelistviewstyle);
        // getDimension returns pixels; 150 is used when the right_width attribute is not set.
        rightViewWidth = (int) ta.getDimension(R.styleable.swipelistviewstyle_right_width, 150);
        ta.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With deletion off, gestures are left entirely to ListView.
        if (!deletable) {
            return false;
        }
        float ex = ev.getX();
        float ey = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                /*
                 * 手势方向重新侦测
                 */
                swipeHorizontal = null;
                downX = ex;
                downY = ey;

                // 判断按下区域是否是在有效条目内
                final int x = (int) downX;
                final int y = (int) downY;
                // A press outside any row gives a negative position and leaves currentView and
                // lastView unchanged.
                int clickPosition = pointToPosition(x, y);
                if (clickPosition >= 0) {
                    final int clickPositionViewIndex = clickPosition - this.getFirstVisiblePosition();
                    View clickPositionView = this.getChildAt(clickPositionViewIndex);
                    this.lastView = this.currentView;
                    this.currentView = clickPositionView;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release, an open area is closed when a different row was pressed or the touch
                // ended left of it. The check uses lastView, which holds the row that was current
                // before this press.
                if (this.rightViewShown && (this.lastView != this.currentView || isBeforeRightView(ex))) {
                    closeRightView(this.lastView);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ex - downX;
                float dy = ey - downY;
                // Both axes must have moved 5 px or more, so a mostly horizontal move such as dx
                // 20, dy 2 is left to ListView's own interception.
                if (Math.abs(dx) >= 5 && Math.abs(dy) >= 5) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isBeforeRightView(float ex) {
        // With a width of 1080 and rightViewWidth 150, x below 930 counts as left of the area.
        int right = this.getWidth() - this.rightViewWidth;
        return ex < right;
    }

    /**
     * Null until the gesture direction is decided; reset at every press and kept until the next
     * one.
     */
    private Boolean swipeHorizontal;

    private boolean detectSwipeDirection(float dx, float dy) {
        // A direction is fixed once one axis passes 30 px and is more than twice the other: dx 40,
        // dy 15 is horizontal, while dx 40, dy 25 stays undecided.
        if (Math.abs(dx) > 30 && Math.abs(dx) > Math.abs(dy) * 2) {
            swipeHorizontal = true;
            return true;
        } else if (Math.abs(dy) > 30 && Math.abs(dy) > Math.abs(dx) * 2) {
            swipeHorizontal = false;
            return true;
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no row touched yet there is nothing to swipe.
        if (!deletable || currentView == null) {
            return super.onTouchEvent(ev);
        }
        float ex = ev.getX();
        float ey = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dx = ex - downX;
                float dy = ey - downY;
                if (swipeHorizontal == null && !detectSwipeDirection(dx, dy)) {
                    break;
                }
                if (swipeHorizontal) {
                    if (this.rightViewShown && this.lastView != this.currentView) {
                        closeRightView(this.lastView);
                        // 视图新的滚动位置由侧拉菜单打开位置继续
                        this.rightViewShown = true;
                    }
                    if (this.rightViewShown && this.lastView == this.currentView) {
                        // With this row already open, the drag starts from the open position:
                        // dragging right by 50 with width 150 gives dx -100, so the row is
                        // scrolled to 100.
                        dx -= rightViewWidth;
                    }
                    // Drags past the area or to the right do not move the row, which stays where
                    // the last valid move left it.
                    if (dx < 0 && dx > -rightViewWidth) {
                        currentView.scrollTo((int) -dx, 0);
                    }
                    return true;
                } else {
                    if (this.rightViewShown) {
                        closeRightView(this.lastView);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetPressedState();
                // closeRightView clears rightViewShown before the open-or-close decision below.
                if (this.rightViewShown) {
                    closeRightView(this.lastView);
                }
                if (swipeHorizontal != null && swipeHorizontal) {
                    // The row opens only if dragged left more than half the area: with width 150
                    // the threshold is 75 px by integer division.
                    if (downX - ex > rightViewWidth / 2) {
                        openRightView(currentView);
                        return true;
                    } else {
                        closeRightView(currentView);
                        return true;
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 重置滑动事件选中项视图点击状态
     */
    private void resetPressedState() {
        if (currentView != null) {
            currentView.setPressed(false);
            setPressed(false);
            refreshDrawableState();
        }
    }

    /*
     * 滚动视图动画
     */
    @SuppressLint("HandlerLeak")
    class ScrollHandler extends Handler {
        /**
         * Zero means idle; the first message then reads the view, start and target, and later
         * messages reuse them.
         */
        int scrollStep = 0;
        View targetView;
        int currentScrollX;
        int targetScrollX;
        private boolean animating = false;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (scrollStep == 0) {
                if (animating) {
                    return;
                }
                animating = true;
                targetView = (View) msg.obj;
                currentScrollX = msg.arg1;
                targetScrollX = msg.arg2;
                // Each step is a tenth of the distance. From 0 to 150 the step is 15, and reaching
                // exactly 150 is not yet past the target, so the clamp ends it on the eleventh
                // message.
                scrollStep = (int) (10 * (targetScrollX - currentScrollX) * 1.0 / scrollSpeed);
                if (scrollStep < 0 && scrollStep > -1) {
                    scrollStep = -1;
                } else if (scrollStep > 0 && scrollStep < 1) {
                    scrollStep = 1;
                }

                // Distances under 10 would give a step of 0, so the view jumps straight to the
                // target instead.
                if (Math.abs(targetScrollX - currentScrollX) < 10) {
                    targetView.scrollTo(targetScrollX, 0);
                    finishScroll();
                    return;
                }
            }
            currentScrollX += scrollStep;
            //判断是否到目标位置
            boolean finish = (scrollStep > 0 && currentScrollX > targetScrollX) || (scrollStep < 0 && currentScrollX < targetScrollX);
            if (finish) {
                currentScrollX = targetScrollX;
            }
            targetView.scrollTo(currentScrollX, 0);
            invalidate();
            if (!finish) {
                // Posts itself again every 10 ms until the target is reached.
                sendEmptyMessageDelayed(0, 10);
            } else {
                finishScroll();
            }
        }

        private void finishScroll() {
            animating = false;
            scrollStep = 0;
            // The delete listener is called only when deleteOnFinish is set and a listener exists.
            if (deleteOnFinish && deleteListener != null) {
                deleteListener.onItemDelete();
            }
        }

    }

    /*
     * 显示右侧Item
     */
    private void openRightView(View targetView) {
        // Each open or close uses a new handler, so rightViewShown changes at once while the
        // animation is still running.
        ScrollHandler sh = new ScrollHandler();
        Message msg = sh.obtainMessage();
        msg.obj = targetView;
        msg.arg1 = targetView.getScrollX();
        msg.arg2 = rightViewWidth;
        msg.sendToTarget();
        this.rightViewShown = true;
    }

    /*
     * 关闭右侧Item
     */
    private void closeRightView(View targetView) {
        // Nothing happens before any row has been pressed.
        if (currentView != null) {
            ScrollHandler sh = new ScrollHandler();
            Message msg = sh.obtainMessage();
            msg.obj = targetView;
            msg.arg1 = targetView.getScrollX();
            msg.arg2 = 0;
            msg.sendToTarget();
            this.rightViewShown = false;
        }
    }

    /**
     * Public way to close the open area, acting on the row last pressed.
     */
    public void closeMenu() {
        resetPressedState();
        if (this.rightViewShown) {
            closeRightView(this.currentView);
        }
    }

    public int getRightViewWidth() {
        return rightViewWidth;
    }

    public void setRightViewWidth(int rightViewWidth) {
        this.rightViewWidth = rightViewWidth;
    }

    /****************接口**************/
    /**
     * listview item删除事件监听
     */
    public interface OnItemDeleteListener {
        void onItemDelete();
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setDeleteAble(boolean deletable) {
        this.deletable = deletable;
    }

}
