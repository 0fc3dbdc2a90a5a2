/*
 * Hashes a string's UTF-8 bytes with MessageDigest MD5 and renders the 16-byte digest as 32
 * uppercase hex characters.
 */
package com.valvatro.minisolibrary.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * UTF-8 字符串的 MD5，大写十六进制
     */
    public static String getMD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02X keeps a leading zero and formats a negative byte as unsigned, so 0x0A gives
                // "0A" and -1 gives "FF", two characters every time.
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
