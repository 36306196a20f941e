// Stand-in for Fresco's ImmutableQualityInfo (com.facebook.imagepipeline.image.ImmutableQualityInfo).
package com.facebook.imagepipeline.image;

/**
 * No equals or hashCode here, unlike Fresco's class, so same-valued infos are unequal.
 */
public class ImmutableQualityInfo implements QualityInfo {
    private final int quality;
    private final boolean goodEnough;
    private final boolean full;

    private ImmutableQualityInfo(int quality, boolean goodEnough, boolean full) {
        this.quality = quality;
        this.goodEnough = goodEnough;
        this.full = full;
    }

    public static QualityInfo of(int quality, boolean goodEnough, boolean full) {
        return new ImmutableQualityInfo(quality, goodEnough, full);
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
