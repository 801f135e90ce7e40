// Names com.google.zxing.Result (a = text, b = rawBytes, d = barcodeFormat, e = resultMetadata).
package Q1;

import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;

import java.util.EnumMap;
import java.util.Map;

public final class n_2 {
    public final String a;
    public final byte[] b;
    public final Object d;
    public final Map<o_2, Object> e;

    public n_2(Result result) {
        this.a = result.getText();
        this.b = result.getRawBytes();
        this.d = result.getBarcodeFormat();
        Map<ResultMetadataType, Object> metadata = result.getResultMetadata();
        if (metadata == null) {
            this.e = null;
        } else {
            // A copy keyed by o_2, not the library's own map.
            this.e = new EnumMap<>(o_2.class);
            for (Map.Entry<ResultMetadataType, Object> entry : metadata.entrySet()) {
                this.e.put(o_2.of(entry.getKey()), entry.getValue());
            }
        }
    }
}
