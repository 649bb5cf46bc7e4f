package com.pelvaro.wing.types;

/**
 * Enumerates the allowable cipher suites for encryption of connections over a
 * network.
 */
public final class CipherSuite {
    /* ---------------------------- Core Data -------------------------- */

    /**
     * Verbose string form of the cipher suite, for example
     * <i>"Commercial cipher suite"</i>.<br>
     */
    private String cipher = null;

    /**
     * Private constructor.
     *
     * @param cipher the cipher suite's description
     */
    private CipherSuite(String cipher)
    {
        // Private, so GOV and COM are the only instances.
        this.cipher = cipher;
    }//--CipherSuite().

    /* ----------------------------- Suites ---------------------------- */

    /** Denotes the Government cipher suite */
    public final static CipherSuite GOV = new CipherSuite("Government cipher suite");

    /** Denotes the Commercial cipher suite */
    public final static CipherSuite COM = new CipherSuite("Commercial cipher suite");

    /* --------------------------- Conversions ------------------------- */

    /**
     * Generates a textual description of this cipher suite.
     *
     * @return text form of cipher suite
     */
    public String toString()
    {
        // Returns the long description, such as "Commercial cipher suite", not a short code. This
        // class offers no parser for it.
        return this.cipher;
    }//--toString().
}
