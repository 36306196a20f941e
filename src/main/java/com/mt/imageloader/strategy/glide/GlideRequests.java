/*
 * Subclasses Glide's RequestManager so that each load starts a GlideRequest chain and each stored
 * default is a GlideRequestOptions. The base asBitmap, asDrawable, asGif and load methods build
 * their requests through as, which is overridden here to create a GlideRequest, so the casts in
 * the other overrides hold. loadBitmap, asUri and asFile load a Bitmap, Uri or File, and each
 * returns a Drawable request.
 */
package com.mt.imageloader.strategy.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequests extends RequestManager {
	public GlideRequests(Glide glide, Lifecycle lifecycle,
						 RequestManagerTreeNode treeNode, Context context) {
		super(glide, lifecycle, treeNode, context);
	}

	// Options are always stored as GlideRequestOptions.
	@Override
	protected void setRequestOptions(RequestOptions toSet) {
		// Options already of this type are stored as given. Others are copied through apply into a
		// fresh GlideRequestOptions, so none of their settings are lost and the stored options are
		// always this type.
		if (toSet instanceof GlideRequestOptions) {
			super.setRequestOptions(toSet);
		} else {
			super.setRequestOptions(new GlideRequestOptions().apply(toSet));
		}
	}


	@Override
	public <ResourceType> GlideRequest<ResourceType> as(
			Class<ResourceType> resourceClass) {
		// Passes this manager, so the request is tracked under its lifecycle.
		return new GlideRequest<ResourceType>(glide, this,
				resourceClass, context);
	}


	@Override
	public GlideRequest<Bitmap> asBitmap() {
		return (GlideRequest<Bitmap>) super.asBitmap();
	}

	@Override
	public GlideRequest<Drawable> asDrawable() {
		return (GlideRequest<Drawable>) super.asDrawable();
	}

	@Override
	public GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
		return (GlideRequest<com.bumptech.glide.load.resource.gif.GifDrawable>) super.asGif();
	}


	/**
	 * Returns a Drawable request: the bitmap is the model, not the output type.
	 */
	public GlideRequest<Drawable> loadBitmap(Bitmap bitmap) {
		return (GlideRequest<Drawable>) super.load(bitmap);
	}

	@Override
	public GlideRequest<Drawable> load(Drawable drawable) {
		return (GlideRequest<Drawable>) super.load(drawable);
	}

	public GlideRequest<Drawable> asUri(Uri uri) {
		return (GlideRequest<Drawable>) super.load(uri);
	}

	public GlideRequest<Drawable> asFile(File file) {
		return (GlideRequest<Drawable>) super.load(file);
	}

	@Override
	public GlideRequest<Drawable> load(@androidx.annotation.RawRes @androidx.annotation.DrawableRes Integer resourceId) {
		return (GlideRequest<Drawable>) super.load(resourceId);
	}

	@Override
	public GlideRequest<Drawable> load(Object model) {
		return (GlideRequest<Drawable>) super.load(model);
	}

	@Override
	public GlideRequest<Drawable> load(String string) {
		return (GlideRequest<Drawable>) super.load(string);
	}
}
