// Names org.bouncycastle.crypto.params.X25519KeyGenerationParameters (the random source of the TV's pairing key pair).
package crypto

typealias CodeGenerator = org.bouncycastle.crypto.params.X25519KeyGenerationParameters
