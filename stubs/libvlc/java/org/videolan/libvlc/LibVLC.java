// Stand-in for LibVLC's org.videolan.libvlc.LibVLC (its native libraries don't load on a JVM):
// only the members the app calls; it keeps the options and owns nothing native.
package org.videolan.libvlc;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class LibVLC {
    final List<String> options;

    public LibVLC(Context context, List<String> options) {
        this.options = options == null ? new ArrayList<>() : new ArrayList<>(options);
    }

    public void release() {
    }
}
