// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide), with the obfuscated names the app calls.
// Obfuscated alias of com.bumptech.glide.load.resource.bitmap.CircleCrop.
package com.bumptech.glide.load.q.d;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class k_2 extends CircleCrop {
}
