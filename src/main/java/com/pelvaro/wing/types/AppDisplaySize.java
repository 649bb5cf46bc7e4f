package com.pelvaro.wing.types;

/**
 * Represents the size of display allocated to a given application.  An
 * application size may be expressed in any of the following units.
 * <ul>
 *  <li>pixels</li>
 *  <li>percentage of the screen area</li>
 *  <li>fullscreen</li>
 *  <li>seamless shadow window</li>
 * </ul>
 * <p>
 * Note that relative sizes require evaluation for the current connection type
 * and user's display size before an application is launched.  For example,
 * calculations for a window size that occupies 50% of the available screen may
 * change if the screen size is modified.
 */
public abstract class AppDisplaySize
{
    /* ----------------------- Input Encodings --------------------- */

    /** Denotes a size in pixels */
    public final static String PIXELS = "pixels";
    /** Denotes a window size as a percentage of available area */
    public final static String PERCENT = "percent";
    /** Denotes full-screen app-rendering */
    public final static String FULLSCREEN = "fullscreen";
    /** Denotes a seamless shadow window */
    public final static String SEAMLESS = "seamless";

    /* ---------------------------- Constructor --------------------------- */

    private AppDisplaySize()
    {
        // only the nested implementations are instantiated
    }

    /* ----------------------------- Factories ---------------------------- */

    /**
     * A factory to create a fixed-size application size.
     *
     * @param width           the width of the size, in pixels
     * @param height          the height of the size, in pixels
     * @return application display size based upon given pixel
     *
     * @see #isPixels
     * @see #getWidth
     * @see #getHeight
     */
    public static AppDisplaySize fromPixels(long width, long height)
    {
        // No range check here, so zero or negative sizes are accepted. fromString() only ever
        // builds positive ones.
        return new PixelsImpl(width, height);
    }

    /**
     * A factory to create a size that will resize an application to a
     * percentage of the total area available to applications.
     *
     * @param percentage      percentage of the area to use
     * @return application display size based upon percentage
     *
     * @see #isPercentage
     * @see #getPercentage
     */
    public static AppDisplaySize fromPercentage(int percentage)
    {
        // Not range-checked. fromString() only passes values from 1 to 100, but direct callers may
        // supply any int.
        return new PercentageImpl(percentage);
    }

    /**
     * A factory to create a size representing full-screen applications.
     * @return application display size based upon full screen
     * @see #isFullScreen
     */
    public static AppDisplaySize fromFullScreen()
    {
        return new FullScreenImpl();
    }

    /**
     * A factory to create a size representing seamless shadow window.
     * @return application display size based upon seamless
     * @see #isSeamless
     */
    public static AppDisplaySize fromSeamless()
    {
        return new SeamlessImpl();
    }


    /**
     * Calculates the width of this application area, based upon a specified
     * hypotenuse length of the screen.
     * <p>
     * For example, on a 640x480 screen, the corresponding <tt>max</tt> would
     * be 800.
     *
     * @param max             the hypotenuse length of the screen
     * @return the width of the application window
     *
     * @see #isPercentage
     * @see #getPercentage
     */
    public abstract long calcPixelWidth(long max);

    /**
     * Calculates the height of this application area, based upon a specified
     * hypotenuse length of the screen.
     * <p>
     * For example, on a 640x480 screen, the corresponding <tt>max</tt> would
     * be 800.
     *
     * @param max             the hypotenuse length of the screen
     * @return the height of the application window
     *
     * @see #isPercentage
     * @see #getPercentage
     */
    public abstract long calcPixelHeight(long max);

    /**
     * Indicates whether this size represents a seamless window.
     * @return boolean value describing whether this size represents seamless window.
     * @see #fromSeamless() 
     */
    public boolean isSeamless()
    {
        // Each nested class overrides exactly one of the is...() methods. These defaults return
        // false, so the other checks stay false.
        return false;
    }//--isSeamless------------------------------------------------------------

    /**
     * Indicates whether this size represents a fixed pixel size.
     * @return boolean value describing whether this size represents pixel size.
     * @see #fromPixels(long,long)
     */
    public boolean isPixels()
    {
        return false;
    }//---isPixels-------------------------------------------------------------

    /**
     * Retrieves the width of this size, if a fixed-size.
     * @return width of this size
     * @see #fromPixels(long,long)
     * @see #isPixels()
     */
    public long getWidth()
    {
        // Non-pixel sizes return 0, so check isPixels() before relying on this value.
        return 0;
    }//---getWidth------------------------------------------------------------

    /**
     * Retrieves the height of this size, if a fixed-size.
     *
     * @return height of this size
     * @see #fromPixels(long, long)
     * @see #isPixels()
     */
    public long getHeight()
    {
        return 0;
    }//---getHeight-----------------------------------------------------------

