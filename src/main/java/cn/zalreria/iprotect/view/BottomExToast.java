package cn.zalreria.iprotect.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

/**
 * Toast 层级的浮窗, used for the floating keyboard where the service cannot add its windows
 * directly. Unlike a Toast, the window stays until hide().
 */
public class BottomExToast {
    private final WindowManager windowManager;
    private final LayoutParams params = new LayoutParams();
    private View view;
    private boolean shown;

    public BottomExToast(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Toast-level window. FLAG_NOT_FOCUSABLE leaves key focus with the window underneath.
        params.type = LayoutParams.TYPE_TOAST;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
    }

    /**
     * Layout settings apply on the next show(); a window that is already shown is not updated.
     */
    public void setGravity(int gravity) {
        params.gravity = gravity;
    }

    public void setHeight(int height) {
        params.height = height;
    }

    /**
     * Set the view while hidden, because hide() removes whichever view is current.
     */
    public void setView(View view) {
        this.view = view;
    }

    /** Toast-style API: the window is not hidden after a duration, only by hide(). */
    public void setDuration(int duration) {
    }

    public void show() {
        // The flag keeps addView from running twice for the same view, which WindowManager
        // rejects.
        if (!shown) {
            windowManager.addView(view, params);
            shown = true;
        }
    }

    public void hide() {
        // hide() before show() does nothing.
        if (shown) {
            windowManager.removeView(view);
            shown = false;
        }
    }

    public boolean isShown() {
        return shown;
    }
}
