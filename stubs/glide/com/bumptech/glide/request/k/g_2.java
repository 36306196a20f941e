// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide), with the obfuscated names the app calls.
// Obfuscated alias of com.bumptech.glide.request.target.SimpleTarget.
package com.bumptech.glide.request.k;

import com.bumptech.glide.request.target.SimpleTarget;

public abstract class g_2<Z> extends SimpleTarget<Z> {
    public g_2() {
    }

    public g_2(int width, int height) {
        super(width, height);
    }
}
