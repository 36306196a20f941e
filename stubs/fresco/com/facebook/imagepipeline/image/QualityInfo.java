// Stand-in for Fresco's QualityInfo (com.facebook.imagepipeline.image.QualityInfo): the quality of a
// decoded image.
package com.facebook.imagepipeline.image;

public interface QualityInfo {
    int getQuality();

    boolean isOfGoodEnoughQuality();

    boolean isOfFullQuality();
}
