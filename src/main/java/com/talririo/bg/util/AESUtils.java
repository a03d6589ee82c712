package com.talririo.bg.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the values the app sends encrypted (user names and phone numbers).
 * <p>
 * Scheme, which the backend uses to decrypt:
 * <ul>
 * <li>key: the 16 bytes of MD5(UTF-8 bytes of the key string), e.g. MD5("BGAES");</li>
 * <li>cipher: AES/ECB/PKCS5Padding over the UTF-8 bytes of the text;</li>
 * <li>output: standard Base64 of the cipher text, without line breaks (Base64.NO_WRAP).</li>
 * </ul>
 * Decrypting is Base64-decode, then AES/ECB/PKCS5Padding with the same key, then UTF-8.
 */
public class AESUtils {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * Encrypts text with a key derived from the key string as described above. null text is
     * treated as "". Returns "" if the platform cannot run the cipher.
     */
    public static String encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keyOf(key));
            byte[] encrypted = cipher.doFinal((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static SecretKeySpec keyOf(String key) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
