// Names com.google.zxing.ResultMetadataType (the same constants; of() maps the library's own).
package Q1;

import com.google.zxing.ResultMetadataType;

public enum o_2 {
    OTHER, ORIENTATION, BYTE_SEGMENTS, ERROR_CORRECTION_LEVEL, ERRORS_CORRECTED, ERASURES_CORRECTED, ISSUE_NUMBER,
    SUGGESTED_PRICE, POSSIBLE_COUNTRY, UPC_EAN_EXTENSION, PDF417_EXTRA_METADATA, STRUCTURED_APPEND_SEQUENCE,
    STRUCTURED_APPEND_PARITY, SYMBOLOGY_IDENTIFIER;

    public static o_2 of(ResultMetadataType type) {
        try {
            // Matches by constant name, and a library constant missing here becomes OTHER.
            return valueOf(type.name());
        } catch (IllegalArgumentException unknown) {
            return OTHER;
        }
    }
}
