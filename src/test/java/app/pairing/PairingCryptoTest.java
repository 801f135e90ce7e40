/*
 * Checks PairingCrypto end to end on Robolectric, which supplies android.util.Base64. A KeyHolder
 * built from PairingCrypto.random plays the TV, encryptEnvelope seals a fixed JSON credential for
 * its Base64 public key, and decryptEnvelope must return the same text. Each test builds its own
 * key and envelope, so no state passes between tests. Failures are told apart by exception type:
 * IntegrityException when the bytes decode but fail authentication, MalformedEnvelopeException for
 * unusable ciphertext, and InvalidKeyException for keys of the wrong length.
 */
package app.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.util.Base64;
import crypto.KeyHolder;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.interfaces.XECPublicKey;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPublicKeySpec;
import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pairing envelope: phone seals credentials for the TV key, the TV opens them; tampering and wrong keys fail. */
@RunWith(RobolectricTestRunner.class)
public class PairingCryptoTest {
    private static final String CREDS = "{\"server_url\":\"http://panel.test:8080\",\"username\":\"u\",\"password\":\"p\"}";

    /**
     * NO_WRAP keeps the Base64 text on one line; the tests decode with flags 0 (DEFAULT), which
     * accepts it.
     */
    private static String b64(byte[] b) { return Base64.encodeToString(b, Base64.NO_WRAP); }

    /**
     * The TV's key goes out as its getEncoded() bytes, which the interop test below reads as a
     * 32-byte raw X25519 value.
     */
    private static String pub(KeyHolder tv) { return b64(tv.publicKey.getEncoded()); }

    @Test
    public void sealedEnvelopeOpensWithTheTvKeyOnly() {
        KeyHolder tv = new KeyHolder(PairingCrypto.random);
        EncryptedEnvelope env = PairingCrypto.encryptEnvelope(CREDS, pub(tv));
        // An X25519 public key is 32 raw bytes and a ChaCha20-Poly1305 nonce is 12, so these
        // lengths pin the wire format.
        assertEquals(32, Base64.decode(env.ephemeralPublicKeyBase64, 0).length);
        assertEquals(12, Base64.decode(env.nonceBase64, 0).length);
        assertEquals(CREDS, PairingCrypto.decryptEnvelope(env, tv));
        // a fresh ephemeral key and nonce every time
        assertNotEquals(env, PairingCrypto.encryptEnvelope(CREDS, pub(tv)));
        // another TV's key (e.g. after an expired code made a new key) cannot open it
        assertThrows(IntegrityException.class, () -> PairingCrypto.decryptEnvelope(env, new KeyHolder(PairingCrypto.random)));
    }

    @Test
    public void tamperedOrMalformedEnvelopesAreRejected() {
        KeyHolder tv = new KeyHolder(PairingCrypto.random);
        EncryptedEnvelope env = PairingCrypto.encryptEnvelope(CREDS, pub(tv));
        byte[] ct = Base64.decode(env.ciphertextBase64, 0);
        // Flipping one bit of byte 3 leaves the length intact, so only the authentication tag
        // check can catch it.
        ct[3] ^= 1;
        assertThrows(IntegrityException.class, () -> PairingCrypto.decryptEnvelope(
                new EncryptedEnvelope(b64(ct), env.ephemeralPublicKeyBase64, env.nonceBase64), tv));
        // A changed nonce gives a different keystream and tag, so the check fails even though the
        // ciphertext is untouched.
        byte[] nonce = Base64.decode(env.nonceBase64, 0);
        nonce[0] ^= 1;
        assertThrows(IntegrityException.class, () -> PairingCrypto.decryptEnvelope(
                new EncryptedEnvelope(env.ciphertextBase64, env.ephemeralPublicKeyBase64, b64(nonce)), tv));
        // 15 bytes cannot hold a 16-byte Poly1305 tag, so this is reported as malformed rather
        // than as an integrity failure.
        assertThrows(MalformedEnvelopeException.class, () -> PairingCrypto.decryptEnvelope(
                new EncryptedEnvelope(b64(new byte[15]), env.ephemeralPublicKeyBase64, env.nonceBase64), tv));
        assertThrows(MalformedEnvelopeException.class, () -> PairingCrypto.decryptEnvelope(
                new EncryptedEnvelope(" ", env.ephemeralPublicKeyBase64, env.nonceBase64), tv));
        // A 31-byte ephemeral key is refused on the decrypt side, and a 16-byte TV key on the
        // encrypt side.
        assertThrows(InvalidKeyException.class, () -> PairingCrypto.decryptEnvelope(
                new EncryptedEnvelope(env.ciphertextBase64, b64(new byte[31]), env.nonceBase64), tv));
        assertThrows(InvalidKeyException.class, () -> PairingCrypto.encryptEnvelope(CREDS, b64(new byte[16])));
        // an all-zero (small-order) key gives an all-zero secret, refused
        assertThrows(IllegalStateException.class, () -> PairingCrypto.encryptEnvelope(CREDS, b64(new byte[32])));
    }

