// Stand-in for glide-transformations (jp.wasabeef.glide.transformations, wasabeef/glide-transformations).
// Obfuscated alias of jp.wasabeef.glide.transformations.RoundedCornersTransformation; c.b is its CornerType.
package i.a.a.a;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class c extends RoundedCornersTransformation {
    public enum b {
        ALL(CornerType.ALL);

        final CornerType type;

        b(CornerType type) {
            this.type = type;
        }
    }

    public c(int radius, int margin) {
        super(radius, margin);
    }

    public c(int radius, int margin, b cornerType) {
        super(radius, margin, cornerType.type);
    }
}
