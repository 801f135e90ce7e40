/*
 * Pairing request failure raised when the network can't be reached; the shared INSTANCE carries
 * the fixed message.
 */
package app.pairing;

public final class NetworkUnreachableException extends PairingRequestException {

    public static final NetworkUnreachableException INSTANCE = new NetworkUnreachableException("Network unreachable.");

    public NetworkUnreachableException(String str) {
        super(str);
    }
}