    /** A peer built from the JDK (X25519, HKDF-SHA256 with no salt, ChaCha20-Poly1305) interoperates with the TV. */
    @Test
    public void envelopeFromAnIndependentPeerOpens() throws Exception {
        KeyHolder tv = new KeyHolder(PairingCrypto.random);
        byte[] tvRaw = tv.publicKey.getEncoded();
        // The raw key is little-endian, but BigInteger reads big-endian, so the 32 bytes are
        // reversed before building the JDK key.
        byte[] le = new byte[32];
        for (int i = 0; i < 32; i++) le[i] = tvRaw[31 - i];
        PublicKey tvJdk = KeyFactory.getInstance("XDH").generatePublic(
                new XECPublicKeySpec(NamedParameterSpec.X25519, new BigInteger(1, le)));
        KeyPair eph = KeyPairGenerator.getInstance("X25519").generateKeyPair();
        KeyAgreement ka = KeyAgreement.getInstance("XDH");
        ka.init(eph.getPrivate());
        ka.doPhase(tvJdk, true);
        byte[] shared = ka.generateSecret();
        // KDF_INFO is private, so it is read by reflection; the peer must use the same HKDF info
        // bytes or the derived keys differ.
        Field f = PairingCrypto.class.getDeclaredField("KDF_INFO");
        f.setAccessible(true);
        byte[] info = ((String) f.get(null)).getBytes(StandardCharsets.UTF_8);
        Mac mac = Mac.getInstance("HmacSHA256");
        // HKDF-Extract with no salt uses a zero-filled key of the hash length, 32 bytes for
        // SHA-256.
        mac.init(new SecretKeySpec(new byte[32], "HmacSHA256"));
        byte[] prk = mac.doFinal(shared);
        mac.init(new SecretKeySpec(prk, "HmacSHA256"));
        mac.update(info);
        // HKDF-Expand's first block is HMAC(PRK, info || 0x01); its 32 bytes are exactly one
        // ChaCha20 key, so no second block is needed.
        byte[] key = mac.doFinal(new byte[] {1});
        byte[] nonce = new byte[12];
        PairingCrypto.random.nextBytes(nonce);
        Cipher c = Cipher.getInstance("ChaCha20-Poly1305");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "ChaCha20"), new IvParameterSpec(nonce));
        // The JDK appends the 16-byte tag to the ciphertext, which is the layout decryptEnvelope
        // must accept.
        byte[] ct = c.doFinal(CREDS.getBytes(StandardCharsets.UTF_8));
        BigInteger u = ((XECPublicKey) eph.getPublic()).getU();
        // toByteArray is big-endian and can be 33 bytes, with a leading sign byte, or shorter than
        // 32. The loop copies the low 32 bytes reversed: for 33 bytes it takes be[32] down to
        // be[1] and drops the sign byte, and for fewer bytes the high end stays zero.
        byte[] be = u.toByteArray(), ephRaw = new byte[32];
        for (int i = 0; i < 32 && i < be.length; i++) ephRaw[i] = be[be.length - 1 - i];
        assertEquals(CREDS, PairingCrypto.decryptEnvelope(new EncryptedEnvelope(b64(ct), b64(ephRaw), b64(nonce)), tv));
    }
}
