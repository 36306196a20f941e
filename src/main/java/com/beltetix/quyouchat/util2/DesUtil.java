/*
 * Decrypts strings with DES or AES-CBC, and converts between bytes and uppercase hex text.
 * desCipher does the DES work in both directions, using hex or Base64 for the ciphertext; the hex
 * form goes through hexToBytes and bytesToHex. decryptAes hands the work to the hutool AES class.
 */
package com.beltetix.quyouchat.util2;

import android.util.Base64;

import com.beltetix.quyouchat.common.utils.Logger;

import cn.hutool.crypto.Mode;
import cn.hutool.crypto.Padding;
import cn.hutool.crypto.symmetric.AES;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtil {


    public static String decrypt(String code) {
        // Mode 2 is Cipher.DECRYPT_MODE, and false selects hex input.
        return desCipher(code, "", 2, false);
    }

    private static String desCipher(String code, String key, int type, boolean base64) {
        try {
            SecureRandom sr = new SecureRandom();
            // DESKeySpec takes the first 8 bytes of the key.
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = keyFactory.generateSecret(dks);

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(type, securekey, sr);
            // 1 is Cipher.ENCRYPT_MODE; any other type value takes the decrypt branch.
            if (type == 1) { //加密
                byte[] data = code.getBytes(StandardCharsets.UTF_8);
                if (base64) {
                    return Base64.encodeToString(cipher.doFinal(data), Base64.DEFAULT);
                } else {
                    return bytesToHex(cipher.doFinal(data));
                }
            } else { //解密
                byte[] enc_data;
                if (base64) {
                    enc_data = Base64.decode(code, Base64.DEFAULT);
                } else {
                    enc_data = hexToBytes(code);
                }
                // The plaintext bytes are decoded with the platform default charset, which is
                // UTF-8 on Android.
                return new String(cipher.doFinal(enc_data));
            }
        } catch (Exception e) {
            // Any failure, such as bad hex, an unusable key or wrong padding, is logged and gives
            // null.
            Logger.getInstance().logException(e);
            return null;
        }
    }



    public static String decryptAes(String code) {
        String key = "";
        String iv = "";
        // Uses CBC mode with PKCS5 padding; unlike desCipher, failures here are not caught and
        // reach the caller.
        AES cipher = new AES(Mode.CBC, Padding.PKCS5Padding, key.getBytes(), iv.getBytes());
        return cipher.decryptStr(code);
    }





    public static String bytesToHex(byte[] b) {
        StringBuffer bulk = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
            // "ffffffff"; one-digit values get a leading zero, so 10 becomes "0A".
            String single = Integer.toHexString(b[i] & 0x000000FF);
            if (single.length() == 1) {
                single = "0" + single;
            }
            bulk.append(single.toUpperCase());
        }
        return bulk.toString();
    }

    /**
     * 根据2个字母的十六进制描述，填充一个字节，字符与字节的转换
     */
    public static byte[] hexToBytes(String sour) {
        // Empty input returns null; with an odd length, the last character is dropped.
        if (sour.length() < 1) {
            return null;
        }
        byte[] result = new byte[sour.length() / 2];
        for (int j = 0; j < sour.length() / 2; j++) {
            int start = j * 2;
            // Each pair gives high digit times 16 plus low digit, so "1F" gives 1*16 + 15 = 31.
            // Digits are case-insensitive, and a non-hex character throws NumberFormatException.
            result[j] = (byte) (Integer.parseInt(sour.substring(start, start + 1), 16) * 0x10 + Integer.parseInt(sour.substring(start + 1, start + 2), 16));
        }
        return result;
    }
}
