// Stand-in for the Tencent VAP player (com.tencent.qgame.animplayer.AnimConfig): the size and frame
// layout of an animation.
package com.tencent.qgame.animplayer;

public class AnimConfig {
    private int width;
    private int height;
    private int fps = 30;
    private int totalFrames;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public int getTotalFrames() {
        return totalFrames;
    }

    public void setTotalFrames(int totalFrames) {
        this.totalFrames = totalFrames;
    }
}
