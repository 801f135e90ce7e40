package common

import org.bouncycastle.crypto.params.X25519KeyGenerationParameters
import crypto.KeyHolder

/**
 * The shrinker's merged holder class as the TV pairing screen builds it: kind 18 holds the TV's
 * X25519 key pair for one pairing attempt, made from the key-generation parameters' random source.
 */
class ServiceLocator(val kind: Int, codes: X25519KeyGenerationParameters) : KeyHolder(codes.random) {
    /** The key pair, as the QR step reads it. */
    val keys: Any get() = this
}
