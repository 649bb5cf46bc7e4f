/*
 * Converts a bottom-up BGRA pixel buffer into a top-down ARGB image once, at construction. It then
 * encodes that image to PNG, either at its own size or scaled.
 */
package com.pelvaro.wing.util;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * Turns the pixels of a 32-bpp icon into PNG images. The pixels are width x height of 4 bytes
 * each, in blue, green, red, alpha order, with the rows bottom-up as in a 32-bit Windows bitmap.
 */
public final class PngImage
{
    private BufferedImage image;

    /**
     * @param pixels the pixel bytes, at least width x height x 4 of them
     * @param width  the width in pixels
     * @param height the height in pixels
     * @throws IllegalArgumentException if there are fewer pixel bytes than the size needs
     */
    public PngImage(byte[] pixels, int width, int height)
    {
        // Checked before allocation, so short input fails with a clear message rather than an
        // index error partway through the copy.
        if (pixels.length < width * height * 4)
        {
            throw new IllegalArgumentException("Too few pixel bytes for " + width + "x" + height);
        }

        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                // Row flip: for height 32, y = 0 reads stored row 31, starting at byte (31 * 32 +
                // x) * 4.
                int p = ((height - 1 - y) * width + x) * 4;
                // The blue, green, red and alpha bytes are repacked as 0xAARRGGBB, keeping the
                // alpha for the PNG.
                image.setRGB(x, y, (pixels[p + 3] & 0xff) << 24 | (pixels[p + 2] & 0xff) << 16
                                   | (pixels[p + 1] & 0xff) << 8 | (pixels[p] & 0xff));
            }
        }
    }

    /**
     * @return the PNG file's bytes, with alpha, at the icon's own size
     */
    public byte[] getBytes()
    {
        return Images.encode(image, "png");
    }

    /**
     * @param width  the width of the PNG
     * @param height the height of the PNG
     * @return the PNG file's bytes, with the icon scaled smoothly to the given size
     */
    public byte[] getBytes(int width, int height)
    {
        BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = scaled.createGraphics();
        // Bilinear interpolation blends neighbouring pixels, so edges between colours come out
        // smoothed rather than blocky.
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, width, height, null);
        // Disposing releases the graphics context before encoding.
        g.dispose();
        return Images.encode(scaled, "png");
    }
}
