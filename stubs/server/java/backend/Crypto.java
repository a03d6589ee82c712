/*
 * Part of the backend stand-in (see Backend): the other side of the app's util/AESUtils (AES/ECB/
 * PKCS5Padding, the 16-byte key being the MD5 of the key text, Base64 text).
 * The app encrypts under several key constants; a value is decrypted under each in turn.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {
    /** The key constants that the app's screens pass to AESUtils.encrypt. */
    static final String[] KEYS = {"BGAES", "AES_KEY_PLACEHOLDER", "YOUR_AES_KEY"};

    private Crypto() {
    }

    /** The plain text of an AESUtils value, or the value itself when it is not one. */
    static String decrypt(String value) {
        for (String key : KEYS) {
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5Bytes(key), "AES"));
                String plain = new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
                if (!plain.isEmpty() && plain.chars().allMatch(c -> c >= 0x20 && c != 0xfffd)) {
                    return plain;
                }
            } catch (Exception ignored) {
                // not under this key
            }
        }
        return value;
    }

    private static byte[] md5Bytes(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
