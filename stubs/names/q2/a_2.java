// Names com.journeyapps.barcodescanner.BarcodeResult (a = the zxing result, b = its source data).
package q2;

public final class a_2 {
    public final Q1.n_2 a;
    public final v_2 b;

    public a_2(Q1.n_2 result, v_2 sourceData) {
        this.a = result;
        this.b = sourceData;
    }
}
