// Names CaptureManager's decode callback (d = the CaptureManager it returns the result to).
package q2;

public class h_2 {
    public final Object d;

    public h_2(i captureManager) {
        this.d = captureManager;
    }
}
