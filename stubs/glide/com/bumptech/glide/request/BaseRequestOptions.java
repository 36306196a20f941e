// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide.request;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The options of a load. Each setter marks its field as set, so apply() copies only what the
 * other options set (later values win), as Glide does.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> implements Cloneable {
    private static final int PLACEHOLDER = 1, ERROR = 2, FALLBACK = 4, DISK = 8, SKIP_MEMORY = 16,
            OVERRIDE = 32, PRIORITY = 64, TRANSFORM = 128, SIGNATURE = 256, DONT_ANIMATE = 512,
            THEME = 1024, SIZE_MULTIPLIER = 2048, ONLY_CACHE = 4096;

    private int fields;
    private int placeholderId;
    private Drawable placeholderDrawable;
    private int errorId;
    private Drawable errorDrawable;
    private int fallbackId;
    private Drawable fallbackDrawable;
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    private boolean skipMemoryCache;
    private int overrideWidth = -1;
    private int overrideHeight = -1;
    private Priority priority = Priority.NORMAL;
    private List<Transformation<Bitmap>> transformations = new ArrayList<>();
    private Key signature;
    private boolean dontAnimate;
    private Resources.Theme theme;
    private float sizeMultiplier = 1f;
    private boolean onlyRetrieveFromCache;
    private Map<Option<?>, Object> options = new HashMap<>();
    private boolean isLocked;
    private boolean isAutoCloneEnabled;

    private T self() {
        return (T) this;
    }

    private T set(int field) {
        // Glide throws on any change to locked options; in this stub lock() alone blocks nothing,
        // and auto-clone setters change a clone before reaching this check.
        if (isAutoCloneEnabled && isLocked) {
            throw new IllegalStateException("Locked options are changed on a clone");
        }
        fields |= field;
        return self();
    }

    public T placeholder(int resourceId) {
        if (isAutoCloneEnabled) return clone().placeholder(resourceId);
        placeholderId = resourceId;
        placeholderDrawable = null;
        return set(PLACEHOLDER);
    }

    public T placeholder(Drawable drawable) {
        if (isAutoCloneEnabled) return clone().placeholder(drawable);
        placeholderDrawable = drawable;
        placeholderId = 0;
        return set(PLACEHOLDER);
    }

    public T error(int resourceId) {
        if (isAutoCloneEnabled) return clone().error(resourceId);
        errorId = resourceId;
        errorDrawable = null;
        return set(ERROR);
    }

    public T error(Drawable drawable) {
        if (isAutoCloneEnabled) return clone().error(drawable);
        errorDrawable = drawable;
        errorId = 0;
        return set(ERROR);
    }

    public T fallback(int resourceId) {
        if (isAutoCloneEnabled) return clone().fallback(resourceId);
        fallbackId = resourceId;
        fallbackDrawable = null;
        return set(FALLBACK);
    }

    public T fallback(Drawable drawable) {
        if (isAutoCloneEnabled) return clone().fallback(drawable);
        fallbackDrawable = drawable;
        fallbackId = 0;
        return set(FALLBACK);
    }

    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        if (isAutoCloneEnabled) return clone().diskCacheStrategy(strategy);
        diskCacheStrategy = strategy;
        return set(DISK);
    }

    public T skipMemoryCache(boolean skip) {
        if (isAutoCloneEnabled) return clone().skipMemoryCache(skip);
        skipMemoryCache = skip;
        return set(SKIP_MEMORY);
    }

    public T override(int width, int height) {
        if (isAutoCloneEnabled) return clone().override(width, height);
        overrideWidth = width;
        overrideHeight = height;
        return set(OVERRIDE);
    }

    public T override(int size) {
        return override(size, size);
    }

    public T priority(Priority priority) {
        if (isAutoCloneEnabled) return clone().priority(priority);
        this.priority = priority;
        return set(PRIORITY);
    }

    public T signature(Key key) {
        if (isAutoCloneEnabled) return clone().signature(key);
        signature = key;
        return set(SIGNATURE);
    }

    /**
     * Glide rejects a multiplier outside 0 to 1; this stub stores any value.
     */
    public T sizeMultiplier(float sizeMultiplier) {
        if (isAutoCloneEnabled) return clone().sizeMultiplier(sizeMultiplier);
        this.sizeMultiplier = sizeMultiplier;
        return set(SIZE_MULTIPLIER);
    }

    public T theme(Resources.Theme theme) {
        if (isAutoCloneEnabled) return clone().theme(theme);
        this.theme = theme;
        return set(THEME);
    }

    /**
     * Glide stores the timeout as a load option; in this stub this setter and the two pool flags
     * below store nothing.
     */
    public T timeout(int timeout) {
        return self();
    }

    public T useAnimationPool(boolean flag) {
        return self();
    }

    public T useUnlimitedSourceGeneratorsPool(boolean flag) {
        return self();
    }

    public T onlyRetrieveFromCache(boolean flag) {
        if (isAutoCloneEnabled) return clone().onlyRetrieveFromCache(flag);
        onlyRetrieveFromCache = flag;
        return set(ONLY_CACHE);
    }

    public T dontAnimate() {
        if (isAutoCloneEnabled) return clone().dontAnimate();
        dontAnimate = true;
        return set(DONT_ANIMATE);
    }

    /**
     * This stub makes this and decode, encodeFormat, encodeQuality, format, frame and downsample
     * no-ops, while Glide stores each one in the options.
     */
    public T disallowHardwareConfig() {
        return self();
    }

    public T decode(Class<?> resourceClass) {
        return self();
    }

    public T encodeFormat(Bitmap.CompressFormat format) {
        return self();
    }

    public T encodeQuality(int quality) {
        return self();
    }

    public T format(DecodeFormat format) {
        return self();
    }

    public T frame(long frameTimeMicros) {
        return self();
    }

    public T downsample(DownsampleStrategy strategy) {
        return self();
    }

    /**
     * Glide rejects a null option or value; this stub stores either as given.
     */
    public <Y> T set(Option<Y> option, Y value) {
        if (isAutoCloneEnabled) return clone().set(option, value);
        options.put(option, value);
        return self();
    }

    public T transform(Transformation<Bitmap> transformation) {
        if (isAutoCloneEnabled) return clone().transform(transformation);
        transformations = new ArrayList<>();
        transformations.add(transformation);
        return set(TRANSFORM);
    }

    public T transform(Transformation<Bitmap>... transformations) {
        if (isAutoCloneEnabled) return clone().transform(transformations);
        this.transformations = new ArrayList<>();
        for (Transformation<Bitmap> t : transformations) {
            this.transformations.add(t);
        }
        return set(TRANSFORM);
    }

    @Deprecated
    public T transforms(Transformation<Bitmap>... transformations) {
        return transform(transformations);
    }

    /**
     * Glide keeps one transformation for each resource class; this stub drops a transformation for
     * any class but Bitmap.
     */
    public <Y> T transform(Class<Y> resourceClass, Transformation<Y> transformation) {
        if (resourceClass == Bitmap.class) {
            return transform((Transformation<Bitmap>) transformation);
        }
        return self();
    }

    /**
     * Glide lets an optional transformation be skipped for resources it cannot handle, while
     * transform() requires it; this stub treats the two the same.
     */
    public T optionalTransform(Transformation<Bitmap> transformation) {
        return transform(transformation);
    }

    public <Y> T optionalTransform(Class<Y> resourceClass, Transformation<Y> transformation) {
        return transform(resourceClass, transformation);
    }

    /**
     * Glide's dontTransform also forbids the ImageView scale-type transformation; this stub only
     * empties the list, so RequestBuilder.into still adds one.
     */
    public T dontTransform() {
        if (isAutoCloneEnabled) return clone().dontTransform();
        transformations = new ArrayList<>();
        return set(TRANSFORM);
    }

    /**
     * Glide's centerCrop, centerInside, fitCenter and circleCrop also set a matching
     * DownsampleStrategy; this stub sets only the transformation.
     */
    public T centerCrop() {
        return transform(new CenterCrop());
    }

    public T optionalCenterCrop() {
        return centerCrop();
    }

    public T centerInside() {
        return transform(new CenterInside());
    }

    public T optionalCenterInside() {
        return centerInside();
    }

    public T fitCenter() {
        return transform(new FitCenter());
    }

    public T optionalFitCenter() {
        return fitCenter();
    }

    public T circleCrop() {
        return transform(new CircleCrop());
    }

    public T optionalCircleCrop() {
        return circleCrop();
    }

    public T apply(BaseRequestOptions<?> o) {
        if (isAutoCloneEnabled) return clone().apply(o);
        if ((o.fields & PLACEHOLDER) != 0) {
            placeholderId = o.placeholderId;
            placeholderDrawable = o.placeholderDrawable;
        }
        if ((o.fields & ERROR) != 0) {
            errorId = o.errorId;
            errorDrawable = o.errorDrawable;
        }
        if ((o.fields & FALLBACK) != 0) {
            fallbackId = o.fallbackId;
            fallbackDrawable = o.fallbackDrawable;
        }
        if ((o.fields & DISK) != 0) diskCacheStrategy = o.diskCacheStrategy;
        if ((o.fields & SKIP_MEMORY) != 0) skipMemoryCache = o.skipMemoryCache;
        if ((o.fields & OVERRIDE) != 0) {
            overrideWidth = o.overrideWidth;
            overrideHeight = o.overrideHeight;
        }
        if ((o.fields & PRIORITY) != 0) priority = o.priority;
        if ((o.fields & TRANSFORM) != 0) transformations = new ArrayList<>(o.transformations);
        if ((o.fields & SIGNATURE) != 0) signature = o.signature;
        if ((o.fields & DONT_ANIMATE) != 0) dontAnimate = o.dontAnimate;
        if ((o.fields & THEME) != 0) theme = o.theme;
        if ((o.fields & SIZE_MULTIPLIER) != 0) sizeMultiplier = o.sizeMultiplier;
        if ((o.fields & ONLY_CACHE) != 0) onlyRetrieveFromCache = o.onlyRetrieveFromCache;
        options.putAll(o.options);
        return set(o.fields);
    }

    public T lock() {
        isLocked = true;
        return self();
    }

    /**
     * Glide throws when auto-clone is enabled on options that are already locked; in this stub the
     * call succeeds.
     */
    public T autoClone() {
        isAutoCloneEnabled = true;
        return lock();
    }

    @Override
    public T clone() {
        try {
            BaseRequestOptions<?> result = (BaseRequestOptions<?>) super.clone();
            result.transformations = new ArrayList<>(transformations);
            result.options = new HashMap<>(options);
            result.isLocked = false;
            result.isAutoCloneEnabled = false;
            return (T) result;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    // Read by the request that runs these options.
    public final int getPlaceholderId() { return placeholderId; }
    public final Drawable getPlaceholderDrawable() { return placeholderDrawable; }
    public final int getErrorId() { return errorId; }
    public final Drawable getErrorPlaceholder() { return errorDrawable; }
    public final int getFallbackId() { return fallbackId; }
    public final Drawable getFallbackDrawable() { return fallbackDrawable; }
    public final DiskCacheStrategy getDiskCacheStrategy() { return diskCacheStrategy; }
    public final boolean isSkipMemoryCacheSet() { return skipMemoryCache; }
    public final int getOverrideWidth() { return overrideWidth; }
    public final int getOverrideHeight() { return overrideHeight; }
    public final Priority getPriority() { return priority; }
    public final List<Transformation<Bitmap>> getTransformations() { return transformations; }
    public final Key getSignature() { return signature; }
    public final boolean isDontAnimate() { return dontAnimate; }
    public final Resources.Theme getTheme() { return theme; }
    public final float getSizeMultiplier() { return sizeMultiplier; }
    public final boolean getOnlyRetrieveFromCache() { return onlyRetrieveFromCache; }
    public final boolean isLocked() { return isLocked; }
}
