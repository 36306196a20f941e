// Stand-in for Fresco's ProgressiveJpegConfig (com.facebook.imagepipeline.decoder.ProgressiveJpegConfig):
// getQualityInfo(scan) gives the quality of a progressive scan, getNextScanNumberToDecode(scan) the
// next scan worth decoding.
package com.facebook.imagepipeline.decoder;

import com.facebook.imagepipeline.image.QualityInfo;

public interface ProgressiveJpegConfig {
    QualityInfo getQualityInfo(int scanNumber);

    int getNextScanNumberToDecode(int scanNumber);
}
