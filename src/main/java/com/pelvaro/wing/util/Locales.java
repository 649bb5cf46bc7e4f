/*
 * Builds a compact text tag for a Locale, using a chosen separator and leaving out the empty
 * parts.
 */
package com.pelvaro.wing.util;

import java.util.Locale;

/**
 * Locale helpers.
 */
public final class Locales
{
    private Locales()
    {
    }

    /**
     * Writes the language, country and variant of the locale that are present, joined by the
     * separator. <code>Locale.US</code> with '-' gives "en-US", and <code>Locale.ENGLISH</code>
     * gives "en".
     *
     * @param locale    the locale, or null
     * @param separator the character between the parts
     * @return the locale's text, or null for a null locale
     */
    public static String toString(Locale locale, char separator)
    {
        if (locale == null)
        {
            return null;
        }

        String[] parts = { locale.getLanguage(), locale.getCountry(), locale.getVariant() };
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < parts.length; i++)
        {
            // Empty parts are skipped entirely, so a locale with language de and variant POSIX but
            // no country gives "de-POSIX", not "de--POSIX".
            if (parts[i].length() > 0)
            {
                // The separator goes only between parts that are present, never at the start; a
                // locale with all three parts empty yields an empty string.
                if (sb.length() > 0)
                {
                    sb.append(separator);
                }
                sb.append(parts[i]);
            }
        }
        return sb.toString();
    }
}
