/*
 * Pairing request failure carrying the server's own message, with "Server error." used when that
 * message is blank.
 */
package app.pairing;

import kotlin.text.StringsKt;

public final class ServerErrorException extends PairingRequestException {
    public ServerErrorException(String str) {
        super(StringsKt.isBlank(str) ? "Server error." : str);
    }
}
