// Stand-in for the Qiniu SenseTime plugin (com.qiniu.sensetimeplugin.gl.TextureRenderer). It has no
// shader: textures pass through unchanged and the read-back buffer is left as it is.
package com.qiniu.sensetimeplugin.gl;

import java.nio.ByteBuffer;

public class TextureRenderer {
    private float[] transform;
    private boolean mirrored;
    private int width;
    private int height;

    public void setTransform(float[] transform, boolean mirrored) {
        this.transform = transform;
        this.mirrored = mirrored;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int render(int textureId) {
        return textureId;
    }

    public int renderToBuffer(int textureId, ByteBuffer buffer) {
        return textureId;
    }

    public void destroy() {
    }
}
