/*
 * Named multi-farm authentication modes ANY, PRIMARY and ALL. fromString maps text back to the
 * matching constant.
 */
package com.pelvaro.wing.types;

 /**
 * MultiFarmAuthMode enumeration values.
 */
public class MultiFarmAuthMode {
    private String name = null;

    public final static MultiFarmAuthMode ANY = new MultiFarmAuthMode("Any");
    public final static MultiFarmAuthMode PRIMARY = new MultiFarmAuthMode("Primary");
    public final static MultiFarmAuthMode ALL = new MultiFarmAuthMode("All");

    /**
     * The constructor is public, so other instances can exist. Since equals is not overridden,
     * they are equal to none of the three constants.
     */
    public MultiFarmAuthMode(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    /**
     * Case-insensitive. Null or unknown text returns null.
     */
    public static final MultiFarmAuthMode fromString(String name) {
        if (ANY.toString().equalsIgnoreCase(name)) {
            return ANY;
        } else if (PRIMARY.toString().equalsIgnoreCase(name)) {
            return PRIMARY;
        } else if (ALL.toString().equalsIgnoreCase(name)) {
            return ALL;
        } else {
            return null;
        }
    }
}
