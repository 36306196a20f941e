// Stand-in for glide-transformations (jp.wasabeef.glide.transformations, wasabeef/glide-transformations).
// Obfuscated alias of jp.wasabeef.glide.transformations.BlurTransformation.
package i.a.a.a;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class b extends BlurTransformation {
    public b() {
    }

    public b(int radius) {
        super(radius);
    }

    public b(int radius, int sampling) {
        super(radius, sampling);
    }
}
