// Stand-in for ML Kit barcode scanning (com.google.mlkit.vision), native model not usable here: decoding by zxing core.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Finds a barcode in an image on a worker thread; the task succeeds with zero or one Barcode. */
public final class BarcodeScanner {
    BarcodeScanner() {
    }

    public Task<List<Barcode>> process(InputImage image) {
        TaskCompletionSource<List<Barcode>> source = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                source.setResult(decode(image.getBitmapInternal()));
            } catch (Exception e) {
                source.setException(e);
            }
        }, "BarcodeScanner").start();
        return source.getTask();
    }

    /** The zxing reader holds nothing native, so there is nothing to release. */
    public void close() {
    }

    private static List<Barcode> decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        RGBLuminanceSource luminance = new RGBLuminanceSource(w, h, pixels);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(luminance)), hints);
            List<Barcode> list = new ArrayList<>();
            list.add(new Barcode(result.getText()));
            return list;
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
    }
}
