package util.helper;

import app.util.Preconditions;

/**
 * Argument checks of the util helpers (see app.util.Preconditions).
 */
public final class Checks {

    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference, "null reference");
    }
}
