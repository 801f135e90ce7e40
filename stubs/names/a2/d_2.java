// Names com.google.zxing.datamatrix.decoder.Version (h = its version table; b, c = symbol rows and
// columns, d, e = data region rows and columns), built from the library's public lookup.
package a2;

import com.google.zxing.FormatException;
import com.google.zxing.datamatrix.decoder.Version;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class d_2 {
    public final Version version;
    public final int a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;

    public d_2(Version version) {
        this.version = version;
        this.a = version.getVersionNumber();
        this.b = version.getSymbolSizeRows();
        this.c = version.getSymbolSizeColumns();
        this.d = version.getDataRegionSizeRows();
        this.e = version.getDataRegionSizeColumns();
    }

    public static final d_2[] h = table();

    private static d_2[] table() {
        List<d_2> versions = new ArrayList<>();
        for (int rows = 8; rows <= 144; rows += 2) {
            for (int columns = 8; columns <= 144; columns += 2) {
                try {
                    versions.add(new d_2(Version.getVersionForDimensions(rows, columns)));
                } catch (FormatException notASize) {
                    // not a Data Matrix symbol size
                }
            }
        }
        versions.sort(Comparator.comparingInt(v -> v.a));
        return versions.toArray(new d_2[0]);
    }
}
