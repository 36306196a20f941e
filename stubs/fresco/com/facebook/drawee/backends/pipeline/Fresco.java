// Stand-in for Fresco's entry point (com.facebook.drawee.backends.pipeline.Fresco). No Fresco view is
// used by the app, so there is no pipeline: initialisation keeps the config, and the caches it would
// clear are empty.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {
    private static final ImagePipeline PIPELINE = new ImagePipeline();
    private static ImagePipelineConfig config;

    public static synchronized void initialize(Context context, ImagePipelineConfig pipelineConfig) {
        config = pipelineConfig;
    }

    public static ImagePipeline getImagePipeline() {
        return PIPELINE;
    }
}
