// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide), with the obfuscated names the app calls.
// Obfuscated alias of com.bumptech.glide.module.AppGlideModule.
package com.bumptech.glide.p;

import com.bumptech.glide.module.AppGlideModule;

public abstract class a extends AppGlideModule {
}
