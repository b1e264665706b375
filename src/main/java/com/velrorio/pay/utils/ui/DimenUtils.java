/*
 * Converts dip values to pixels using the screen density.
 */
package com.velrorio.pay.utils.ui;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 尺寸辅助类
 */
public class DimenUtils {

    private static float density;

    /**
     * 把Dip转换为Pixel
     */
    public static int dipToPx(Context context, float dip) {
        // Cached after the first call; 0 means not read yet.
        if (density == 0) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            density = dm.density;
        }

        // Adding 0.5 rounds: 3 dip at density 1.5 gives 4.5 + 0.5, so 5 px.
        return (int) (dip * density + 0.5f);
    }
}
