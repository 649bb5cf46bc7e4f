/*
 * Wraps a message text so loggers and exceptions can carry it as an object; toString() returns the
 * text unchanged, null included.
 */
package com.pelvaro.wing.util;

/**
 * A message text that can be passed to a logger or carried by an exception.
 */
public class LocalizableString
{
    private String text;

    /**
     * @param text the message text
     */
    public LocalizableString(String text)
    {
        this.text = text;
    }

    /**
     * @return the message text
     */
    public String toString()
    {
        return text;
    }
}
