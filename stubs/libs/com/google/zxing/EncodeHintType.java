// Stands in for ZXing core 3.3.3's EncodeHintType (served jar; this copy comes first): the same
// hints in the same order plus QC_MODE_BYTE, the extra hint of the fork the app was built with,
// which the served encoder ignores.
package com.google.zxing;

public enum EncodeHintType {
    ERROR_CORRECTION,
    CHARACTER_SET,
    DATA_MATRIX_SHAPE,
    MIN_SIZE,
    MAX_SIZE,
    MARGIN,
    PDF417_COMPACT,
    PDF417_COMPACTION,
    PDF417_DIMENSIONS,
    AZTEC_LAYERS,
    QR_VERSION,
    GS1_FORMAT,
    QC_MODE_BYTE,
}
