// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.module.AppGlideModule;

/** Base of the class Glide's annotation processor writes for the app's module. */
public abstract class GeneratedAppGlideModule extends AppGlideModule {
    protected RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return null;
    }
}
