package app.pairing;

import core.ServiceLocator;

import util.CursorUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.bouncycastle.crypto.params.ParametersWithIV;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

public abstract class PairingCrypto {
    /**
     * HKDF info string. Both peers must use identical bytes, so any change stops keys from
     * matching.
     */
    private static final String KDF_INFO = "GoStreamPair v1";
    /**
     * One shared generator supplies both ephemeral keys and nonces.
     */
    public static final SecureRandom random = new SecureRandom();

    /**
     * Decrypts with a 32-byte key and a 12-byte nonce. Any failure in the final step propagates,
     * and decryptEnvelope maps it to IntegrityException.
     */
    public static String decryptBytes(byte[] bArr, byte[] bArr2, byte[] bArr3) throws G1.a_2 {
        s5.a_2 cipher = new s5.a_2();
        cipher.d(false, new ParametersWithIV(new q2.h_2(bArr, bArr.length), bArr2));
        // The buffer is sized from the cipher's estimate, then trimmed to the bytes actually
        // produced.
        int outputSize = cipher.c(bArr3.length);
        byte[] bArr4 = new byte[outputSize];
        int processBytes = cipher.e(bArr3, bArr3.length, bArr4);
        int doFinal = cipher.a(processBytes, bArr4) + processBytes;
        if (doFinal != outputSize) {
            bArr4 = Arrays.copyOf(bArr4, doFinal);
            Intrinsics.checkNotNullExpressionValue(bArr4, "copyOf(...)");
        }
        return new String(bArr4, Charsets.UTF_8);
    }

