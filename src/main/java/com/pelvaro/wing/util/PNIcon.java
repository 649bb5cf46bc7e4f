/*
 * Decodes one 4-bpp Windows icon image into a palette, a colour index per pixel and a transparency
 * flag per pixel, then builds a 16x16 copy or a GIF from that state. The public constructor
 * validates the data and flips the bottom-up bitmap once, so every later method indexes pixels as
 * y * width + x with row 0 at the top.
 */
package com.pelvaro.wing.util;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.awt.image.WritableRaster;

/**
 * A 4-bpp icon image as stored in a Windows .ico file after its directory: a 40-byte
 * little-endian BITMAPINFOHEADER (biWidth is the edge; biHeight is twice the edge, covering the
 * colour and mask bitmaps), a 16-entry colour table (blue, green, red, reserved), the colour
 * bitmap (two pixels a byte, high nibble first), then the 1-bpp AND mask. Rows run bottom-up,
 * each padded to a multiple of 4 bytes; a mask bit of 1 marks a transparent pixel.
 */
public final class PNIcon
{
    private static final int HEADER_SIZE = 40;
    private static final int COLOURS = 16;
    private static final int SMALL_SIZE = 16;

    private int width;
    private int height;
    /** The colour table, as 0xRRGGBB. */
    private int[] palette;
    /** The colour index of each pixel, rows top-down. */
    private byte[] indices;
    /** Whether each pixel is masked, rows top-down. */
    private boolean[] transparent;

    /**
     * @param raw the icon image bytes
     * @throws IllegalArgumentException if the data is too short or not 4 bits per pixel
     */
    public PNIcon(byte[] raw)
    {
        if (raw.length < HEADER_SIZE)
        {
            throw new IllegalArgumentException("Icon data too short");
        }
        // Offset 14 holds the 16-bit little-endian biBitCount; any depth other than 4 is refused
        // before sizes are read.
        if ((raw[14] & 0xff | (raw[15] & 0xff) << 8) != 4)
        {
            throw new IllegalArgumentException("Icon is not 4 bits per pixel");
        }

        width = readInt(raw, 4);
        // biHeight covers the colour bitmap plus the mask, so a 32x32 icon stores 64 here.
        height = readInt(raw, 8) / 2;
        // Rows are padded to 4 bytes. For width 32 a colour row is (128 + 31) / 32 * 4 = 16 bytes
        // and a mask row is (32 + 31) / 32 * 4 = 4 bytes.
        int colourStride = (width * 4 + 31) / 32 * 4;
        int maskStride = (width + 31) / 32 * 4;
        int colourStart = HEADER_SIZE + COLOURS * 4;
        // The colour bitmap starts at 40 + 64 = 104. For a 32x32 icon the mask starts at 104 + 16
        // * 32 = 616, so the data must reach 616 + 4 * 32 = 744 bytes.
        int maskStart = colourStart + colourStride * height;
        // An odd biHeight of 1 halves to 0 and is refused here, before any array is sized from
        // these values.
        if (width <= 0 || height <= 0 || raw.length < maskStart + maskStride * height)
        {
            throw new IllegalArgumentException("Icon data too short for its size");
        }

        palette = new int[COLOURS];
        indices = new byte[width * height];
        transparent = new boolean[width * height];
        for (int i = 0; i < COLOURS; i++)
        {
            int p = HEADER_SIZE + i * 4;
            // Each entry is stored blue, green, red, reserved; the reserved byte is ignored.
            palette[i] = (raw[p + 2] & 0xff) << 16 | (raw[p + 1] & 0xff) << 8 | (raw[p] & 0xff);
        }

        for (int y = 0; y < height; y++)
        {
            // Stored rows run bottom-up, so output row 0 reads the last stored row.
            int row = height - 1 - y;
            for (int x = 0; x < width; x++)
            {
                // Even x takes the high nibble and odd x the low one. The shift sign-extends, but
                // & 0x0f below discards that, so byte 0xF2 gives 15 at x = 0 and 2 at x = 1.
                int colour = raw[colourStart + row * colourStride + x / 2] >> (x % 2 == 0 ? 4 : 0);
                indices[y * width + x] = (byte) (colour & 0x0f);
                // The mask bit for x is bit 7 - x % 8 of byte x / 8, most significant bit first; &
                // 1 isolates it.
                int mask = raw[maskStart + row * maskStride + x / 8] >> (7 - x % 8);
                transparent[y * width + x] = (mask & 1) != 0;
            }
        }
    }

    /**
     * Used by smallIcon(). The palette array is shared with the source icon, not copied, and
     * pixels start as index 0 and unmasked until they are filled.
     */
    private PNIcon(int[] palette, int size)
    {
        this.palette = palette;
        width = size;
        height = size;
        indices = new byte[size * size];
        transparent = new boolean[size * size];
    }

    /**
     * @return the same icon at 16x16, taking the nearest pixel of each block; a 16x16 icon is
     *         returned as it is
     */
    public PNIcon smallIcon()
    {
        // An icon that is already 16x16 is returned itself, so callers may get the same object
        // back.
        if (width == SMALL_SIZE && height == SMALL_SIZE)
        {
            return this;
        }

        PNIcon small = new PNIcon(palette, SMALL_SIZE);
        for (int y = 0; y < SMALL_SIZE; y++)
        {
            for (int x = 0; x < SMALL_SIZE; x++)
            {
                // The pixel at the centre of the block.
                int from = (2 * y + 1) * height / (2 * SMALL_SIZE) * width + (2 * x + 1) * width / (2 * SMALL_SIZE);
                // For 32x32, y = 0 and x = 0 give 1 * 32 + 1 = 33, so the odd rows and columns are
                // kept. Smaller icons repeat pixels, since (2y + 1) * height / 32 stays below
                // height.
                small.indices[y * SMALL_SIZE + x] = indices[from];
                small.transparent[y * SMALL_SIZE + x] = transparent[from];
            }
        }
        return small;
    }

    /**
     * @return the icon as a GIF image, with the icon's colours and the masked pixels transparent
     */
    public GifImage toGif()
    {
        // One more entry after the icon's colours stands for the masked pixels.
        byte[] r = new byte[COLOURS + 1];
        byte[] g = new byte[COLOURS + 1];
        byte[] b = new byte[COLOURS + 1];
        for (int i = 0; i < COLOURS; i++)
        {
            r[i] = (byte) (palette[i] >> 16);
            g[i] = (byte) (palette[i] >> 8);
            b[i] = (byte) palette[i];
        }
        // 17 entries need more than 4 bits, so the model is 8-bit; entry 16 is the transparent
        // index and keeps colour 0.
        IndexColorModel model = new IndexColorModel(8, COLOURS + 1, r, g, b, COLOURS);

        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_INDEXED, model);
        WritableRaster raster = image.getRaster();
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                int i = y * width + x;
                // Masked pixels get index 16 whatever their stored colour index, so transparency
                // wins over colour.
                raster.setSample(x, y, 0, transparent[i] ? COLOURS : indices[i]);
            }
        }
        return new GifImage(Images.encode(image, "gif"));
    }

    private static int readInt(byte[] data, int offset)
    {
        // Little-endian 32-bit read: bytes 0x20, 0, 0, 0 give 32.
        return (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8
               | (data[offset + 2] & 0xff) << 16 | (data[offset + 3] & 0xff) << 24;
    }
}
