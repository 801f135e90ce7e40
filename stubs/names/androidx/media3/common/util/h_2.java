// Names an R8 API-26 outline class (its q() is the outlined head of the NotificationChannel
// construction that the caller's next line does itself): nothing is left for it to do.
package androidx.media3.common.util;

public final class h_2 {
    private h_2() {
    }

    public static void q() {
    }
}
