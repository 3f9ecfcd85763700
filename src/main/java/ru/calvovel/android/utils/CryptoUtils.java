/*
 * Wraps Android keystore and hashing helpers: a lazily loaded AndroidKeyStore cached in a static
 * field, an RSA key pair created under one fixed alias, and RSA PKCS#1 encryption and decryption
 * with that pair. It also builds SHA-256 PKCE challenges and hex MD5 digests, and checks whether a
 * string decodes as Base64. The key pair must exist before rsaEncrypt or rsaDecrypt is called, so
 * tryCreateRSAKeyPairForEncoding has to run first. That method loads the store through
 * initAndGetKeyStore and returns early when the alias is already present.
 */
package ru.calvovel.android.utils;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.math.BigInteger;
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

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.logger.Logger;

public final class CryptoUtils {

    /**
     * Alias under which the RSA pair is both created and looked up; it also forms the common name
     * of the certificate subject.
     */
    public static final String KEY_ALIAS = "encode_decode_key";

    public static KeyStore keyStore;

    /**
     * Returns checkEmpty for null or empty input. Otherwise it returns true when Base64 decoding
     * with default flags throws nothing, and false when decoding throws.
     */
    public static boolean couldBeEncodedByBase64(String str, boolean checkEmpty) {
        if (TextUtils.isEmpty(str)) {
            return checkEmpty;
        }

        try {
            Base64.decode(str, Base64.DEFAULT);
        } catch (Exception exc) {
            return false;
        }
        return true;
    }

    /**
     * Builds an S256 challenge: the SHA-256 of the ASCII bytes of code, Base64URL-encoded without
     * padding or line breaks, so the 32-byte digest becomes 43 characters. If any step throws, the
     * input is returned unchanged.
     */
    public static String generatePKCE(String code) {
        String challenge = code;
        try {
            byte[] bytes = code.getBytes("US-ASCII");
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(bytes, 0, bytes.length);
            byte[] digest = messageDigest.digest();
            challenge = Base64.encodeToString(digest, Base64.NO_PADDING | Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception exc) {

        }
        return challenge;
    }

    /**
     * Hex-encodes the MD5 digest of the string's bytes in the platform default charset, giving 32
     * lowercase characters, or an empty string if MD5 is unavailable.
     */
    @NonNull
    public static String getMd5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuffer hexString = new StringBuffer();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF maps negative bytes to 0..255, so each byte gives one or two
                // hex digits; the loop pads to two, e.g. 0x0A gives "a", then "0a".
                String hash = Integer.toHexString(0xFF & aMessageDigest);
                while (hash.length() < 2)
                    hash = "0" + hash;
                hexString.append(hash);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            KoinJavaComponent.<Logger>get(Logger.class).e(e, "getMd5 error");
        }
        return "";
    }

    /**
     * Returns the cached store, or loads the AndroidKeyStore store with no parameters; each listed
     * failure is logged and yields null.
     */
    @Nullable
    public static KeyStore initAndGetKeyStore() {
        if (keyStore != null) {
            return keyStore;
        }

        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            // The static field is set only after load succeeds, so a failed load is retried on
            // the next call.
            ks.load(null);
            keyStore = ks;
        } catch (IOException e) {
            KoinJavaComponent.<Logger>get(Logger.class).e(e, "IOException while getting keystore");
            return null;
        } catch (NoSuchAlgorithmException e) {
            KoinJavaComponent.<Logger>get(Logger.class).e(e, "No such algorithm exception while getting keystore");
            return null;
        } catch (CertificateException e) {
            KoinJavaComponent.<Logger>get(Logger.class).e(e, "Certificate exception while getting keystore");
            return null;
        } catch (KeyStoreException e) {
            KoinJavaComponent.<Logger>get(Logger.class).e(e, "Keystore exception while getting keystore");
            return null;
        }
        return keyStore;
    }

    /**
     * Decrypts with the private key under KEY_ALIAS. A missing entry makes getEntry return null
     * and the next call throw NullPointerException, which is rethrown as KeyStoreException so
     * callers handle it with the other keystore failures.
     */
    public static byte[] rsaDecrypt(byte[] encrypted, @NonNull KeyStore ks)
            throws InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableEntryException, KeyStoreException, BadPaddingException, IllegalBlockSizeException {

        try {
            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) ks.getEntry(KEY_ALIAS, null);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidKeyStoreBCWorkaround");
            cipher.init(Cipher.DECRYPT_MODE, privateKeyEntry.getPrivateKey());
            return cipher.doFinal(encrypted);
        } catch (NullPointerException ex) {
            throw new KeyStoreException(ex);
        }
    }

    /**
     * Encrypts with the public key from the entry's certificate. Unlike rsaDecrypt, a missing
     * entry surfaces here as an unchecked NullPointerException. With PKCS#1 v1.5 padding, the
     * input can be at most the key size in bytes minus 11.
     */
    public static byte[] rsaEncrypt(byte[] secret, @NonNull KeyStore ks) throws InvalidKeyException,
            NoSuchPaddingException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableEntryException, KeyStoreException, BadPaddingException, IllegalBlockSizeException {

        KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) ks.getEntry(KEY_ALIAS, null);
        Cipher inputCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidKeyStoreBCWorkaround");
        inputCipher.init(Cipher.ENCRYPT_MODE, privateKeyEntry.getCertificate().getPublicKey());
        return inputCipher.doFinal(secret);
    }

    /**
     * Does nothing when the store cannot be loaded or the alias already exists; otherwise it
     * generates a pair whose certificate is valid from now for 30 years. Errors are not rethrown,
     * so callers cannot tell whether a key exists afterwards.
     */
    public static void tryCreateRSAKeyPairForEncoding() {

        try {
            KeyStore keyStore = initAndGetKeyStore();

            if(keyStore == null) return;

            if (keyStore.containsAlias(KEY_ALIAS)) {
                return;
            }

            // Create new key if needed

            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 30);

            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setCertificateSubject(new X500Principal("CN=" + KEY_ALIAS))
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setCertificateSerialNumber(BigInteger.TEN)
                    .setCertificateNotBefore(start.getTime())
                    .setCertificateNotAfter(end.getTime())
                    .build();

            // Generating through the AndroidKeyStore provider stores the pair under the spec's
            // alias, which is why the returned pair is not kept.
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
            generator.initialize(spec);
            generator.generateKeyPair();

        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            crashlytics.setCustomKey("non_fatal_priority", "error");
            crashlytics.recordException(new IllegalStateException("Error on initializing key store", e));
            KoinJavaComponent.<Logger>get(Logger.class).e(e, "Keystore exception while getting keystore");
        }
    }

}
