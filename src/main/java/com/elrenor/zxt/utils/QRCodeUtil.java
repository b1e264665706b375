/*
 * Encodes text as a UTF-8 QR code with a one-module margin and paints it pixel by pixel into an
 * ARGB bitmap. It returns null for empty content, a non-positive size or an encoding failure.
 */
package com.elrenor.zxt.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.elrenor.zxt.common.log.LogUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a QR code into a square bitmap.
 */
public class QRCodeUtil {

    private static final String TAG = QRCodeUtil.class.getSimpleName();

    /**
     * @return the black-on-white code, or null when the content is empty or cannot be encoded
     */
    public static Bitmap create2DCode(String content, int size) {
        if (TextUtils.isEmpty(content) || size <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 1);
            // The matrix can come back larger than size when the code needs more modules, so its
            // own width and height are used below.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major: with width 200, the module at x 5, y 2 lands at index 405.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because the array has no padding between rows.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // Encoding errors are logged and reported as null rather than thrown.
            LogUtils.e(TAG, e);
            return null;
        }
    }
}
