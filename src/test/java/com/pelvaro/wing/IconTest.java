/*
 * Builds 32x32 icons byte by byte, one 4-bpp in the Windows icon layout and one 32-bpp BGRA
 * buffer, and runs them through Icon4Bpp and Icon32Bpp. It decodes the resulting GIF and PNG bytes
 * with ImageIO to check size, colours and transparency at 32 and 16 pixels, and also checks
 * equality and refusal of bad input.
 */
package com.pelvaro.wing;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

/**
 * Icons: raw 4-bpp icons to GIF and raw 32-bpp icons to PNG. Each test icon is 32x32, its left
 * half red and its right half blue, with the top-left 8x8 corner masked (4-bpp) or at alpha 0
 * (32-bpp).
 */
class IconTest
{
    private static final int RED = 0xffff0000;
    private static final int BLUE = 0xff0000ff;

    /** Header, 16-colour table, colour bitmap and mask of a 4-bpp icon, rows bottom-up. */
    private static byte[] icon4Bpp(int bitCount)
    {
        // 40 header bytes, 16 * 4 palette bytes, 32 rows of 16 colour bytes and 32 rows of 4 mask
        // bytes make 744 in all.
        byte[] raw = new byte[40 + 64 + 32 * 16 + 32 * 4];
        raw[0] = 40;
        raw[4] = 32;
        raw[8] = 64;
        raw[12] = 1;
        // The bit count is a parameter, so tests can build otherwise identical icons of depth 1 or
        // 8.
        raw[14] = (byte) bitCount;
        raw[40 + 4 + 2] = (byte) 0xff;  // colour 1: red
        raw[40 + 8] = (byte) 0xff;      // colour 2: blue
        for (int row = 0; row < 32; row++)
        {
            for (int b = 0; b < 16; b++)
            {
                // Bytes 0 to 7 of each row hold pixels 0 to 15 as 0x11, colour 1 twice, and bytes
                // 8 to 15 hold 0x22, colour 2; so the left half is red and the right half blue.
                raw[104 + row * 16 + b] = (byte) (b < 8 ? 0x11 : 0x22);
            }
        }
        // The top rows come last; their first 8 pixels are masked.
        for (int row = 24; row < 32; row++)
        {
            // The mask starts at 104 + 512 = 616. Stored rows 24 to 31 are image rows 7 to 0, and
            // 0xff masks their first 8 pixels.
            raw[104 + 512 + row * 4] = (byte) 0xff;
        }
        return raw;
    }

    /** Blue, green, red, alpha pixels of a 32-bpp icon, rows bottom-up. */
    private static byte[] icon32Bpp()
    {
        byte[] pixels = new byte[32 * 32 * 4];
        for (int y = 0; y < 32; y++)
        {
            for (int x = 0; x < 32; x++)
            {
                int p = ((31 - y) * 32 + x) * 4;
                // Offset 2 is red for the left half, and offset 0 is blue for the right.
                pixels[p + (x < 16 ? 2 : 0)] = (byte) 0xff;
                pixels[p + 3] = (byte) (x < 8 && y < 8 ? 0 : 0xff);
            }
        }
        return pixels;
    }

    private static BufferedImage decode(byte[] image, int size) throws Exception
    {
        BufferedImage decoded = ImageIO.read(new ByteArrayInputStream(image));
        assertEquals(size, decoded.getWidth());
        assertEquals(size, decoded.getHeight());
        return decoded;
    }

    /** Checks the colours and the transparent corner at the given edge size. */
    private static void assertLayout(BufferedImage image, int size)
    {
        // Points stay clear of the red-blue boundary at size / 2. For size 32, quarter is 8, so
        // (8, 31) is red, (24, 31) is blue and (7, 7) is transparent.
        int quarter = size / 4;
        assertEquals(RED, image.getRGB(quarter, size - 1));
        assertEquals(RED, image.getRGB(quarter, quarter / 2));
        assertEquals(BLUE, image.getRGB(size - 1, 0));
        assertEquals(BLUE, image.getRGB(3 * quarter, size - 1));
        assertEquals(0, image.getRGB(0, 0) >>> 24);
        assertEquals(0, image.getRGB(quarter - 1, quarter - 1) >>> 24);
    }

    @Test
    void fourBppIconBecomesGif() throws Exception
    {
        Icon icon = new Icon4Bpp(icon4Bpp(4), 32);

        assertEquals("image/gif", icon.getImageMimeType());
        assertEquals(4, icon.getColorDepth());
        assertLayout(decode(icon.getImage(), 32), 32);
        assertLayout(decode(icon.getSmallImage(), 16), 16);
        assertEquals(icon, new Icon4Bpp(icon4Bpp(4), 32));
        assertEquals(icon.hashCode(), new Icon4Bpp(icon4Bpp(4), 32).hashCode());
        // Icons differing only in one header byte must not be equal.
        assertNotEquals(icon, new Icon4Bpp(icon4Bpp(1), 32));
    }

    @Test
    void fourBppIconOfOtherDepthOrTooShortIsRefused() throws Exception
    {
        assertThrows(IllegalArgumentException.class, () -> new Icon4Bpp(icon4Bpp(8), 32).getImage());
        // 600 bytes pass the 40-byte header check but fall short of the 744 the pixels need.
        byte[] truncated = java.util.Arrays.copyOf(icon4Bpp(4), 600);
        assertThrows(IllegalArgumentException.class, () -> new Icon4Bpp(truncated, 32).getSmallImage());
        assertThrows(IllegalArgumentException.class, () -> new Icon4Bpp(new byte[10], 32).getImage());
    }

    @Test
    void thirtyTwoBppIconBecomesPng() throws Exception
    {
        Icon icon = new Icon32Bpp(icon32Bpp(), 32);

        assertEquals("image/png", icon.getImageMimeType());
        assertEquals(32, icon.getColorDepth());
        assertLayout(decode(icon.getImage(), 32), 32);
        assertLayout(decode(icon.getSmallImage(), 16), 16);
        assertEquals(icon, new Icon32Bpp(icon32Bpp(), 32));
        assertNotEquals(icon, new Icon32Bpp(new byte[32 * 32 * 4], 32));
        // 100 bytes are fewer than the 32 * 32 * 4 = 4096 needed, and this lambda only constructs,
        // so Icon32Bpp refuses the data at construction.
        assertThrows(IllegalArgumentException.class, () -> new Icon32Bpp(new byte[100], 32));
    }
}
