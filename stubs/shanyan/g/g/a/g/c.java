// Stand-in for the ShanYan one-tap login SDK (obfuscated listener g.g.a.g.c): receives a result code
// and a message.
package g.g.a.g;

public interface c {
    void a(int code, String result);
}
