// Stand-in for Fresco's entry point (obfuscated g.n.f.b.a.c). No Fresco view is used by the app, so
// there is no pipeline: initialisation keeps the config, and the caches it would clear are empty.
package g.n.f.b.a;

import android.content.Context;

import g.n.i.e.h_2;

public class c {
    private static final ImagePipeline PIPELINE = new ImagePipeline();
    private static h_2 config;

    /** initialize(context, config) */
    public static synchronized void c(Context context, h_2 pipelineConfig) {
        config = pipelineConfig;
    }

    /** getImagePipeline() */
    public static ImagePipeline a() {
        return PIPELINE;
    }

    public static class ImagePipeline {
        /** clearCaches(): nothing is cached. */
        public void c() {
        }
    }
}
