// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide), with the obfuscated names the app calls.
package com.bumptech.glide.request.target;

public interface SizeReadyCallback {
    void onSizeReady(int width, int height);
}
