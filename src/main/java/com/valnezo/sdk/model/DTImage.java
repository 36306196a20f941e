package com.valnezo.sdk.model;

/**
 * A GIF picked in the GIF panel, as handed to the app to send: id, image url, size and whether it
 * is animated.
 */
public class DTImage {
    private final String id;
    private final String image;
    private final int width;
    private final int height;
    private final boolean animated;

    public DTImage(String id, String image, int width, int height, boolean animated) {
        this.id = id;
        this.image = image;
        this.width = width;
        this.height = height;
        this.animated = animated;
    }

    public String getId() { return id; }
    public String getImage() { return image; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public boolean isAnimated() { return animated; }
}
