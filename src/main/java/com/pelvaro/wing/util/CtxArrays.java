/*
 * Null-tolerant element-wise equality for byte and object arrays, delegating to java.util.Arrays.
 * In the object version, nested arrays are compared by identity, not by content.
 */
package com.pelvaro.wing.util;

import java.util.Arrays;

/**
 * Array comparisons used by the icon and file type classes.
 */
public final class CtxArrays
{
    private CtxArrays()
    {
    }

    /**
     * Compares two byte arrays element by element. Two nulls are equal.
     */
    public static boolean equals(byte[] a, byte[] b)
    {
        return Arrays.equals(a, b);
    }

    /**
     * Compares two object arrays element by element with equals(). Two nulls are equal, and so
     * are two null elements.
     */
    public static boolean equals(Object[] a, Object[] b)
    {
        return Arrays.equals(a, b);
    }
}
