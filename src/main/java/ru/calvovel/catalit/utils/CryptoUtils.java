/*
 * Turns a string into a lowercase hexadecimal MD5 or SHA-256 digest and returns an empty string
 * when hashing fails.
 */
package ru.calvovel.catalit.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import timber.log.Timber;

/**
 * Auxiliary methods for cryptography purposes
 */
public final class CryptoUtils {
    /**
     * Generates MD5 hash
     * @param str original string
     * @return md5 string
     */
    public static String getMd5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes without a charset uses the platform default, so non-ASCII input can hash
            // differently across systems; a null str throws here and is not caught.
            digest.update(str.getBytes());
            byte[] messageDigest = digest.digest();

            StringBuilder stringBuilder = new StringBuilder();
            for (byte messageDigest1 : messageDigest) {
                // Masking with 0xFF stops negative bytes from sign-extending, so byte -1 gives ff
                // rather than ffffffff.
                String hex = Integer.toHexString(0xFF & messageDigest1);
                // Single-digit values get a leading zero, so 0x0a prints as a and then 0a, which
                // keeps the result at 32 characters.
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                stringBuilder.append(hex);
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            Timber.e("getMd5 error", e);
        }
        return "";
    }

    /**
     * Generates SHA256 hash
     * @param password original string
     * @return sha256 string
     */
    public static String getSHA256(String password) {
        String passwordToHash = password;
        String generatedPassword = "";

        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.reset();
            byte[] bytes = md.digest(passwordToHash.getBytes("UTF-8"));
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) drops the first one, so
                // 0x0a becomes 10a and then 0a, giving 64 characters in all.
                sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
            generatedPassword = sb.toString();
        } catch (Exception e) {
            Timber.e("getSHA256 error", e);
        }
        return generatedPassword;
    }
}
