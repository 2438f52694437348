/*
 * Turns one encrypted server reply back into text in a single static call.
 */
package com.dranoto.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES decryption of the server's replies: the body is Base64 text of AES/ECB/PKCS5Padding cipher
 * text, and the key's UTF-8 bytes are the AES key.
 */
public class CryptAES {

    public static String AES_Decrypt(String key, String content) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 bytes must be 16, 24 or 32 long, or init throws. Bad padding or a wrong
        // key surfaces as an exception from doFinal, which goes to the caller.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        return new String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), "UTF-8");
    }
}
