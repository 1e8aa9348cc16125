/*
 * Encrypts and decrypts with AES in ECB mode with PKCS5 padding, keyed by the UTF-8 bytes of the
 * "key" setting. encrypt returns raw bytes, and encode turns them into lower-case hex. decrypt
 * takes that hex back to bytes first, so decrypt(encode(encrypt(s))) gives the bytes of s.
 */
package crypto;

import com.velvenor.app.utils.AppUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The protocol's cipher: AES with the "key" setting (protocol.properties), written out as
 * lower-case hex.
 */
public class TestM2 {
    /**
     * The key is built once per instance. Its byte length must be 16, 24 or 32, or cipher init
     * throws.
     */
    private final SecretKeySpec key = new SecretKeySpec(AppUtils.setting("key").getBytes(StandardCharsets.UTF_8), "AES");

    public byte[] encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] decrypt(String hex) throws Exception {
        // The hex string is read two characters per byte. With an odd length, the last character
        // is ignored.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each pair is parsed in base 16. Text that is not hex throws NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Bytes that were not encrypted with this key and padding throw an exception rather than
        // returning text.
        return cipher.doFinal(bytes);
    }

    public String encode(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff prints negative bytes as two digits. For example, -1 becomes "ff"
            // rather than a sign-extended value.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
