// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/** Starts loads: as, asBitmap, asGif, asDrawable, load. */
public class RequestManager implements LifecycleListener {
    protected final Glide glide;
    protected final Context context;
    private RequestOptions requestOptions;
    private boolean paused;

    public RequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
            Context context) {
        this.glide = glide;
        this.context = context;
        setRequestOptions(glide.getDefaultRequestOptions());
        lifecycle.addListener(this);
    }

    protected void setRequestOptions(RequestOptions toSet) {
        requestOptions = toSet.clone().autoClone();
    }

    public RequestOptions getDefaultRequestOptions() {
        return requestOptions;
    }

    public RequestManager applyDefaultRequestOptions(RequestOptions options) {
        setRequestOptions(requestOptions.clone().apply(options));
        return this;
    }

    public RequestManager setDefaultRequestOptions(RequestOptions options) {
        setRequestOptions(options);
        return this;
    }

    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new RequestBuilder<>(glide, this, resourceClass, context);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return as(Bitmap.class);
    }

    public RequestBuilder<GifDrawable> asGif() {
        return as(GifDrawable.class);
    }

    public RequestBuilder<Drawable> asDrawable() {
        return as(Drawable.class);
    }

    public RequestBuilder<Drawable> load(Bitmap bitmap) {
        return asDrawable().load(bitmap);
    }

    public RequestBuilder<Drawable> load(Drawable drawable) {
        return asDrawable().load(drawable);
    }

    public RequestBuilder<Drawable> load(String string) {
        return asDrawable().load(string);
    }

    public RequestBuilder<Drawable> load(Uri uri) {
        return asDrawable().load(uri);
    }

    public RequestBuilder<Drawable> load(File file) {
        return asDrawable().load(file);
    }

    public RequestBuilder<Drawable> load(@androidx.annotation.RawRes @androidx.annotation.DrawableRes Integer resourceId) {
        return asDrawable().load(resourceId);
    }

    public RequestBuilder<Drawable> load(byte[] model) {
        return asDrawable().load(model);
    }

    public RequestBuilder<Drawable> load(Object model) {
        return asDrawable().load(model);
    }

    public void clear(View view) {
        glide.track(view, null);
    }

    public void clear(Target<?> target) {
        if (target == null) {
            return;
        }
        Request request = target.getRequest();
        if (request != null) {
            request.clear();
            target.setRequest(null);
        }
        glide.track(target, null);
    }

    /**
     * Glide also pauses the requests already in flight; this stub only flips the flag, and
     * resumeRequests likewise restarts nothing.
     */
    public void pauseRequests() {
        paused = true;
    }

    public void resumeRequests() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void onStart() {
        resumeRequests();
    }

    @Override
    public void onStop() {
        pauseRequests();
    }

    /**
     * Glide clears every tracked target and request here and unregisters the manager; this stub
     * does nothing.
     */
    @Override
    public void onDestroy() {
    }
}
