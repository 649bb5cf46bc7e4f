/*
 * Describes one icon variant by size, bits per pixel and format name, set only in the constructor.
 * The constructor rejects a size or bpp of zero or less and a null format, so every instance holds
 * positive numbers and a non-null format.
 */
package com.pelvaro.wing.types;

public class IconType {

    private int size = 0;
    private int bpp = 0;
    private String format = null;

    public IconType(int size, int bpp, String format) {
        if (size <= 0) {
            throw new IllegalArgumentException(
                "IconType size must be greater than zero");
        }
        if (bpp <= 0) {
            throw new IllegalArgumentException(
                "IconType bpp must be greater than zero");
        }
        if (format == null) {
            throw new IllegalArgumentException(
                "IconType format cannot be null");
        }
        this.size = size;
        this.bpp = bpp;
        this.format = format;
    }

    public int getSize() {
        return size;
    }

    public int getBpp() {
        return bpp;
    }

    public String getFormat() {
        return format;
    }
}
