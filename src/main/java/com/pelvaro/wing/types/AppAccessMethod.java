package com.pelvaro.wing.types;

/**
 * Application access methods denote different models of operation by
 * which a client can access published applications.
 * For example, streaming-access implies that the client asks for a
 * given application to be streamed to the workstation, while
 * remote access implies running the application on a server and
 * communicating visual and audio feedback to the client.
 */
public final class AppAccessMethod
{
    /**
     * Textual representation of the mode of access
     */
    private String name = null;

    /**
     * Private constructor
     * @param name the string to set
     */
    private AppAccessMethod(String name)
    {
        // Private, so STREAMING and REMOTE are the only instances.
        this.name = name;
    }

    /** Text representation
     * @return the access method as a string */
    public String toString()
    {
        // Returns "Streaming" or "Remote", which fromString() accepts back.
        return name;
    }

    /* --------------------------- Constants ---------------------------- */

    /** Denotes that applications should be streamed to client workstations */
    public final static AppAccessMethod STREAMING
        = new AppAccessMethod("Streaming");

    /** Denotes that applications should be remoted from a server to client
     * workstations. */
    public final static AppAccessMethod REMOTE
        = new AppAccessMethod("Remote");

    /**
     * Transforms a plain string to an <tt>AppAccessMethod</tt>, ignoring case
     *
     * @param name the text of the application access method
     * @return the application access method value, or null if unrecognised
     */
    public final static AppAccessMethod fromString(String name)
    {
        // equalsIgnoreCase() lets "streaming" and "REMOTE" both match. Null matches nothing and
        // gives null.
        if (STREAMING.toString().equalsIgnoreCase(name))
        {
            return STREAMING;
        }
        else if (REMOTE.toString().equalsIgnoreCase(name))
        {
            return REMOTE;
        }
        else
        {
            return null;
        }
    }
}
