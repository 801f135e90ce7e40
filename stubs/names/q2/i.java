// Names com.journeyapps.barcodescanner.CaptureManager (a = its activity, d = returnBarcodeImagePath, a() = closeAndFinish).
package q2;

import com.journeyapps.barcodescanner.CaptureActivity;

public class i {
    public final CaptureActivity a;
    public boolean d;

    public i(CaptureActivity activity) {
        this.a = activity;
    }

    public void a() {
        a.finish();
    }
}
