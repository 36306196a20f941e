// Stand-in for Fresco's ImmutableQualityInfo (obfuscated g.n.i.i.g_2).
package g.n.i.i;

public class g_2 implements h_2 {
    private final int quality;
    private final boolean goodEnough;
    private final boolean full;

    private g_2(int quality, boolean goodEnough, boolean full) {
        this.quality = quality;
        this.goodEnough = goodEnough;
        this.full = full;
    }

    /** of(quality, isOfGoodEnoughQuality, isOfFullQuality) */
    public static h_2 d(int quality, boolean goodEnough, boolean full) {
        return new g_2(quality, goodEnough, full);
    }

    @Override
    public int getQuality() {
        return quality;
    }

    @Override
    public boolean isOfGoodEnoughQuality() {
        return goodEnough;
    }

    @Override
    public boolean isOfFullQuality() {
        return full;
    }
}
