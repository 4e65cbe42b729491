/*
 * Stand-in for CameraFragment's preview size (com.github.florent37:camerafragment), which no Maven
 * registry serves.
 */
package com.github.florent37.camerafragment.internal.utils;

public class Size {

    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
