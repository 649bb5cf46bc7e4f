package com.pelvaro.wing.types;

/**
 * Enumerates the allowable encryption types for encryption of connections
 * over a network.
 */
public final class EncryptionLevel {
    /* ---------------------------- Core Data -------------------------- */

    /** Text form of the encryption type
     *  names (like "RC5-128") */
    private String name = null;

    /**
     * Private constructor.
     *
     * @param name encryption name
     */
    private EncryptionLevel(String name)
    {
        // Private, so the five constants are the only instances. equals() is not overridden, so
        // levels are compared by reference.
        this.name = name;
    }

    /* ------------------------------- Constants --------------------------- */

    /** Denotes basic encryption. */
    public final static EncryptionLevel BASIC       = new EncryptionLevel("Basic");

    /** Denotes RC5 encryption for login only. */
    public final static EncryptionLevel RC5_LOGIN   = new EncryptionLevel("RC5-login");

    /** Denotes RC5 (40-bit) encryption. */
    public final static EncryptionLevel RC5_40      = new EncryptionLevel("RC5-40");

    /** Denotes RC5 (56-bit) encryption. */
    public final static EncryptionLevel RC5_56      = new EncryptionLevel("RC5-56");

    /** Denotes RC5 (128-bit) encryption */
    public final static EncryptionLevel RC5_128     = new EncryptionLevel("RC5-128");

    /**
     * Generates a string form of this encryption level.
     *
     * @return a text form of this encryption level
     *
     * @see #BASIC
     * @see #RC5_LOGIN
     * @see #RC5_128
     * @see #RC5_56
     * @see #RC5_40
     */
    public String toString()
    {
        // Returns text such as "RC5-login" or "RC5-128". This class has no method that parses it
        // back.
        return this.name;
    }
}
