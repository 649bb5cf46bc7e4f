package com.pelvaro.wing.types;

/**
 * ClearTypeRemoting class
 *
 * Creates an object that will either use the client's default font
 * smoothing or turn off smoothing.
 */
public class ClearTypeRemoting
{
    /**
     * types of remoting
     */

    // default cleartype remoting
    public final static Integer FONT_SMOOTHING_CLIENT_DEFAULT        = new Integer(0);
    // no cleartype remoting
    public final static Integer FONT_SMOOTHING_NONE                  = new Integer(1);

    // Integer configuration value
    private Integer ctrConfig = null;

    /**
     * Creates a new smoothing scheme based upon ctrConfig integer value. Will be
     * either smoothing or none-smoothing; unrecognised values fall back to the
     * client default.
     *
     * @param ctrConfig integer denoting font smoothing value (0 - smoothing, 1 - none smoothing)
     */
    public ClearTypeRemoting(Integer ctrConfig)
    {
        // Any value other than 0 or 1, including null, falls back to the client default, so
        // ctrConfig is never null.
        if(!FONT_SMOOTHING_CLIENT_DEFAULT.equals(ctrConfig)
           && !FONT_SMOOTHING_NONE.equals(ctrConfig))
        {
          this.ctrConfig = FONT_SMOOTHING_CLIENT_DEFAULT;
        }
        else
        {
          this.ctrConfig = ctrConfig;
        }
    }

    /**
     * default constructor, which uses the client default font smoothing
     */
    public ClearTypeRemoting()
    {
        this.ctrConfig = FONT_SMOOTHING_CLIENT_DEFAULT;
    }

    /**
     * Factory method to transform a <tt>String</tt> to a <tt>ClearTypeRemoting</tt>
     *
     * @param strType the string to transform
     * @return the remoting strategy value, or null if unrecognised
     *
     * @see #FONT_SMOOTHING_CLIENT_DEFAULT
     * @see #FONT_SMOOTHING_NONE
     */
    public static ClearTypeRemoting fromString(String strType)
    {
       // Stricter than the constructor: only the exact text "0" or "1" is accepted. "01", " 1" and
       // null give null instead of the default.
       if(FONT_SMOOTHING_CLIENT_DEFAULT.toString().equals(strType)
           || FONT_SMOOTHING_NONE.toString().equals(strType))
       {
            // The text has already matched "0" or "1", so Integer.valueOf() cannot throw here.
            return new ClearTypeRemoting(Integer.valueOf(strType));
       }
       else
       {
            return null;
       }
    }//--fromString------------------------------------------------------------

    /**
     * Retrieves the <tt>String</tt> equivalent of an <tt>Integer</tt> value.
     *
     * @return a text form of this object
     */
    public String toString()
    {
        // Both constructors set ctrConfig to a non-null value, so this returns "0" or "1".
        return this.ctrConfig.toString();
    }//--toString--------------------------------------------------------------

}//----------------------------------------------------------------------------
