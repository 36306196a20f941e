// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer, yyued/SVGAPlayer-Android), with the
// names the app calls. A plain player: it reads the movie size, fps and frame count and
// runs the timeline (callbacks fire on time); it draws no sprites.
package com.opensource.svgaplayer;

/** Told as the movie plays: onFinished() when it finished, onRepeat() on each repeat, onStep() per frame. */
public interface SVGACallback {
    default void onFinished() {
    }

    default void onStep(int frame, double percentage) {
    }

    default void onRepeat() {
    }
}
