// Stand-in for Fresco's Supplier (obfuscated g.n.c.d.l_2): supplies a value on demand.
package g.n.c.d;

public interface l_2<T> {
    T get();
}
