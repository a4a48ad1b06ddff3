// Stand-in for com.lingu.myutils.EncryptUtils (not served by any registry): MD5 of the UTF-8
// bytes as lower-case hex, from java.security.MessageDigest.
package com.lingu.myutils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtils {

    /** 小写十六进制的 MD5，例如 "123456" 为 "e10adc3949ba59abbe56e057f20f883e" */
    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
