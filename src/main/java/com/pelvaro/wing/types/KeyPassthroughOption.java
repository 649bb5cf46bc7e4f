/*
 * Three key passthrough options, each named by a string. The private constructor makes LOCAL,
 * REMOTE and FULL_SCREEN_ONLY the only instances, so they can be compared with ==.
 */
package com.pelvaro.wing.types;

 /**
 * KeyPassthroughOption enumeration values.
 */
public final class KeyPassthroughOption {
    private String name = null;

    public final static KeyPassthroughOption LOCAL = new KeyPassthroughOption("Local");
    public final static KeyPassthroughOption REMOTE = new KeyPassthroughOption("Remote");
    public final static KeyPassthroughOption FULL_SCREEN_ONLY = new KeyPassthroughOption("FullScreenOnly");

    private KeyPassthroughOption(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }

    /**
     * The name is matched without regard to case, so "fullscreenonly" gives FULL_SCREEN_ONLY. A
     * null or unknown name returns null.
     */
    public static final KeyPassthroughOption fromString(String name) {
        if (LOCAL.toString().equalsIgnoreCase(name)) {
            return LOCAL;
        } else if (REMOTE.toString().equalsIgnoreCase(name)) {
            return REMOTE;
        } else if (FULL_SCREEN_ONLY.toString().equalsIgnoreCase(name)) {
            return FULL_SCREEN_ONLY;
        } else {
            return null;
        }
    }
}
