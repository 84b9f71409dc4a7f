// Stand-in for ML Kit barcode scanning (com.google.mlkit.vision), native model not usable here: decoding by zxing core.
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
