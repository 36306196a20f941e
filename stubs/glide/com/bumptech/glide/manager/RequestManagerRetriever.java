// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Hands out the one application-wide RequestManager (built by the app's generated factory). */
public class RequestManagerRetriever {
    public interface RequestManagerFactory {
        RequestManager build(Glide glide, Lifecycle lifecycle,
                RequestManagerTreeNode requestManagerTreeNode, Context context);
    }

    private static final RequestManagerFactory DEFAULT_FACTORY = new RequestManagerFactory() {
        @Override
        public RequestManager build(Glide glide, Lifecycle lifecycle,
                RequestManagerTreeNode requestManagerTreeNode, Context context) {
            return new RequestManager(glide, lifecycle, requestManagerTreeNode, context);
        }
    };

    private final RequestManagerFactory factory;
    private volatile RequestManager applicationManager;

    public RequestManagerRetriever(RequestManagerFactory factory) {
        this.factory = factory != null ? factory : DEFAULT_FACTORY;
    }

    /**
     * Glide gives an Activity or Fragment context on the main thread its own lifecycle-bound
     * manager; this stub always returns the single application-wide one.
     */
    public RequestManager get(Context context) {
        if (applicationManager == null) {
            synchronized (this) {
                if (applicationManager == null) {
                    Context app = context.getApplicationContext() != null
                            ? context.getApplicationContext() : context;
                    applicationManager = factory.build(Glide.get(app), new ApplicationLifecycle(),
                            new EmptyRequestManagerTreeNode(), app);
                }
            }
        }
        return applicationManager;
    }
}
