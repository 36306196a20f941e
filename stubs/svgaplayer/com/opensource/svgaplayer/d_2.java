// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer, yyued/SVGAPlayer-Android), with the
// obfuscated names the app calls. A plain player: it reads the movie size, fps and frame count and
// runs the timeline (callbacks fire on time); it draws no sprites.
// d_2 is the obfuscated name of SVGACallback: a = finished, b = step(frame, percentage), c = repeat.
package com.opensource.svgaplayer;

public interface d_2 {
    default void a() {
    }

    default void b(int frame, double percentage) {
    }

    default void c() {
    }
}
