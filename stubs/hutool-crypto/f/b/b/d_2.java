// Stand-in for hutool-crypto (cn.hutool.crypto, dromara/hutool) under the obfuscated names the app calls;
// works with javax.crypto.
// d_2 is the obfuscated name of the cipher Mode.
package f.b.b;

public enum d_2 { NONE, CBC, CFB, CTR, CTS, ECB, OFB, PCBC }
