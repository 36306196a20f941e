// Stand-in for Glide 4.x util.pool.StateVerifier (com.bumptech.glide), under the obfuscated
// package s.l where the app's PoolFactory lives.
package com.bumptech.glide.s.l;

/** Tracks whether a pooled object is recycled, and fails when a recycled one is used. */
public abstract class StateVerifier {
    public static StateVerifier newInstance() {
        return new Default();
    }

    public abstract void throwIfRecycled();

    abstract void setRecycled(boolean isRecycled);

    private static final class Default extends StateVerifier {
        private volatile boolean isReleased;

        @Override
        public void throwIfRecycled() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        void setRecycled(boolean isRecycled) {
            this.isReleased = isRecycled;
        }
    }
}
