// Names retrofit2.converter.scalars.ScalarsConverterFactory (plain String bodies); kind is R8's merge index.
package text;

public final class PlainTextConverterFactory {
    public final int kind;

    public PlainTextConverterFactory(int kind) {
        this.kind = kind;
    }
}