    /**
     * Returns null for null, blank or undecodable input so each caller can pick its own exception.
     * Surrounding whitespace is trimmed first.
     */
    public static byte[] decodeBase64(String str) {
        if (str == null || StringsKt.isBlank(str)) {
            return null;
        }
        try {
            return Base64.decode(StringsKt.trim(str).toString(), 0);
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * X25519 agreement followed by HKDF. The result is a 32-byte symmetric key.
     */
    public static byte[] deriveSharedSecret(t5.d_2 privateKey, t5.d_2 publicKey) {
        byte[] bArr = new byte[32];
        ((n5.c_2) n5.d_2.a.get()).getClass();
        byte[] bArr3 = new byte[32];
        // Copies the 32-byte u-coordinate, whose top bit is discarded below.
        System.arraycopy(publicKey.e, 0, bArr3, 0, 32);
        int[] iArr = new int[8];
        for (int i = 0; i < 8; i++) {
            byte[] bArr4 = privateKey.e;
            // Little-endian load of the scalar into eight words: bytes 01 00 00 00 become word 1.
            iArr[i] = ((bArr4[i * 4] & 255) | ((bArr4[(i * 4) + 1] & 255) << 8) | ((bArr4[(i * 4) + 2] & 255) << 16) | (bArr4[(i * 4) + 3] << 24));
        }
        // Clamp the private scalar
        iArr[0] = iArr[0] & (-8);
        // Clears bit 255 and sets bit 254. The line above clears the low three bits, e.g. 0x0F
        // becomes 0x08.
        iArr[7] = (iArr[7] & Integer.MAX_VALUE) | 1073741824;
        int[] iArr2 = new int[10];
        u5.a_2.g(0, 0, bArr3, iArr2);
        u5.a_2.g(16, 5, bArr3, iArr2);
        // Keeps only 24 bits of the top limb, which drops bit 255 of the input coordinate.
        iArr2[9] = iArr2[9] & 16777215;
        int[] iArr3 = new int[10];
        u5.a_2.e(0, 0, iArr2, iArr3);
        int[] iArr4 = new int[10];
        iArr4[0] = 1;
        int[] iArr5 = new int[10];
        iArr5[0] = 1;
        int[] iArr6 = new int[10];
        int[] iArr7 = new int[10];
        int[] iArr8 = new int[10];
        // The ladder starts at bit 254, the highest bit clamping guarantees. i3 holds the previous
        // bit.
        int i2 = 254;
        int i3 = 1;
        // Montgomery ladder over the scalar bits, high to low
        while (true) {
            u5.a_2.b(iArr5, iArr6, iArr7, iArr5);
            u5.a_2.b(iArr3, iArr4, iArr6, iArr3);
            u5.a_2.p(iArr7, iArr3, iArr7);
            u5.a_2.p(iArr5, iArr6, iArr5);
            u5.a_2.t(iArr6, iArr6);
            u5.a_2.t(iArr3, iArr3);
            u5.a_2.u(iArr6, iArr3, iArr8);
            u5.a_2.o(iArr8, iArr4);
            u5.a_2.a(iArr4, iArr3, iArr4);
            u5.a_2.p(iArr4, iArr8, iArr4);
            u5.a_2.p(iArr3, iArr6, iArr3);
            u5.a_2.b(iArr7, iArr5, iArr5, iArr6);
            u5.a_2.t(iArr5, iArr5);
            u5.a_2.t(iArr6, iArr6);
            u5.a_2.p(iArr6, iArr2, iArr6);
            i2--;
            // Takes bit i2 of the scalar. For i2 = 37 that is word 1, bit 5.
            int i4 = (iArr[i2 >>> 5] >>> (i2 & 31)) & 1;
            // i5 is 1 exactly when this bit differs from the previous one, and it is passed to f
            // for both point pairs.
            int i5 = i3 ^ i4;
            u5.a_2.f(i5, iArr3, iArr5);
            u5.a_2.f(i5, iArr4, iArr6);
            // Bits 2..0 are zero after clamping, so the final three steps run as a fixed loop.
            if (i2 < 3) {
                for (int i6 = 0; i6 < 3; i6++) {
                    int[] iArr11 = new int[10];
                    int[] iArr12 = new int[10];
                    u5.a_2.b(iArr3, iArr4, iArr11, iArr12);
                    u5.a_2.t(iArr11, iArr11);
                    u5.a_2.t(iArr12, iArr12);
                    u5.a_2.p(iArr11, iArr12, iArr3);
                    u5.a_2.u(iArr11, iArr12, iArr11);
                    u5.a_2.o(iArr11, iArr4);
                    u5.a_2.a(iArr4, iArr12, iArr4);
                    u5.a_2.p(iArr4, iArr11, iArr4);
                }
                u5.a_2.m(iArr4, iArr4);
                u5.a_2.p(iArr3, iArr4, iArr3);
                u5.a_2.q(iArr3);
                u5.a_2.j(0, 0, bArr, iArr3);
                u5.a_2.j(5, 16, bArr, iArr3);
                // ORs every byte together so that an all-zero result can be detected and rejected.
                // X25519 gives such a result for some small-order public keys.
                int i7 = 0;
                for (int i8 = 0; i8 < 32; i8++) {
                    i7 |= bArr[i8];
                }
                if (i7 == 0) {
                    throw new IllegalStateException("X25519 agreement failed");
                }
                // HKDF: extract with an all-zero salt, then expand 32 bytes with KDF_INFO
                o5.a_2 digest = new o5.a_2();
                f1.d_2 hkdfBytesGenerator = new f1.d_2();
                r5.a_2 hMac = new r5.a_2();
                hMac.a = digest;
                // Digest output is 32 bytes and the block is 64, so g holds 64 + 32 = 96 bytes.
                hMac.b = 32;
                hMac.c = 64;
                hMac.f = new byte[64];
                hMac.g = new byte[96];
                hkdfBytesGenerator.c = hMac;
                hkdfBytesGenerator.a = 32;
                byte[] bytes = KDF_INFO.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                byte[] copyBytes = CursorUtils.copyBytes(bArr);
                byte[] copyBytes2 = CursorUtils.copyBytes(bytes);
                byte[] copyBytes3 = CursorUtils.copyBytes(copyBytes);
                byte[] bArr13 = new byte[32];
                hMac.b(new q2.h_2(bArr13, 32));
                // The extract step MACs a copy of the shared secret. Its output then keys HMAC for
                // the expand step.
                hMac.c(copyBytes3, 0, copyBytes3.length);
                byte[] bArr14 = new byte[32];
                hMac.a(bArr14);
                hMac.b(new q2.h_2(bArr14, 32));
                hkdfBytesGenerator.d = CursorUtils.copyBytes(copyBytes2);
                // b counts bytes produced so far, and e holds the current expansion block.
                hkdfBytesGenerator.b = 0;
                hkdfBytesGenerator.e = new byte[32];
                byte[] bArr15 = new byte[32];
                hkdfBytesGenerator.a();
                // With b starting at 0, i9 = 0 and min = 32, so one block fills all 32 bytes and
                // the loop below does not run.
                int i9 = hkdfBytesGenerator.b % 32;
                int min = Math.min(32 - i9, 32);
                System.arraycopy((byte[]) hkdfBytesGenerator.e, i9, bArr15, 0, min);
                hkdfBytesGenerator.b += min;
                int i10 = 32 - min;
                while (i10 > 0) {
                    hkdfBytesGenerator.a();
                    int min2 = Math.min(32, i10);
                    System.arraycopy((byte[]) hkdfBytesGenerator.e, 0, bArr15, min, min2);
                    hkdfBytesGenerator.b += min2;
                    i10 -= min2;
                    min += min2;
                }
                return bArr15;
            }
            // Saves this bit for the next swap decision.
            i3 = i4;
        }
    }

    /**
     * Encrypts for the TV's public key with a fresh ephemeral key and nonce. It returns the
     * ciphertext, the ephemeral public key and the nonce as Base64.
     */
    public static EncryptedEnvelope encryptEnvelope(String plaintext, String tvPublicKeyBase64) {
        try {
            Intrinsics.checkNotNullParameter(tvPublicKeyBase64, "tvPublicKeyBase64");
            byte[] decodeBase642 = decodeBase64(tvPublicKeyBase64);
            if (decodeBase642 == null) {
                throw InvalidKeyException.INSTANCE;
            }
            // Only raw 32-byte public keys are accepted.
            if (decodeBase642.length != 32) {
                throw InvalidKeyException.INSTANCE;
            }
            t5.d_2 tvPublicKey;
            try {
                tvPublicKey = new t5.d_2(decodeBase642);
            } catch (Throwable unused) {
                throw InvalidKeyException.INSTANCE;
            }
            SecureRandom secureRandom = random;
            // A new ephemeral key per message gives every envelope a different derived key.
            t5.d_2 ephemeralKey = new t5.d_2(secureRandom);
            byte[] deriveSharedSecret = deriveSharedSecret(ephemeralKey, tvPublicKey);
            byte[] bArr = new byte[12];
            // A fresh 12-byte nonce is drawn for each message.
            secureRandom.nextBytes(bArr);
            byte[] bytes = plaintext.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            s5.a_2 cipher = new s5.a_2();
            q2.h_2 keyParameter = new q2.h_2(deriveSharedSecret, 32);
            cipher.d(true, new ParametersWithIV(keyParameter, bArr));
            int outputSize = cipher.c(bytes.length);
            byte[] bArr2 = new byte[outputSize];
            int processBytes = cipher.e(bytes, bytes.length, bArr2);
            int doFinal = cipher.a(processBytes, bArr2) + processBytes;
            if (doFinal != outputSize) {
                bArr2 = Arrays.copyOf(bArr2, doFinal);
                Intrinsics.checkNotNullExpressionValue(bArr2, "copyOf(...)");
            }
            // Flag 2 is Base64.NO_WRAP, so the output has no line breaks.
            String encodeToString = Base64.encodeToString(bArr2, 2);
            Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(...)");
            byte[] copyBytes = CursorUtils.copyBytes(ephemeralKey.a0().e);
            Intrinsics.checkNotNullExpressionValue(copyBytes, "getEncoded(...)");
            String encodeToString2 = Base64.encodeToString(copyBytes, 2);
            Intrinsics.checkNotNullExpressionValue(encodeToString2, "encodeToString(...)");
            String encodeToString3 = Base64.encodeToString(bArr, 2);
            Intrinsics.checkNotNullExpressionValue(encodeToString3, "encodeToString(...)");
            return new EncryptedEnvelope(encodeToString, encodeToString2, encodeToString3);
        } catch (Throwable th) {
            // Rethrows every failure unchanged, checked PairingExceptions included.
            throw sneakyThrow(th);
        }
    }

    /**
     * Reverses encryptEnvelope with the TV's private key. The order of checks decides which
     * exception the caller sees.
     */
    public static String decryptEnvelope(EncryptedEnvelope encryptedEnvelope, ServiceLocator serviceLocator) {
        try {
            Intrinsics.checkNotNullParameter(encryptedEnvelope, "envelope");
            Intrinsics.checkNotNullParameter(serviceLocator, "tvKeyPair");
            byte[] decodeBase64 = decodeBase64(encryptedEnvelope.ciphertextBase64);
            if (decodeBase64 == null) {
                throw MalformedEnvelopeException.INSTANCE;
            }
            byte[] decodeBase642 = decodeBase64(encryptedEnvelope.ephemeralPublicKeyBase64);
            if (decodeBase642 == null) {
                throw MalformedEnvelopeException.INSTANCE;
            }
            byte[] decodeBase643 = decodeBase64(encryptedEnvelope.nonceBase64);
            // All three fields must decode before any length check. A wrong key length gives
            // InvalidKeyException, not MalformedEnvelopeException.
            if (decodeBase643 == null) {
                throw MalformedEnvelopeException.INSTANCE;
            } else if (decodeBase642.length != 32) {
                throw InvalidKeyException.INSTANCE;
            } else if (decodeBase643.length != 12) {
                throw MalformedEnvelopeException.INSTANCE;
            } else if (decodeBase64.length <= 16) {
                throw MalformedEnvelopeException.INSTANCE;
            }
            t5.d_2 ephemeralPublicKey;
            try {
                ephemeralPublicKey = new t5.d_2(decodeBase642);
            } catch (Throwable unused) {
                throw InvalidKeyException.INSTANCE;
            }
            byte[] deriveSharedSecret = deriveSharedSecret((t5.d_2) serviceLocator.privateKey, ephemeralPublicKey);
            try {
                // Every decryption failure becomes IntegrityException, and the cause is not kept.
                return decryptBytes(deriveSharedSecret, decodeBase643, decodeBase64);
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
