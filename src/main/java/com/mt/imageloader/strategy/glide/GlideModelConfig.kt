/*
 * Glide app module whose applyOptions leaves the GlideBuilder untouched, so Glide keeps its
 * default options.
 */
package com.mt.imageloader.strategy.glide

import android.content.Context

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule

/**
 * 用于图片加载的全局配置
 */
class GlideModelConfig : AppGlideModule() {

    init {
        // One eighth of the heap limit in bytes, e.g. 512 MB gives 64 MB.
        val memoryCacheSize = Runtime.getRuntime().maxMemory().toInt() / 8
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
    }

}
