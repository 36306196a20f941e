// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide.request.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;

/** Shows placeholders and the result in an ImageView. */
public abstract class ImageViewTarget<Z> extends BaseTarget<Z> {
    protected final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public ImageView getView() {
        return view;
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        int w = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int h = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        if (w <= 0 || h <= 0) {
            cb.onSizeReady(SIZE_ORIGINAL, SIZE_ORIGINAL);
        } else {
            cb.onSizeReady(w, h);
        }
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (errorDrawable != null) {
            view.setImageDrawable(errorDrawable);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {
        setResource(resource);
        if (resource instanceof Animatable) {
            ((Animatable) resource).start();
        }
    }

    protected abstract void setResource(Z resource);
}
