// Stand-in for Fresco's ImagePipeline (com.facebook.imagepipeline.core.ImagePipeline).
package com.facebook.imagepipeline.core;

public class ImagePipeline {
    /**
     * Obfuscated name the app calls: one of the pipeline's cache clears (clearCaches or
     * clearMemoryCaches; which one is not known). Nothing is cached here.
     */
    public void c() {
    }
}
