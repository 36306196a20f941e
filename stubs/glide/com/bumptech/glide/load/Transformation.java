// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide.load;

import android.content.Context;

/** Turns a loaded resource into another one of the same type (crop, blur, round...). */
public interface Transformation<T> extends Key {
    T transform(Context context, T resource, int outWidth, int outHeight);
}
