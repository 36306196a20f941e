// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer, yyued/SVGAPlayer-Android), with the
// obfuscated names the app calls. A plain player: it reads the movie size, fps and frame count and
// runs the timeline (callbacks fire on time); it draws no sprites.
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.InputStream;
import java.net.URL;

/** w = decodeFromInputStream, x = decodeFromURL (obfuscated names the app calls). */
public class SVGAParser extends h_2 {
    public interface ParseCompletion extends h_2.d_2 {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();

        @Override
        default void b(j_2 videoItem) {
            onComplete((SVGAVideoEntity) videoItem);
        }

        @Override
        default void a() {
            onError();
        }
    }

    public SVGAParser(Context context) {
        super(context);
    }

    public void w(InputStream inputStream, String cacheKey, ParseCompletion callback,
            boolean closeInputStream) {
        parseStream(inputStream, cacheKey, callback, closeInputStream);
    }

    public void w(InputStream inputStream, String cacheKey, ParseCompletion callback) {
        parseStream(inputStream, cacheKey, callback, false);
    }

    public void x(URL url, ParseCompletion callback) {
        parseUrl(url, callback);
    }
}
