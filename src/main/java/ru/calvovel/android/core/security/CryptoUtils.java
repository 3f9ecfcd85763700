/*
 * Hashing, Base64 and Android Keystore RSA helpers. initAndGetKeyStore lazily loads the
 * AndroidKeyStore and caches it in the static keyStore field. tryCreateRSAKeyPairForEncoding uses
 * that store to create an RSA key pair under KEY_ALIAS when none exists. rsaEncrypt and rsaDecrypt
 * read that entry from the store passed to them, so the pair must be created first. The digest
 * helpers return lowercase hex, or an empty string when the algorithm is unavailable.
 */
package ru.calvovel.android.core.security;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public final class CryptoUtils {

    /**
     * Alias shared by key creation, encryption and decryption; changing it leaves any key already
     * stored under the old alias unreachable.
     */
    public final static String KEY_ALIAS = "encode_decode_key";
    /**
     * Set only by initAndGetKeyStore after a successful load; because it is public and non-final,
     * other code can replace it.
     */
    public static KeyStore keyStore;

    /**
     * Returns the empty flag for null or empty input; otherwise reports whether Base64.decode
     * accepts the string without throwing, and the decoded bytes are discarded.
     */
    public static boolean couldBeEncodedByBase64(String string, boolean empty) {
        if (TextUtils.isEmpty(string))
            return empty;

        try {
            Base64.decode(string, Base64.DEFAULT);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * According to RFC 7636, section 4.2.<br/>
     * Returns challenge in base64 URL-encoding<br/>
     * BASE64URL-ENCODE(SHA256(verifier)).<br/>
     *
     * @param verifier string verifier for converting to challenge
     * @return challenge if success, original verifier otherwise
     */
    public static String generatePKCE(String verifier) {
        String challenge;
        try {
            // US-ASCII encoding, as RFC 7636 requires for the verifier; Java replaces characters
            // outside ASCII with '?'.
            byte[] bytes = verifier.getBytes(StandardCharsets.US_ASCII);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(bytes, 0, bytes.length);

            byte[] digest = messageDigest.digest();

            // URL-safe alphabet with no padding and no line breaks, so the 32-byte SHA-256 digest
            // becomes a 43-character challenge.
            challenge = Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (Exception e) {
            // A null verifier's NullPointerException also lands here, so the result is then null.
            challenge = verifier;
        }

        return challenge;
    }

    public static @NonNull String getMd5(String data) {
        byte[] digest;
        try {
            //noinspection SpellCheckingInspection
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input hashes according to
            // that charset; a null argument throws because only NoSuchAlgorithmException is
            // caught.
            messageDigest.update(data.getBytes());
            digest = messageDigest.digest();
            StringBuilder hexString = new StringBuilder();

            for (byte digestByte : digest) {
                // Masking turns a signed byte such as -1 into 255, giving "ff" rather than a
                // negative value.
                String hex = Integer.toHexString(digestByte & 0xFF);

                // Pads single-digit values, e.g. 0x0A gives "a" and then "0a", so the result is
                // always 32 characters.
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }

                hexString.append(hex);
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static @NonNull String getSHA256(String source) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.reset();
            byte[] buffer = source.getBytes(StandardCharsets.UTF_8);
            byte[] md5hash = md.digest(buffer);
            StringBuffer sb = new StringBuffer();
            for (byte aMd5hash : md5hash) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1: byte
                // 0x0A becomes 0x10A, "10a", then "0a"; the result is 64 characters.
                sb.append(Integer.toString((aMd5hash & 0xff) + 0x100, 16).substring(1));
            }

            return sb.toString();
        } catch (Exception e) {
            // Any exception, including a NullPointerException from a null source, yields an empty
            // string.
            return "";
        }
    }

    @Nullable
    public static KeyStore initAndGetKeyStore() {
        if (keyStore != null) {
            return keyStore;
        }
        KeyStore store = null;
        try {
            // The field is set only after load succeeds, so a failed load is retried on the next
            // call.
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore must be loaded with a null parameter before any alias can be
            // queried.
            ks.load(null);
            keyStore = ks;
            store = ks;
        } catch (IOException | NoSuchAlgorithmException | CertificateException | KeyStoreException e) {
            // Key store is unavailable, null is returned
        }
        return store;
    }

    public static byte[] rsaDecrypt(byte[] encrypted, @NonNull KeyStore keyStore)
            throws InvalidKeyException, NoSuchPaddingException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException,
            KeyStoreException, BadPaddingException, IllegalBlockSizeException {

        try {
            // getEntry returns null when nothing is stored under the alias; the
            // NullPointerException from getPrivateKey is rewrapped so callers see a
            // KeyStoreException.
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(KEY_ALIAS, null);

            // PKCS#1 v1.5 padding matches the encryption padding declared when the pair was
            // generated.
            Cipher output = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidKeyStoreBCWorkaround");
            output.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());

            return output.doFinal(encrypted);
        } catch (NullPointerException e) {
            throw new KeyStoreException(e);
        }
    }

    public static byte[] rsaEncrypt(byte[] message, @NonNull KeyStore keyStore)
            throws InvalidKeyException, NoSuchPaddingException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException,
            KeyStoreException, BadPaddingException, IllegalBlockSizeException {

        // A missing entry surfaces here as a NullPointerException, not wrapped as in rsaDecrypt.
        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(KEY_ALIAS, null);

        /* Use the public key portion of the keyPair to initialize the Cipher instance. */
        Cipher input = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidKeyStoreBCWorkaround");
        // Encrypts with the public key of the entry's self-signed certificate; PKCS#1 padding
        // limits the message to the modulus length in bytes minus 11.
        input.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());

        return input.doFinal(message);
    }

    /**
     * Does nothing when the key store cannot be loaded or the alias already exists; failures are
     * printed, not thrown, so callers cannot tell whether a key was made.
     */
    public static void tryCreateRSAKeyPairForEncoding() {
        try {
            KeyStore keyStore = initAndGetKeyStore();

            if (keyStore == null) {
                return;
            }
            if (!keyStore.containsAlias(KEY_ALIAS)) {
                // Create new key if needed

                Calendar startTime = Calendar.getInstance();
                Calendar endTime = Calendar.getInstance();
                // The certificate is valid for thirty years from the moment of creation.
                endTime.add(Calendar.YEAR, 30);

                // Both purposes are set so one pair serves rsaEncrypt and rsaDecrypt; the Keystore
                // refuses ciphers whose padding was not declared here.
                KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(KEY_ALIAS,
                        KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                        .setCertificateSubject(new X500Principal("CN=" + KEY_ALIAS))
                        .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .setCertificateSerialNumber(BigInteger.TEN)
                        .setCertificateNotBefore(startTime.getTime())
                        .setCertificateNotAfter(endTime.getTime())
                        .build();
                // Generating through the AndroidKeyStore provider stores the pair under the alias,
                // which is why the returned KeyPair is not kept.
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");

                generator.initialize(spec);
                generator.generateKeyPair();
            }
        } catch (NoSuchProviderException | InvalidAlgorithmParameterException |
                 NoSuchAlgorithmException | KeyStoreException | IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
