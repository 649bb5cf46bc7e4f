/*
 * Turns an in-memory image into encoded file bytes for the icon classes, writing to a byte array
 * rather than a file.
 */
package com.pelvaro.wing.util;

import java.awt.image.RenderedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * Encodes images for the icon classes.
 */
final class Images
{
    private Images()
    {
    }

    /**
     * Answers the image's file bytes in the given format, through the JDK's image writers.
     *
     * @param image  the image
     * @param format the ImageIO format name, "gif" or "png"
     * @return the file bytes
     */
    static byte[] encode(RenderedImage image, String format)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An IOException is rethrown as UncheckedIOException, so callers such as PNIcon.toGif()
        // and PngImage.getBytes() need not declare it.
        try
        {
            ImageIO.write(image, format, out);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
