/*
 * Static AES helpers using CBC mode with PKCS7 padding, with the ciphertext carried as Base64
 * without line breaks. encrypt and decrypt reverse each other when given the same key and IV
 * strings. Both build key and IV bytes with String.getBytes in the default charset, so the key
 * must come to 16, 24 or 32 bytes and the IV to 16.
 */
package com.soltedor.fenvozo.secret;

import android.util.Base64;

import androidx.annotation.NonNull;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES {
    public static String decrypt(String s, @NonNull String key,
                          @NonNull String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"),
                new IvParameterSpec(iv.getBytes()));
        // The input is Base64-decoded first, so it must be the exact output form of encrypt.
        byte[] decryptedBytes = cipher.doFinal(Base64.decode(s.getBytes(), Base64.NO_WRAP));
        return new String(decryptedBytes);
    }

    public static String encrypt(@NonNull String value, @NonNull String token,
                                                @NonNull String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(token.getBytes(), "AES"),
                new IvParameterSpec(iv.getBytes()));
        // Cipher output is Base64-encoded with NO_WRAP, giving a single-line string.
        byte[] encryptedBytes = Base64.encode(cipher.doFinal(value.getBytes()), Base64.NO_WRAP);
        return new String(encryptedBytes);
    }
}
