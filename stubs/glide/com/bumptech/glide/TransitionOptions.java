// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide;

/** How a loaded resource is shown; the stand-in only records whether to animate. */
public abstract class TransitionOptions<CHILD extends TransitionOptions<CHILD, TranscodeType>, TranscodeType>
        implements Cloneable {
    protected int duration = -1;

    @SuppressWarnings("unchecked")
    public final CHILD dontTransition() {
        duration = -1;
        return (CHILD) this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public CHILD clone() {
        try {
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
