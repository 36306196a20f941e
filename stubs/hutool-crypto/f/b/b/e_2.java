// Stand-in for hutool-crypto (cn.hutool.crypto, dromara/hutool) under the obfuscated names the app calls;
// works with javax.crypto.
// e_2 is the obfuscated name of the cipher Padding.
package f.b.b;

public enum e_2 { NoPadding, ISO10126Padding, PKCS5Padding }
