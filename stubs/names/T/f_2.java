// Names androidx.core.view.inputmethod.InputContentInfoCompat's (private) InputContentInfoCompatImpl:
// a = getDescription, c = getContentUri, e = getLinkUri, b = getInputContentInfo, d = requestPermission.
package T;

import android.content.ClipDescription;
import android.net.Uri;

public interface f_2 {
    ClipDescription a();

    Uri c();

    Uri e();

    Object b();

    void d();
}
