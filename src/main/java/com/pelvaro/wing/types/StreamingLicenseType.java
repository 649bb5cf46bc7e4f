/*
 * Four streaming license types, each named by a lowercase, hyphenated string. fromString maps a
 * name back to its constant.
 */
package com.pelvaro.wing.types;

public final class StreamingLicenseType {
    private String type = null;

    private StreamingLicenseType(String type) {
        this.type = type;
    }

    public String toString() {
        return type;
    }

    /**
     * Unlike KeyPassthroughOption.fromString, this match is case-sensitive: "online" gives ONLINE,
     * but "Online", null or an unknown name gives null.
     */
    public static StreamingLicenseType fromString(String type) {
        if (ONLINE.toString().equals(type)) {
            return ONLINE;
        } else if (ONLINE_STREAMING.toString().equals(type)) {
            return ONLINE_STREAMING;
        } else if (OFFLINE.toString().equals(type)) {
            return OFFLINE;
        } else if (OFFLINE_STREAMING.toString().equals(type)) {
            return OFFLINE_STREAMING;
        } else {
            return null;
        }
    }

    /**
     * toString returns exactly these strings, so fromString(x.toString()) returns x for each of
     * the four.
     */
    public final static StreamingLicenseType ONLINE = new StreamingLicenseType("online");
    public final static StreamingLicenseType ONLINE_STREAMING = new StreamingLicenseType(
            "online-streaming");
    public final static StreamingLicenseType OFFLINE = new StreamingLicenseType("offline");
    public final static StreamingLicenseType OFFLINE_STREAMING = new StreamingLicenseType(
            "offline-streaming");
}
