// Stand-in for hutool-crypto (cn.hutool.crypto, dromara/hutool) under the obfuscated names the app calls;
// works with javax.crypto.
// h.a is the obfuscated name of AES: ctor(mode, padding, key, iv), c(data) = decryptStr (data in hex
// or Base64; the text is UTF-8).
package f.b.b.h;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import f.b.b.d_2;
import f.b.b.e_2;

public class a {
    private static final Pattern HEX = Pattern.compile("^[0-9a-fA-F]+$");

    private final String transformation;
    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    public a(d_2 mode, e_2 padding, byte[] key, byte[] iv) {
        this.transformation = "AES/" + mode.name() + "/" + padding.name();
        this.key = new SecretKeySpec(key, "AES");
        this.iv = iv == null ? null : new IvParameterSpec(iv);
    }

    public byte[] decrypt(byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            if (iv != null) {
                cipher.init(Cipher.DECRYPT_MODE, key, iv);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, key);
            }
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String c(String data) {
        byte[] bytes;
        if (data.length() % 2 == 0 && HEX.matcher(data).matches()) {
            bytes = new byte[data.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
            }
        } else {
            bytes = Base64.decode(data, Base64.DEFAULT);
        }
        return new String(decrypt(bytes), StandardCharsets.UTF_8);
    }
}
