// Stand-in for ML Kit barcode scanning (com.google.mlkit.vision), native model not usable here: decoding by zxing core.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** An image to scan: a bitmap turned upright by its rotation. */
public final class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        if (rotationDegrees % 360 == 0) return new InputImage(bitmap);
        Matrix m = new Matrix();
        m.postRotate(rotationDegrees);
        return new InputImage(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
