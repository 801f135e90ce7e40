// Names com.journeyapps.barcodescanner.ScanIntentResult (a = getContents()); the library class is final, so this wraps one.
package q2;

import com.journeyapps.barcodescanner.ScanIntentResult;

public final class s_2 {
    public final String a;

    public s_2(ScanIntentResult result) {
        this.a = result.getContents();
    }
}
