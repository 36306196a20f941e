// Stand-in for the ShanYan one-tap login SDK (obfuscated listener g.g.a.g.g_2): receives a result code
// and a message.
package g.g.a.g;

public interface g_2 {
    void a(int code, String result);
}
