// Names org.bouncycastle.crypto.params.X25519PublicKeyParameters.getEncoded (getEncoded(key): the raw 32-byte key).
package codec;

import org.bouncycastle.crypto.params.X25519PublicKeyParameters;

public final class CursorUtils {
    private CursorUtils() {
    }

    public static byte[] getEncoded(X25519PublicKeyParameters key) {
        return key.getEncoded();
    }
}
