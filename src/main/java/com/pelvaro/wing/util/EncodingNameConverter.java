/*
 * Checks a launch file's encoding name against the charsets the running JVM supports, then either
 * returns it unchanged for Java use or maps it to its canonical IANA name. Both paths go through
 * charset(), so an unknown, malformed or null name always ends in UnsupportedEncodingException.
 */
package com.pelvaro.wing.util;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Converts the encoding names used in a launch file's <code>InputEncoding</code> value, which are
 * Java's own names such as <code>ISO8859_1</code>, <code>UTF8</code> or <code>SJIS</code>.
 */
public final class EncodingNameConverter
{
    private EncodingNameConverter()
    {
    }

    /**
     * Answers the name to encode with in Java: the launch file's own name, once Java is known to
     * support it.
     *
     * @param icaEncoding the launch file's encoding name
     * @return the Java encoding name
     * @throws UnsupportedEncodingException if Java does not know the name, or it is null
     */
    public static String ICAtoJava(String icaEncoding)
        throws UnsupportedEncodingException
    {
        // Called only to validate; the name returned is the caller's own, so "UTF8" stays "UTF8"
        // rather than becoming "UTF-8".
        charset(icaEncoding);
        return icaEncoding;
    }

    /**
     * Answers the IANA (MIME) charset name: <code>ISO8859_1</code> gives <code>ISO-8859-1</code>
     * and <code>UTF8</code> gives <code>UTF-8</code>.
     *
     * @param icaEncoding the launch file's encoding name
     * @return the IANA charset name
     * @throws UnsupportedEncodingException if Java does not know the name, or it is null
     */
    public static String ICAtoIANA(String icaEncoding)
        throws UnsupportedEncodingException
    {
        return charset(icaEncoding).name();
    }

    private static Charset charset(String icaEncoding)
        throws UnsupportedEncodingException
    {
        try
        {
            // forName accepts aliases, which is how "ISO8859_1" resolves and name() then gives
            // "ISO-8859-1". A well-formed but unknown name throws UnsupportedCharsetException,
            // which is also an IllegalArgumentException.
            return Charset.forName(icaEncoding);
        }
        catch (IllegalArgumentException e)
        {
            // Also thrown for a null name, and as IllegalCharsetNameException for a malformed one.
            throw new UnsupportedEncodingException("Unsupported encoding: " + icaEncoding);
        }
    }
}
