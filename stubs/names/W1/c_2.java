// Names com.journeyapps.barcodescanner.RawImageData (a = data, b = width, c = height).
package W1;

public final class c_2 {
    public final byte[] a;
    public final int b;
    public final int c;

    public c_2(byte[] data, int width, int height) {
        this.a = data;
        this.b = width;
        this.c = height;
    }
}
