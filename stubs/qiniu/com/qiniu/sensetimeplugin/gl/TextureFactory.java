// Stand-in for the Qiniu SenseTime plugin (com.qiniu.sensetimeplugin.gl.TextureFactory): allocates
// empty RGBA textures on the current GL context.
package com.qiniu.sensetimeplugin.gl;

import android.opengl.GLES20;

public class TextureFactory {
    public static void createTextures(int width, int height, int[] textureIds, int target) {
        GLES20.glGenTextures(textureIds.length, textureIds, 0);
        for (int id : textureIds) {
            GLES20.glBindTexture(target, id);
            GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexImage2D(target, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                    GLES20.GL_UNSIGNED_BYTE, null);
        }
        GLES20.glBindTexture(target, 0);
    }
}
