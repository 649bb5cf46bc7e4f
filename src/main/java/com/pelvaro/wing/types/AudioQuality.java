package com.pelvaro.wing.types;

/**
 * Represents a setting for audio quality.
 */
public final class AudioQuality
{
    /**
     * The name of this audio quality value
     */
    private String name = null;

    /**
     * Private constructor
     * @param name the name of the audio quality
     */
    private AudioQuality(String name)
    {
        // Private, so HIGH, MEDIUM, LOW and OFF are the only instances.
        this.name = name;
    }

    /* ------------------------------- Constants --------------------------- */

    /** Denotes high audio quality */
    public final static AudioQuality HIGH   = new AudioQuality("AudioHigh");
    /** Denotes medium audio quality */
    public final static AudioQuality MEDIUM = new AudioQuality("AudioMedium");
    /** Denotes low audio quality */
    public final static AudioQuality LOW    = new AudioQuality("AudioLow");
    /** Denotes that audio should be disabled */
    public final static AudioQuality OFF    = new AudioQuality("AudioOff");

    /** Textual representation
     * @return a string representation of this AudioQuality */
    public String toString()
    {
        // Returns the prefixed form such as "AudioHigh", which fromString() accepts back.
        return name;
    }

    /**
     * Converts a string to an enumeration value.
     *
     * @param name the string to convert
     * @return the audio-quality value, or null if unrecognised
     */
    public final static AudioQuality fromString(String name)
    {
        // Exact, case-sensitive match including the "Audio" prefix, so "High", "audiohigh" and
        // null all give null.
        if (HIGH.toString().equals(name))
        {
            return HIGH;
        }
        else if (MEDIUM.toString().equals(name))
        {
            return MEDIUM;
        }
        else if (LOW.toString().equals(name))
        {
            return LOW;
        }
        else if (OFF.toString().equals(name))
        {
            return OFF;
        }
        else
        {
            return null;
        }
    }
}
