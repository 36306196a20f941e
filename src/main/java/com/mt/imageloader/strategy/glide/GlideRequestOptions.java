/*
 * Subclasses Glide's RequestOptions so each option call returns GlideRequestOptions, letting
 * option sets built outside a request chain keep that type. Every override forwards to the base
 * method and casts the result back. The cast holds because base calls return the options object
 * itself or a clone of it, and cloning keeps the runtime class. GlideRequests stores options only
 * as this type and wraps any other RequestOptions first. Declaring the class final lets the
 * varargs overrides carry @SafeVarargs, which Java does not allow on overridable methods.
 */
package com.mt.imageloader.strategy.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
	/**
	 * The optional forms transform bitmaps and skip resource types the transformation cannot
	 * handle, where the plain forms fail on such types.
	 */
	@Override
	public GlideRequestOptions optionalCenterInside() {
		return (GlideRequestOptions) super.optionalCenterInside();
	}

	@Override
	public GlideRequestOptions optionalCircleCrop() {
		return (GlideRequestOptions) super.optionalCircleCrop();
	}

	@Override
	public GlideRequestOptions optionalFitCenter() {
		return (GlideRequestOptions) super.optionalFitCenter();
	}

	@Override
	public GlideRequestOptions optionalTransform(
			Transformation<Bitmap> transformation) {
		return (GlideRequestOptions) super.optionalTransform(transformation);
	}

	@Override
	public <Y> GlideRequestOptions optionalTransform(
			Class<Y> resourceClass, Transformation<Y> transformation) {
		return (GlideRequestOptions) super.optionalTransform(resourceClass, transformation);
	}

	/**
	 * A square target of size by size pixels.
	 */
	@Override
	public GlideRequestOptions override(int size) {
		return (GlideRequestOptions) super.override(size);
	}

	@Override
	public GlideRequestOptions override(int width, int height) {
		return (GlideRequestOptions) super.override(width, height);
	}

	/**
	 * Shown while the load is running.
	 */
	@Override
	public GlideRequestOptions placeholder(int resourceId) {
		return (GlideRequestOptions) super.placeholder(resourceId);
	}

	@Override
	public GlideRequestOptions placeholder(Drawable drawable) {
		return (GlideRequestOptions) super.placeholder(drawable);
	}

	@Override
	public GlideRequestOptions priority(Priority priority) {
		return (GlideRequestOptions) super.priority(priority);
	}

	/**
	 * The Option's type parameter makes the value type match the option.
	 */
	@Override
	public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
		return (GlideRequestOptions) super.set(option, value);
	}

	@Override
	public GlideRequestOptions signature(com.bumptech.glide.load.Key key) {
		return (GlideRequestOptions) super.signature(key);
	}

	@Override
	public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
		return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	public GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
		return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
	}

	@Override
	public GlideRequestOptions theme(Resources.Theme theme) {
		return (GlideRequestOptions) super.theme(theme);
	}

	/**
	 * Timeout in milliseconds for HTTP loads.
	 */
	@Override
	public GlideRequestOptions timeout(int timeout) {
		return (GlideRequestOptions) super.timeout(timeout);
	}

	@Override
	public GlideRequestOptions transform(
			Transformation<Bitmap> transformation) {
		return (GlideRequestOptions) super.transform(transformation);
	}

	@Override
	public <Y> GlideRequestOptions transform(
			Class<Y> resourceClass, Transformation<Y> transformation) {
		return (GlideRequestOptions) super.transform(resourceClass, transformation);
	}

	@Override
	@SafeVarargs
	public final GlideRequestOptions transform(
			Transformation<Bitmap>... transformations) {
		return (GlideRequestOptions) super.transform(transformations);
	}

	/**
	 * Deprecated form that forwards unchanged to the base method.
	 */
	@Override
	@Deprecated
	@SafeVarargs
	public final GlideRequestOptions transforms(
			Transformation<Bitmap>... transformations) {
		return (GlideRequestOptions) super.transforms(transformations);
	}

	@Override
	public GlideRequestOptions useAnimationPool(boolean flag) {
		return (GlideRequestOptions) super.useAnimationPool(flag);
	}

	@Override
	public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
		return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(flag);
	}

	/**
	 * Copies the other options over these; where both set an option, the other's value wins.
	 */
	@Override
	public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
		return (GlideRequestOptions) super.apply(other);
	}

	/**
	 * Later option calls act on clones, leaving this shared instance as it is.
	 */
	@Override
	public GlideRequestOptions autoClone() {
		return (GlideRequestOptions) super.autoClone();
	}

	@Override
	public GlideRequestOptions centerCrop() {
		return (GlideRequestOptions) super.centerCrop();
	}

	@Override
	public GlideRequestOptions centerInside() {
		return (GlideRequestOptions) super.centerInside();
	}

	@Override
	public GlideRequestOptions circleCrop() {
		return (GlideRequestOptions) super.circleCrop();
	}

	/**
	 * The clone keeps the runtime class, so the cast cannot fail.
	 */
	@Override
	public GlideRequestOptions clone() {
		return (GlideRequestOptions) super.clone();
	}

	@Override
	public GlideRequestOptions decode(Class<?> resourceClass) {
		return (GlideRequestOptions) super.decode(resourceClass);
	}

	@Override
	public GlideRequestOptions disallowHardwareConfig() {
		return (GlideRequestOptions) super.disallowHardwareConfig();
	}

	@Override
	public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
		return (GlideRequestOptions) super.diskCacheStrategy(strategy);
	}

	@Override
	public GlideRequestOptions dontAnimate() {
		return (GlideRequestOptions) super.dontAnimate();
	}

	/**
	 * Removes transformations set earlier, such as a crop.
	 */
	@Override
	public GlideRequestOptions dontTransform() {
		return (GlideRequestOptions) super.dontTransform();
	}

	@Override
	public GlideRequestOptions downsample(DownsampleStrategy strategy) {
		return (GlideRequestOptions) super.downsample(strategy);
	}

	@Override
	public GlideRequestOptions encodeFormat(
			Bitmap.CompressFormat format) {
		return (GlideRequestOptions) super.encodeFormat(format);
	}

	/**
	 * Quality from 0 to 100, applied with encodeFormat when writing to the disk cache.
	 */
	@Override
	public GlideRequestOptions encodeQuality(int quality) {
		return (GlideRequestOptions) super.encodeQuality(quality);
	}

	@Override
	public GlideRequestOptions error(int resourceId) {
		return (GlideRequestOptions) super.error(resourceId);
	}

	@Override
	public GlideRequestOptions error(Drawable drawable) {
		return (GlideRequestOptions) super.error(drawable);
	}

	/**
	 * Used when the model is null rather than when loading fails.
	 */
	@Override
	public GlideRequestOptions fallback(int resourceId) {
		return (GlideRequestOptions) super.fallback(resourceId);
	}

	@Override
	public GlideRequestOptions fallback(Drawable drawable) {
		return (GlideRequestOptions) super.fallback(drawable);
	}

	@Override
	public GlideRequestOptions fitCenter() {
		return (GlideRequestOptions) super.fitCenter();
	}

	@Override
	public GlideRequestOptions format(com.bumptech.glide.load.DecodeFormat format) {
		return (GlideRequestOptions) super.format(format);
	}

	/**
	 * Selects the video frame at this time, in microseconds.
	 */
	@Override
	public GlideRequestOptions frame(long frameTimeMicros) {
		return (GlideRequestOptions) super.frame(frameTimeMicros);
	}

	/**
	 * Locked options throw on change unless autoClone is set.
	 */
	@Override
	public GlideRequestOptions lock() {
		return (GlideRequestOptions) super.lock();
	}

	/**
	 * With true, images that are not cached fail instead of being fetched.
	 */
	@Override
	public GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
		return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
	}

	/**
	 * Centre-crops bitmaps and leaves unsupported resource types unchanged instead of failing.
	 */
	@Override
	public GlideRequestOptions optionalCenterCrop() {
		return (GlideRequestOptions) super.optionalCenterCrop();
	}
}
