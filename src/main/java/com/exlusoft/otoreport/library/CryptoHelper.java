package com.exlusoft.otoreport.library;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the texts that the server sends encrypted: Base64 of a 16-byte IV followed by
 * AES/CBC/PKCS5Padding ciphertext, keyed by the SHA-256 of the key text.
 */
public class CryptoHelper {
    /**
     * The empty key means the app's own key from setting.
     */
    public byte[] decrypt(String text, String key) throws Exception {
        byte[] raw = Base64.decode(text, Base64.DEFAULT);
        byte[] secret = MessageDigest.getInstance("SHA-256")
                .digest((key.isEmpty() ? setting.key : key).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret, "AES"),
                new IvParameterSpec(raw, 0, 16));
        return cipher.doFinal(raw, 16, raw.length - 16);
    }
}
