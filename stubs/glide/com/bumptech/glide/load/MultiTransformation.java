// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide.load;

import android.content.Context;

import java.util.Arrays;
import java.util.Collection;

/** Applies several transformations in order. */
public class MultiTransformation<T> implements Transformation<T> {
    private final Collection<? extends Transformation<T>> transformations;

    /**
     * Glide throws IllegalArgumentException when given no transformations; this stub accepts an
     * empty list, and transform then returns its input.
     */
    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        this.transformations = Arrays.asList(transformations);
    }

    public MultiTransformation(Collection<? extends Transformation<T>> transformations) {
        this.transformations = transformations;
    }

    @Override
    public T transform(Context context, T resource, int outWidth, int outHeight) {
        T current = resource;
        for (Transformation<T> t : transformations) {
            current = t.transform(context, current, outWidth, outHeight);
        }
        return current;
    }

    @Override
    public String toString() {
        return "MultiTransformation" + transformations;
    }
}
