/*
 * Application-wide Glide module whose only helper drops Glide's memory cache for the given
 * context.
 */
package com.beltetix.quyouchat.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * 全局的Glide Model
 */
public class QycGlideModel extends com.bumptech.glide.module.AppGlideModule {

    /**
     * 清空Glide的内存缓存
     */
    public static void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }
}