    /**
     * Indicates whether this size represents a relative percentage size.
     * @return boolean value describing whether this size represents percentage size.
     * @see #fromPercentage(int)
     */
    public boolean isPercentage()
    {
        return false;
    }//---isPercentage---------------------------------------------------------

    /**
     * Retrieves the percentage of this size, if not a fixed-size.
     * @return percentage of this size
     * @see #fromPercentage(int)
     * @see #isPercentage()
     */
    public int getPercentage()
    {
        // Non-percentage sizes return 0, so check isPercentage() first.
        return 0;
    }//---getPercentage--------------------------------------------------------

    /**
     * Indicates whether this size represents a full-screen application.
     * @return boolean value describing whether this size represents full screen.
     * @see #fromFullScreen()
     */
    public boolean isFullScreen()
    {
        return false;
    }//---isFullScreen---------------------------------------------------------

    /**
     * Retrieves the string representation of this size.
     * @return string representation of this size
     * @see #fromString(String)
     */
    public abstract String toString();

    /**
     * A factory that translates a string to a size.
     * @param sizeStr the screen size in string form
     * @return the display size, or null if unrecognised
     * @see #FULLSCREEN
     * @see #SEAMLESS
     */
    public final static AppDisplaySize fromString(String sizeStr)
    {
        AppDisplaySize displaySize = null;

        // Null input gives null rather than an exception.
        if (sizeStr != null)
        {
            try
            {
                // Keyword matches are exact and case-sensitive. "FullScreen" is not recognised,
                // falls through to the pixel parse and yields null.
                if(AppDisplaySize.FULLSCREEN.equals(sizeStr))
                {
                    displaySize = fromFullScreen();
                }
                else if(AppDisplaySize.SEAMLESS.equals(sizeStr))
                {
                    displaySize = fromSeamless();
                }
                else if (sizeStr.endsWith("%"))
                {
                    // "50%" parses to 50, while "%" alone or "5.5%" throws NumberFormatException
                    // and ends as null.
                    int percentage = Integer.parseInt(sizeStr.substring(0, sizeStr.length() -1));
                    // Out-of-range values such as "0%" or "101%" are dropped without an exception.
                    if(percentage > 0 && percentage <= 100)
                    {
                        displaySize  = fromPercentage(percentage);
                    }
                }
                else
                {
                    // Only the first lowercase 'x' splits the text. "800x600" gives 800 by 600,
                    // "800X600" is not recognised, and "800x600x2" fails to parse its height.
                    int i = sizeStr.indexOf("x"); // to distingush pixels
                    // Requires text on both sides of the 'x', so "x600" and "800x" are rejected
                    // before parsing.
                    if(i > 0 && i < sizeStr.length() - 1)
                    {
                         long width = Long.parseLong(sizeStr.substring(0, i ));
                         long height = Long.parseLong(sizeStr.substring(i+1));

                         // A zero or negative dimension, as in "0x600", gives null.
                         if(width > 0 && height > 0)
                         {
                            displaySize  = fromPixels(width, height);
                         }
                    }
                }
            }
            catch(NumberFormatException nfe)
            {
                // Any malformed number becomes a null result, so callers see a single failure
                // signal.
                displaySize = null;
            }
        }//--if::sizeStr
        // The accepted forms match the toString() output of each implementation, so a size
        // survives a round trip through text.
        return displaySize;
    }//--fromString------------------------------------------------------------

    /**
    * Two <tt>AppDisplaySize</tt> objects are equal if they denote the same object,
    * or they contain the same values (with the same window sizes).
    *
    * @param obj the other <tt>AppDisplaySize</tt> to compare
    * @return true if <tt>this</tt> and <tt>obj</tt> are equal
    * @see #hashCode()
    */
    public abstract boolean equals(Object obj);

    /**
    * Generates a non-random integer based on the fields of this object.
    * <p>
    * The result of this function will satisfy the requirements of the
    * <tt>hashCode()</tt> function with respect to its use in the <tt>equals()</tt>
    * function.
    *
    * @return a non-random integer based on <tt>this</tt>
    */
    public abstract int hashCode();

    /* ------------------------------------------------------- */
    /* -------------------- Implementations ------------------ */
    /* ------------------------------------------------------- */

    /**
     * Defines a seamless shadow window
     */
    private final static class SeamlessImpl extends AppDisplaySize
    {
        public SeamlessImpl()
        {
        }//--Seamless-----------------------------------------------------------

        public boolean isSeamless()
        {
            return true;
        }//---isSeamless----------------------------------------------------

        /**
         * Both dimensions come back as max itself, unscaled.
         */
        public long calcPixelWidth(long max)
        {
            return max;
        }

        public long calcPixelHeight(long max)
        {
            return max;
        }

        public String toString()
        {
            return AppDisplaySize.SEAMLESS;
        }//---toString-------------------------------------------------------------

