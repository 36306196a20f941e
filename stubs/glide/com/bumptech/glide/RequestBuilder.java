// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.SingleRequest;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** One load being set up: model, options, listeners, then into(target). */
public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>>
        implements Cloneable {
    private final Glide glide;
    private final RequestManager requestManager;
    private final Class<TranscodeType> transcodeClass;
    private final Context context;
    private Object model;
    private boolean isModelSet;
    private List<RequestListener<TranscodeType>> requestListeners;
    private TransitionOptions<?, ? super TranscodeType> transitionOptions;
    private float thumbSizeMultiplier = -1f;

    protected RequestBuilder(Glide glide, RequestManager requestManager,
            Class<TranscodeType> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
        apply(requestManager.getDefaultRequestOptions());
    }

    public RequestBuilder<TranscodeType> transition(
            TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        this.transitionOptions = transitionOptions;
        return this;
    }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        requestListeners = null;
        return addListener(requestListener);
    }

    public RequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        if (requestListener != null) {
            if (requestListeners == null) {
                requestListeners = new ArrayList<>();
            }
            requestListeners.add(requestListener);
        }
        return this;
    }

    /**
     * Glide rejects a multiplier outside 0 to 1 and loads a thumbnail at that fraction of the
     * size; this stub stores the value and never reads it.
     */
    public RequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        thumbSizeMultiplier = sizeMultiplier;
        return this;
    }

    /**
     * Glide loads the given request as a thumbnail; this stub ignores the argument.
     */
    public RequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
        return this;
    }

    private RequestBuilder<TranscodeType> loadGeneric(Object model) {
        this.model = model;
        this.isModelSet = true;
        return this;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        return loadGeneric(model);
    }

    public RequestBuilder<TranscodeType> load(Bitmap bitmap) {
        return loadGeneric(bitmap).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
    }

    public RequestBuilder<TranscodeType> load(Drawable drawable) {
        return loadGeneric(drawable).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
    }

    public RequestBuilder<TranscodeType> load(String string) {
        return loadGeneric(string);
    }

    public RequestBuilder<TranscodeType> load(Uri uri) {
        return loadGeneric(uri);
    }

    public RequestBuilder<TranscodeType> load(File file) {
        return loadGeneric(file);
    }

    public RequestBuilder<TranscodeType> load(@androidx.annotation.RawRes @androidx.annotation.DrawableRes Integer resourceId) {
        return loadGeneric(resourceId);
    }

    public RequestBuilder<TranscodeType> load(URL url) {
        return loadGeneric(url);
    }

    /**
     * Glide also turns off disk caching and, unless already set, memory caching for byte arrays;
     * this stub changes neither.
     */
    public RequestBuilder<TranscodeType> load(byte[] model) {
        return loadGeneric(model);
    }

    @Override
    public RequestBuilder<TranscodeType> clone() {
        RequestBuilder<TranscodeType> result = super.clone();
        if (result.requestListeners != null) {
            result.requestListeners = new ArrayList<>(result.requestListeners);
        }
        return result;
    }

    public <Y extends Target<TranscodeType>> Y into(Y target) {
        if (target == null) {
            throw new IllegalArgumentException("You must pass in a non null Target");
        }
        if (!isModelSet) {
            throw new IllegalArgumentException("You must call #load() before calling #into()");
        }
        RequestBuilder<TranscodeType> options = this;
        // Glide picks a scale-type transformation only in into(ImageView), and may reuse an
        // equivalent request already on the target; this stub does it for any ImageViewTarget and
        // always starts a new request.
        if (target instanceof ImageViewTarget && !isTransformationSet()) {
            ImageView view = ((ImageViewTarget<?>) target).getView();
            options = fitFor(view);
        }
        SingleRequest<TranscodeType> request = new SingleRequest<>(glide, context, model,
                transcodeClass, options, requestListeners, target);
        Object key = target instanceof ImageViewTarget ? ((ImageViewTarget<?>) target).getView() : target;
        requestManager.clear(target);
        target.setRequest(request);
        glide.track(key, request);
        request.begin();
        return target;
    }

    @SuppressWarnings("unchecked")
    public Target<TranscodeType> into(ImageView view) {
        Target<TranscodeType> target;
        if (Bitmap.class.equals(transcodeClass)) {
            target = (Target<TranscodeType>) new BitmapImageViewTarget(view);
        } else if (Drawable.class.isAssignableFrom(transcodeClass)) {
            target = (Target<TranscodeType>) new DrawableImageViewTarget(view);
        } else {
            throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                    + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
        return into(target);
    }

    private boolean isTransformationSet() {
        return !getTransformations().isEmpty();
    }

    // Like Glide, an ImageView's scale type picks the default transformation.
    private RequestBuilder<TranscodeType> fitFor(ImageView view) {
        ImageView.ScaleType scaleType = view.getScaleType();
        if (scaleType == null) {
            return this;
        }
        switch (scaleType) {
            case CENTER_CROP:
                return clone().optionalCenterCrop();
            case CENTER_INSIDE:
                return clone().optionalCenterInside();
            case FIT_CENTER:
            case FIT_START:
            case FIT_END:
                return clone().optionalFitCenter();
            // Glide maps FIT_XY to optionalCenterInside; this stub leaves FIT_XY untransformed.
            default:
                return this;
        }
    }
}
