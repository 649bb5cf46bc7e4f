/*
 * Holds encoded GIF bytes made inside this package; getBytes() returns the very array given to the
 * constructor, not a copy.
 */
package com.pelvaro.wing.util;

/**
 * The bytes of a GIF file, as made by {@link PNIcon#toGif()}.
 */
public final class GifImage
{
    private byte[] bytes;

    GifImage(byte[] bytes)
    {
        this.bytes = bytes;
    }

    /**
     * @return the GIF file's bytes
     */
    public byte[] getBytes()
    {
        return bytes;
    }
}
