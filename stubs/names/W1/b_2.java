// Names com.google.zxing.common.BitMatrix (d = width, e = height, b = get, i = set).
package W1;

import com.google.zxing.common.BitMatrix;

public final class b_2 {
    public final BitMatrix matrix;
    public final int d;
    public final int e;

    public b_2(int width, int height) {
        this(new BitMatrix(width, height));
    }

    public b_2(BitMatrix matrix) {
        this.matrix = matrix;
        this.d = matrix.getWidth();
        this.e = matrix.getHeight();
    }

    public boolean b(int x, int y) {
        return matrix.get(x, y);
    }

    public void i(int x, int y) {
        matrix.set(x, y);
    }
}
