/*
 * Computes SHA-1 digests and renders byte arrays as lowercase hex. Each method returns null for
 * null input, and sha1 also returns null if SHA-1 is unavailable.
 */
package com.lorsarex.sdk.Libraries;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class HashUtils {

    public static byte[] sha1(byte[] bytes) {
        byte[] result = null;

        if (bytes != null) {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                digest.update(bytes);
                result = digest.digest();
            } catch (NoSuchAlgorithmException ignored) {
            }
        }

        return result;
    }

    public static String toHex(byte[] sha1Bytes) {
        String result = null;
        if (sha1Bytes != null) {
            // Signum 1 reads the bytes as an unsigned magnitude, so the value is never negative.
            final BigInteger bi = new BigInteger(1, sha1Bytes);

            // The width is two digits per byte with zero padding, so a 20-byte digest always gives
            // 40 characters and keeps its leading zeros.
            result = String.format(Locale.US, "%0" + (sha1Bytes.length << 1) + "x", bi);
        }

        return result;
    }
}
