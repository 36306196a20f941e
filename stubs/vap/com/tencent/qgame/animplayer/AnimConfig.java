// Stand-in for the Tencent VAP player (com.tencent.qgame.animplayer.AnimConfig): the size of an
// animation.
package com.tencent.qgame.animplayer;

public class AnimConfig {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
