// Names com.journeyapps.barcodescanner.SourceData (a = the raw image, b = imageFormat, c = rotation).
package q2;

public final class v_2 {
    public final W1.c_2 a;
    public final int b;
    public final int c;

    public v_2(byte[] data, int width, int height, int imageFormat, int rotation) {
        this.a = new W1.c_2(data, width, height);
        this.b = imageFormat;
        this.c = rotation;
    }
}
