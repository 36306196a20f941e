// Stand-in for the Qiniu SenseTime plugin (com.qiniu.sensetimeplugin.gl.YuvConverter). It has no
// shader to read a texture back, so there is never a converted frame (null), and callers keep the
// camera's own YUV data.
package com.qiniu.sensetimeplugin.gl;

import java.nio.ByteBuffer;

public class YuvConverter {
    private final int width;
    private final int height;

    public YuvConverter(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public ByteBuffer convert(int textureId) {
        return null;
    }

    public void release() {
    }
}
