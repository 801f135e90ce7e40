/*
 * Encrypts and decrypts short pairing messages using X25519 key agreement, HKDF-SHA256 and
 * ChaCha20-Poly1305. encryptEnvelope makes a fresh ephemeral key pair and a random 12-byte nonce
 * for each message. It derives a 32-byte key against the TV's public key and returns the results
 * as Base64 text in an EncryptedEnvelope. decryptEnvelope reverses this with the TV's private key
 * and the sender's ephemeral public key, so both sides reach the same key through
 * deriveSharedSecret. Bad input maps to InvalidKeyException or MalformedEnvelopeException and a
 * failed tag check maps to IntegrityException, all rethrown unchecked.
 */
package app.pairing;

import crypto.KeyHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.modes.ChaCha20Poly1305;
import org.bouncycastle.crypto.params.HKDFParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

public abstract class PairingCrypto {
    /**
     * Feeds into the HKDF output, so both sides must use the same bytes; peers using different
     * values derive different keys and every decryption fails.
     */
    private static final String KDF_INFO = "GoStreamPair v1";
    /**
     * Shared by ephemeral key generation and nonce generation.
     */
    public static final SecureRandom random = new SecureRandom();

    /**
     * Decrypts and verifies ciphertext that ends with a 16-byte Poly1305 tag; doFinal throws
     * InvalidCipherTextException on a tag mismatch, so no text is returned for altered data.
     */
    public static String decryptBytes(byte[] key, byte[] nonce, byte[] ciphertext) throws InvalidCipherTextException {
        ChaCha20Poly1305 cipher = new ChaCha20Poly1305();
        cipher.init(false, new ParametersWithIV(new KeyParameter(key, 0, key.length), nonce));
        // For decryption the size is the input length minus the 16-byte tag, so 21 input bytes
        // give 5.
        int outputSize = cipher.getOutputSize(ciphertext.length);
        byte[] plaintext = new byte[outputSize];
        int processBytes = cipher.processBytes(ciphertext, 0, ciphertext.length, plaintext, 0);
        int doFinal = cipher.doFinal(plaintext, processBytes) + processBytes;
        // Trims the buffer if fewer bytes came out than getOutputSize predicted.
        if (doFinal != outputSize) {
            plaintext = Arrays.copyOf(plaintext, doFinal);
            Intrinsics.checkNotNullExpressionValue(plaintext, "copyOf(...)");
        }
        // Invalid UTF-8 sequences are replaced rather than rejected.
        return new String(plaintext, Charsets.UTF_8);
    }

