package com.valnezo.sdk.codec.tripledes;

import android.util.Base64;

import com.valnezo.sdk.SdkManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple-DES codec of the sticker session tokens (SessionToken): text to Base64 and back. The key
 * is derived from the app id, so every client of the same app reads the others' tokens.
 */
public class TripleDesUtil {

    private static SecretKeySpec key() throws Exception {
        String appId = SdkManager.appId != null ? SdkManager.appId : "";
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(appId.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 24), "DESede");
    }

    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key());
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key());
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
