package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.mt.imageloader.strategy.glide.GlideModelConfig;

/**
 * What Glide's annotation processor writes for the app's module GlideModelConfig: Glide finds it
 * by name, lets the module set its options and builds GlideRequests through its factory.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideModelConfig appGlideModule;

    GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlideModelConfig();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    protected RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}
