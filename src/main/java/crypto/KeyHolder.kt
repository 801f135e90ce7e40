package crypto

import java.security.SecureRandom
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters
import org.bouncycastle.crypto.params.X25519PublicKeyParameters

/** The TV's X25519 key pair, made fresh for each pairing attempt. */
open class KeyHolder(random: SecureRandom) {
    @JvmField val privateKey = X25519PrivateKeyParameters(random)
    @JvmField val publicKey: X25519PublicKeyParameters = privateKey.generatePublicKey()

    /** The pair itself ([privateKey], [publicKey]), as the QR step reads it. */
    fun keyPair(): KeyHolder = this
}
