// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer, yyued/SVGAPlayer-Android), with the
// obfuscated names the app calls. A plain player: it reads the movie size, fps and frame count and
// runs the timeline (callbacks fire on time); it draws no sprites.
package com.opensource.svgaplayer;

public class SVGAVideoEntity extends j_2 {
    public SVGAVideoEntity(double videoWidth, double videoHeight, int fps, int frames) {
        super(videoWidth, videoHeight, fps, frames);
    }
}
