/*
 * Lets code ask whether a named diagnostic category is switched on and, if so, print a line to
 * standard error. enabled() decides and trace() writes, so callers check first; no state is kept
 * between calls.
 */
package com.pelvaro.wi.util;

import java.util.Arrays;

/**
 * Diagnostic trace, off by default. Categories are turned on through the system property
 * <code>wi.trace</code>, a comma-separated list of category names, for example
 * <code>-Dwi.trace=Launch</code>. The property is read on each call, so it may be set while the
 * program runs.
 */
public final class Trace
{
    /** The system property listing the enabled categories. */
    private static final String PROPERTY = "wi.trace";

    private Trace()
    {
    }

    /**
     * @param category the trace category, such as "Launch"
     * @return true if the category is listed in the <code>wi.trace</code> property
     */
    public static boolean enabled(String category)
    {
        String categories = System.getProperty(PROPERTY);
        // Spaces at the ends and around commas are dropped, so " Http , Launch " yields Http and
        // Launch. Matching is exact and case-sensitive, so "launch" does not enable Launch.
        return categories != null && Arrays.asList(categories.trim().split("\\s*,\\s*")).contains(category);
    }

    /**
     * Writes the source class name, the message and the throwable to standard error.
     *
     * @param source  the class that traces
     * @param message the message
     * @param thrown  the throwable that prompted the trace
     */
    public static void trace(Class source, String message, Throwable thrown)
    {
        System.err.println(source.getName() + ": " + message + thrown);
    }
}
