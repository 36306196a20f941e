// Stand-in for Fresco's QualityInfo (obfuscated g.n.i.i.h_2): the quality of a decoded image.
package g.n.i.i;

public interface h_2 {
    int getQuality();

    boolean isOfGoodEnoughQuality();

    boolean isOfFullQuality();
}
