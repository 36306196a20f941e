// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide.load.engine;

import java.util.Collections;
import java.util.List;

public final class GlideException extends Exception {
    private final List<Throwable> causes;

    public GlideException(String message) {
        this(message, Collections.<Throwable>emptyList());
    }

    public GlideException(String message, Throwable cause) {
        this(message, cause == null ? Collections.<Throwable>emptyList() : Collections.singletonList(cause));
    }

    public GlideException(String message, List<Throwable> causes) {
        super(message, causes.isEmpty() ? null : causes.get(0));
        this.causes = causes;
    }

    /**
     * Glide flattens nested GlideExceptions down to their innermost causes; this stub returns the
     * direct causes as given.
     */
    public List<Throwable> getRootCauses() {
        return causes;
    }

    public void logRootCauses(String tag) {
        android.util.Log.e(tag, getMessage(), getCause());
    }
}
