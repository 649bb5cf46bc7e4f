package com.pelvaro.wing.types;

/**
 * Enumerates the different types of bandwidth profile.
 */
public final class BandwidthProfile {
    /* -------------------------- Profile Values ------------------------- */

    /** Represents a high-bandwidth environment where much data can be
     * transmitted in a timely fashion.
     */
    public final static BandwidthProfile HIGH =
        new BandwidthProfile("High");

    /** Represents a medium-to-high-bandwidth environment.
     */
    public final static BandwidthProfile MED_HIGH =
        new BandwidthProfile("MedHigh");

    /** Represents a medium-bandwidth environment where considered amount of
     * data may be transmitted in a timely manner.
     */
    public final static BandwidthProfile MEDIUM =
        new BandwidthProfile("Med");

    /** Represents a narrow-band environment where only very limited amounts
     * of data may be transmitted in a timely fashion.
     */
    public final static BandwidthProfile LOW =
        new BandwidthProfile("Low");

    /* --------------------------- Core Data -------------------------- */

    /**
     * Name string description.
     */
    private String name = null;

    /**
     * Private constructor.
     *
     * @param name name of profile
     */
    private BandwidthProfile(String name)
    {
        // Private, so the four constants are the only instances and can be compared by reference.
        this.name = name;
    }

    /* ------------------------- Conversions -------------------------- */

    /** String representation
     * @return a string representation of this bandwidth profile
     */
    public String toString()
    {
        // Returns the short text ("High", "MedHigh", "Med" or "Low"), which fromString() reads
        // back.
        return this.name;
    }

    /**
     * Converts a String to an enumeration value.
     *
     * @param inputName the string to convert
     * @return the bandwidth profile value, or null if unrecognised
     */
    public static BandwidthProfile fromString(String inputName)
    {
        // Exact, case-sensitive match on the short text. MEDIUM is "Med", so "Medium", "high" and
        // null all give null.
        if (HIGH.toString().equals(inputName))
        {
            return HIGH;
        }
        else if (MED_HIGH.toString().equals(inputName))
        {
            return MED_HIGH;
        }
        else if (MEDIUM.toString().equals(inputName))
        {
            return MEDIUM;
        }
        else if (LOW.toString().equals(inputName))
        {
            return LOW;
        }
        else
        {
            return null;
        }
    }
}
