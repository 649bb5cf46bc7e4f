package com.pelvaro.wing.types;

/**
 * Represents a colour depth: 4bit color (16 colours), 8bit color
 * (256 colours), 16bit color and 24bit color (16777216 colours).
 * ICA and RDP represent this quantity using different numeric settings.
 */
public final class ColorDepth {
    /** The numeric setting used for ICA connections
     */
    private int icaSetting = 0;

    /** The depth in bits per pixel
     */
    private int bpp = 0;

    /**
     * The RDP setting equals bpp except for COLOR_16, whose 4 bpp is sent as 8.
     */
    private int rdpSetting = 0;

    /**
     * Creates a ColorDepth object with the specified number of bits-per-pixel,
     * the corresponding setting and the corresponding RDP setting for use in
     * toICA and toRDP.
     *
     * @param bpp color depth the depth bits-per-pixel color depth to encapsulate
     * @param ica the setting for ICA connections
     * @param rdp the setting for RDP connections
     */
    private ColorDepth(int bpp, int ica, int rdp)
    {
        this.bpp = bpp;
        // ICA settings double per step: 1, 2, 4 and 8 for 4, 8, 16 and 24 bpp.
        this.icaSetting = ica;
        this.rdpSetting = rdp;
    }

    /* ------------------------------- Constants --------------------------- */

    /** Denotes a depth of 16 colours (4 bits per pixel). */
    public final static ColorDepth COLOR_16    = new ColorDepth(4, 1, 8);
    /** Denotes a depth of 256 colours (8 bits per pixel). */
    public final static ColorDepth COLOR_256   = new ColorDepth(8, 2, 8);
    /** Denotes a high colour depth (16 bits per pixel). */
    public final static ColorDepth COLOR_HIGH  = new ColorDepth(16, 4, 16);
    /** Denotes a depth of 16.7 million colours (24 bits per pixel). */
    public final static ColorDepth COLOR_TRUE  = new ColorDepth(24, 8, 24);

    /**
     * Retrieves a text form of this color depth.  The form returned will be the
     * number of bits per pixel, like "4bpp".
     *
     * @return bits per pixel
     *
     * @see #fromString
     * @see #toICA
     */
    public String toString()
    {
        // Gives "4bpp", "8bpp", "16bpp" or "24bpp", the only strings fromString() accepts.
        return "" + bpp + "bpp";
    }

    /**
     * Converts a String to an enumeration value.
     *
     * @param name the string to convert
     * @return the color depth value, or null if unrecognised
     */
    public final static ColorDepth fromString(String name)
    {
        // Exact match only, so "24" or "32bpp" give null.
        if (COLOR_16.toString().equals(name))
        {
            return COLOR_16;
        }
        else if (COLOR_256.toString().equals(name))
        {
            return COLOR_256;
        }
        else if (COLOR_HIGH.toString().equals(name))
        {
            return COLOR_HIGH;
        }
        else if (COLOR_TRUE.toString().equals(name))
        {
            return COLOR_TRUE;
        }
        else
        {
            return null;
        }
    }

    /**
     * Converts an input string containing an ICA-specific setting value to one
     * of the internal enumeration values.
     *
     * @param input the ICA string to convert
     * @return the color-depth value, or null if value unrecognised
     */
    public final static ColorDepth fromICAString(String input)
    {
        // Reverses toICA(); any other text, such as "3" or "16", gives null.
        if ("1".equals(input))
        {
            return COLOR_16;
        }
        else if ("2".equals(input))
        {
            return COLOR_256;
        }
        else if ("4".equals(input))
        {
            return COLOR_HIGH;
        }
        else if ("8".equals(input))
        {
            return COLOR_TRUE;
        }
        else
        {
            return null;
        }
    }

    /**
     * Converts this colour depth to an ICA setting.
     *
     * @return the ICA setting for this color depth
     *
     * @see #fromICAString
     * @see #toRDP
     */
    public int toICA()
    {
       return this.icaSetting;
    }

    /**
     * Converts this colour depth to an RDP setting.  The 16-colour depth
     * maps to the same RDP setting as 256 colours.
     *
     * @return the RDP setting for this color depth
     *
     * @see #fromString
     * @see #toICA
     */
    public int toRDP()
    {
       // An RDP value of 8 alone cannot tell COLOR_16 from COLOR_256, so this mapping cannot be
       // reversed.
       return this.rdpSetting;
    }
}
