// Stand-in for ML Kit barcode scanning (com.google.mlkit.vision), native model not usable here: decoding by zxing core.
package com.google.mlkit.vision.barcode.common;

/** One decoded code. */
public class Barcode {
    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
