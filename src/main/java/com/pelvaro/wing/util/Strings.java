/*
 * Null-safe string equality, and a literal single-character split that, unlike String.split,
 * neither treats the separator as a regex nor drops trailing empty fields.
 */
package com.pelvaro.wing.util;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers shared by the address and configuration classes.
 */
public final class Strings
{
    private Strings()
    {
    }

    /**
     * Compares two strings, either of which may be null. Two nulls are equal.
     *
     * @param a the first string
     * @param b the second string
     * @return true if both are null or both hold the same characters
     */
    public static boolean equals(String a, String b)
    {
        return (a == null) ? (b == null) : a.equals(b);
    }

    /**
     * Splits the text at every occurrence of the separator, keeping empty fields. For example
     * "1..2" gives three fields, the second one empty.
     *
     * @param text      the text to split
     * @param separator the character between fields
     * @return the fields, at least one
     */
    public static String[] split(String text, char separator)
    {
        List fields = new ArrayList();
        int start = 0;
        // Tracing "1..2" with '.': i = 1 adds "1", i = 2 adds "", then no separator remains and
        // "2" is added after the loop. "a." gives "a" and "".
        for (int i = text.indexOf(separator); i >= 0; i = text.indexOf(separator, start))
        {
            fields.add(text.substring(start, i));
            start = i + 1;
        }
        fields.add(text.substring(start));
        return (String[]) fields.toArray(new String[fields.size()]);
    }
}