    /**
     * Returns null for null, blank or undecodable input instead of throwing, so each caller can
     * turn null into its own exception. Surrounding whitespace is trimmed before decoding.
     */
    public static byte[] decodeBase64(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return null;
        }
        try {
            return Base64.decode(StringsKt.trim(str).toString(), Base64.DEFAULT);
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Each side passes its own private key and the other side's public key. X25519 gives both
     * sides the same 32 bytes, which HKDF then turns into the cipher key.
     */
    public static byte[] deriveSharedSecret(X25519PrivateKeyParameters privateKey, X25519PublicKeyParameters publicKey) {
        byte[] bArr = new byte[32];
        // Throws IllegalStateException("X25519 agreement failed") on an all-zero result, which
        // X25519 gives for some small-order public keys.
        privateKey.generateSecret(publicKey, bArr, 0);
        // HKDF: extract with an all-zero salt, then expand 32 bytes with KDF_INFO
        HKDFBytesGenerator hkdfBytesGenerator = new HKDFBytesGenerator(new SHA256Digest());
        hkdfBytesGenerator.init(new HKDFParameters(bArr, null, KDF_INFO.getBytes(Charsets.UTF_8)));
        byte[] bArr15 = new byte[32];
        // Produces exactly the 32 bytes that a ChaCha20 key needs.
        hkdfBytesGenerator.generateBytes(bArr15, 0, 32);
        return bArr15;
    }

    public static EncryptedEnvelope encryptEnvelope(String plaintext, String tvPublicKeyBase64) {
        try {
            Intrinsics.checkNotNullParameter(tvPublicKeyBase64, "tvPublicKeyBase64");
            byte[] decodeBase642 = decodeBase64(tvPublicKeyBase64);
            if (decodeBase642 == null) {
                throw InvalidKeyException.INSTANCE;
            }
            // X25519 public keys are exactly 32 bytes; a 44-character Base64 string with one '='
            // decodes to 32.
            if (decodeBase642.length != 32) {
                throw InvalidKeyException.INSTANCE;
            }
            X25519PublicKeyParameters tvPublicKey;
            try {
                tvPublicKey = new X25519PublicKeyParameters(decodeBase642);
            } catch (Throwable unused) {
                throw InvalidKeyException.INSTANCE;
            }
            SecureRandom secureRandom = random;
            // A new ephemeral key per message means the receiver needs only its long-term private
            // key and the ephemeral public key carried in the envelope.
            X25519PrivateKeyParameters ephemeralKey = new X25519PrivateKeyParameters(secureRandom);
            byte[] deriveSharedSecret = deriveSharedSecret(ephemeralKey, tvPublicKey);
            // A random 96-bit nonce, the size ChaCha20-Poly1305 takes.
            byte[] bArr = new byte[12];
            secureRandom.nextBytes(bArr);
            byte[] bytes = plaintext.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            ChaCha20Poly1305 cipher = new ChaCha20Poly1305();
            KeyParameter keyParameter = new KeyParameter(deriveSharedSecret, 0, 32);
            cipher.init(true, new ParametersWithIV(keyParameter, bArr));
            // For encryption the output is the input plus a 16-byte tag, so 5 plaintext bytes give
            // 21.
            int outputSize = cipher.getOutputSize(bytes.length);
            byte[] bArr2 = new byte[outputSize];
            int processBytes = cipher.processBytes(bytes, 0, bytes.length, bArr2, 0);
            int doFinal = cipher.doFinal(bArr2, processBytes) + processBytes;
            if (doFinal != outputSize) {
                bArr2 = Arrays.copyOf(bArr2, doFinal);
                Intrinsics.checkNotNullExpressionValue(bArr2, "copyOf(...)");
            }
            // NO_WRAP keeps each field on one line with no inserted line breaks.
            String encodeToString = Base64.encodeToString(bArr2, Base64.NO_WRAP);
            Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
            byte[] copyBytes = ephemeralKey.generatePublicKey().getEncoded();
            Intrinsics.checkNotNullExpressionValue(copyBytes, "getEncoded(...)");
            String encodeToString2 = Base64.encodeToString(copyBytes, Base64.NO_WRAP);
            Intrinsics.checkNotNullExpressionValue(encodeToString2, "encodeToString(...)");
            String encodeToString3 = Base64.encodeToString(bArr, Base64.NO_WRAP);
            Intrinsics.checkNotNullExpressionValue(encodeToString3, "encodeToString(...)");
            return new EncryptedEnvelope(encodeToString, encodeToString2, encodeToString3);
        } catch (Throwable th) {
            // The pairing exceptions are checked, so they leave through sneakyThrow without a
            // throws clause.
            throw sneakyThrow(th);
        }
    }

    public static String decryptEnvelope(EncryptedEnvelope encryptedEnvelope, KeyHolder tvKeyPair) {
        try {
            Intrinsics.checkNotNullParameter(encryptedEnvelope, "envelope");
            Intrinsics.checkNotNullParameter(tvKeyPair, "tvKeyPair");
            // Every field must decode before any length check runs. An undecodable ephemeral key
            // therefore gives MalformedEnvelopeException, while a wrongly sized one gives
            // InvalidKeyException.
            byte[] ciphertext = decodeBase64(encryptedEnvelope.ciphertextBase64);
            if (ciphertext == null) {
                throw MalformedEnvelopeException.INSTANCE;
            }
            byte[] ephemeralKey = decodeBase64(encryptedEnvelope.ephemeralPublicKeyBase64);
            if (ephemeralKey == null) {
                throw MalformedEnvelopeException.INSTANCE;
            }
            byte[] nonce = decodeBase64(encryptedEnvelope.nonceBase64);
            if (nonce == null) {
                throw MalformedEnvelopeException.INSTANCE;
            } else if (ephemeralKey.length != 32) {
                throw InvalidKeyException.INSTANCE;
            } else if (nonce.length != 12) {
                throw MalformedEnvelopeException.INSTANCE;
            } else if (ciphertext.length < 16) {
                throw MalformedEnvelopeException.INSTANCE;
            }
            X25519PublicKeyParameters ephemeralPublicKey;
            try {
                ephemeralPublicKey = new X25519PublicKeyParameters(ephemeralKey);
            } catch (Throwable unused) {
                throw InvalidKeyException.INSTANCE;
            }
            // Uses the TV's long-term private key against the sender's ephemeral public key, the
            // mirror image of encryptEnvelope.
            byte[] deriveSharedSecret = deriveSharedSecret(tvKeyPair.privateKey, ephemeralPublicKey);
            try {
                return decryptBytes(deriveSharedSecret, nonce, ciphertext);
            } catch (Throwable unused2) {
                throw IntegrityException.INSTANCE;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
