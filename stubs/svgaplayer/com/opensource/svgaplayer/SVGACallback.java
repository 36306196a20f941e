// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer, yyued/SVGAPlayer-Android), with the
// obfuscated names the app calls. A plain player: it reads the movie size, fps and frame count and
// runs the timeline (callbacks fire on time); it draws no sprites.
package com.opensource.svgaplayer;

/** Told as the movie plays: a() when it finished, c() on each repeat, onStep() per frame. */
public interface SVGACallback extends d_2 {
    default void onStep(int frame, double percentage) {
    }

    @Override
    default void b(int frame, double percentage) {
        onStep(frame, percentage);
    }
}
