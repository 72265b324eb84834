/*
 * Builds signed access tokens. Each token is a tilde-separated string of start time, expiry and
 * path scope, signed with HMAC-SHA256 under a hex-encoded key, with the signature appended as
 * lowercase hex. The streaming and download variants only put different parameter prefixes in
 * front of the same token.
 */
package com.tv5.afrique.helper;

import android.util.Log;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TokenHelper {

    private static final String HMAC_SHA_256 = "HmacSHA256";
    private static final String FIELD_DELIMITER = "~";

    public static String generateToken(long startTime, long duration, String secret) {
        try {
            byte[] byteKey = hexToBytes(secret);
            Mac sha256 = Mac.getInstance(HMAC_SHA_256);
            SecretKeySpec keySpec = new SecretKeySpec(byteKey, HMAC_SHA_256);
            sha256.init(keySpec);

            String token = "st=" + startTime + FIELD_DELIMITER +
                    "exp=" + (startTime + duration) + FIELD_DELIMITER +
                    "acl=/*";
            // The signature covers exactly the fields before it; getBytes uses the platform
            // charset, which matters only for non-ASCII text.
            return token + FIELD_DELIMITER + "hmac=" + bytesToHex(sha256.doFinal(token.getBytes()));

        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            Log.e("VideoToken", "generateToken: " + e.getMessage());
            // On failure the token is empty, so the prefixed variants return only their prefix.
            return "";
        }
    }

    public static String generateTokenForStreaming(long startTime, long duration, String secret) {
        return "hdnea=" + generateToken(startTime, duration, secret);
    }

    public static String generateTokenForDownload(long startTime, long duration, String secret) {
        return "dltkn=" + generateToken(startTime, duration, secret);
    }

    /**
     * Decodes two hex characters per byte, so the string must have an even length. An odd length
     * makes substring throw, and generateToken doesn't catch that exception.
     */
    private static byte[] hexToBytes(String hex) {
        int len = hex.length();
        byte[] data = new byte[len / 2];
        int i = 0;
        do {
            data[i / 2] = (byte) Integer.valueOf(hex.substring(i, i + 2), 16).intValue();
            i += 2;
        } while (i < len);
        return data;
    }

    /**
     * Each byte becomes two lowercase hex digits, high nibble first. Masking with 0xFF drops the
     * sign, so byte -91 becomes 165 and prints as a5.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789abcdef".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for (int j = 0; j < bytes.length; j++) {
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
