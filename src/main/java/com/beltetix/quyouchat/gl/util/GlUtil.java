/*
 * Helpers for OpenGL ES 2.0: one turns a pending GL error into an exception, and the other
 * allocates empty RGBA textures.
 */
package com.beltetix.quyouchat.gl.util;

import android.opengl.GLES20;
import android.util.Log;

/**
 * Some OpenGL utility functions.
 */
public class GlUtil {


    /**
     * OpenGL中的错误检查方法
     *
     * @param tag 错误信息的前缀
     */
    public static void checkGlError(String tag) {
        int error;
        // Only one error flag is read per call. For example, error 1282 becomes "tag: glError
        // 0x502" in both the log and the thrown RuntimeException.
        if ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            String msg = tag + ": glError 0x" + Integer.toHexString(error);
            Log.e("GlUtil", msg);
            throw new RuntimeException(msg);
        }
    }


    /**
     * Fills textureIds in place with new names, and an empty array creates nothing. Each texture
     * gets linear filtering, edge clamping and width×height RGBA storage with no pixel data. The
     * last texture stays bound to target afterwards.
     */
    public static void createTextures(int width, int height, int[] textureIds, int target) {
        if (textureIds.length > 0) {
            GLES20.glGenTextures(textureIds.length, textureIds, 0);// 创建纹理
        }
        for (int i = 0; i < textureIds.length; i++) {
            GLES20.glBindTexture(target, textureIds[i]);
            GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);    //这里是针对texture的filter,当texture放大时设置该texture筛选数据的方式为线性过滤
            GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);    //这里是针对texture的filter,当texture缩小时设置该texture筛选数据的方式为线性过滤
            GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);        //这里是对texture的一个维描述，表示texture的s维（可以理解为u轴）如何被填充的！GL_CLAMP_TO_EDGE表示超出[0,1]的坐标取边缘的值
            GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);        //这里是对texture的一个维描述，表示texture的t维（可以理解为v轴）如何被填充的！GL_CLAMP_TO_EDGE表示超出[0,1]的坐标取边缘的值
            GLES20.glTexImage2D(target, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);// 生成一个空的纹理
        }
    }
}
