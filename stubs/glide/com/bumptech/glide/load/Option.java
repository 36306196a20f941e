// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide.load;

/** A named load option with a default value. */
public final class Option<T> {
    /**
     * Glide's Option equals another Option with the same key; this one compares by identity.
     */
    private final String key;
    private final T defaultValue;

    private Option(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static <T> Option<T> memory(String key) {
        return new Option<>(key, null);
    }

    public static <T> Option<T> memory(String key, T defaultValue) {
        return new Option<>(key, defaultValue);
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return "Option{key='" + key + "'}";
    }
}