        public boolean equals(Object obj)
        {
            // Every seamless size equals every other, so instances are interchangeable.
            return obj != null && obj instanceof SeamlessImpl;
        }//--equals----------------------------------------------------------------

        public int hashCode()
        {
            // A constant hash fits the all-equal rule above. It differs from the full-screen
            // constant, though equal hashes across the two would still be allowed.
            return 885468233;
        }//--hashCode--------------------------------------------------------------
    }


    /**
     * Defines a full-screen size
     */
    private final static class FullScreenImpl extends AppDisplaySize
    {
        public FullScreenImpl()
        {
        }//--FullScreenImpl-----------------------------------------------------

        public boolean isFullScreen()
        {
            return true;
        }//---isFullScreen--------------------------------------------------

        /**
         * As for seamless, width and height are both max unchanged.
         */
        public long calcPixelWidth(long max)
        {
            return max;
        }

        public long calcPixelHeight(long max)
        {
            return max;
        }

        public String toString()
        {
            return AppDisplaySize.FULLSCREEN;
        }//---toString-------------------------------------------------------------

        public boolean equals(Object obj)
        {
            // Every full-screen size equals every other.
            return obj != null && obj instanceof FullScreenImpl;
        }//--equals----------------------------------------------------------------

        public int hashCode()
        {
            return 1061497409;
        }//--hashCode--------------------------------------------------------------
    }

    /**
     * Defines percentages relative to screen
     */
    private final static class PercentageImpl extends AppDisplaySize
    {
        private int percentage = 0;

        /**
         * Constructor
         * @param percentage the percentage for the implementation
         */
        public PercentageImpl(int percentage)
        {
            this.percentage = percentage;
        }

        public boolean isPercentage()
        {
            return true;
        }

        public int getPercentage()
        {
            return this.percentage;
        }

        public long calcPixelWidth(long max)
        {
            double maxd = max;
            // Treats percentage as a share of the area max squared and returns the side of that
            // square. For max 800, 25% gives sqrt(160000) = 400, and 50% gives 565.7, rounded to
            // 566.
            return Math.round(Math.sqrt((maxd * maxd)  * (percentage / 100.0)));
        }

        public long calcPixelHeight(long max)
        {
            double maxd = max;
            // Same formula as the width, so both values are always equal for a given max.
            return Math.round(Math.sqrt((maxd * maxd)  * (percentage / 100.0)));
        }

        public String toString()
        {
            // Produces "50%" for 50, the same form fromString() parses.
            return "" + percentage + "%";
        }//--toString-------------------------------------------------------------

        public boolean equals(Object obj)
        {
            if(obj != null && obj instanceof PercentageImpl)
            {
                PercentageImpl that = (PercentageImpl) obj;
                return this.percentage == that.percentage;
            }
            else
            {
               return false;
            }
        }//--equals----------------------------------------------------------------

        public int hashCode()
        {
            // The percentage itself, consistent with equals() comparing only that field.
            return this.percentage;
        }//--hashCode--------------------------------------------------------------
    }//--class PercentageImpl---------------------------------------------------------

    /**
     * Defines a size as actual units of display pixels.
     */
    private final static class PixelsImpl extends AppDisplaySize
    {
        private long width = 0;
        private long height = 0;


        /**
         * Constructor that sets the width and height for an implementation
         * @param width the given width
         * @param height the given height
         */
        public PixelsImpl(long width, long height)
        {
            this.width = width;
            this.height = height;
        }

        public boolean isPixels()
        {
            return true;
        }

        public long getWidth()
        {
            return this.width;
        }

        public long getHeight()
        {
            return this.height;
        }

        public long calcPixelWidth(long max)
        {
            // max is ignored, since a pixel size does not depend on the screen.
            return this.width;
        }

        public long calcPixelHeight(long max)
        {
            return this.height;
        }

        public String toString()
        {
            // Produces "800x600", the same form fromString() parses.
            return "" + width + "x" + height;
        }

        public boolean equals(Object o)
        {
            if(o != null && o instanceof PixelsImpl)
            {
                PixelsImpl that = (PixelsImpl) o;
                // Both dimensions must match, so 800x600 and 600x800 are not equal.
                return this.width == that.width && this.height == that.height;
            }
            else
            {
               return false;
            }
        }//--equals----------------------------------------------------------------

        /**
         * @return the calculated hashcode */
        public int hashCode()
        {
            // Shifts bind tighter than ^, and ^ tighter than |, so each dimension folds its high
            // bits onto its low bits before the two are ORed. For 800x600 that is 800 | 600 = 888;
            // 600x800 gives the same hash but is not equal.
            long hct = (this.width >> 16 ^ this.width) |
                       (this.height >> 16 ^ this.height);

            // The cast keeps only the low 32 bits of the long.
            return (int) hct;
        }
    }//---class PixelsImpl-------------------------------------------------------

}//---AppDisplaySize--------------------------------------------------------------
