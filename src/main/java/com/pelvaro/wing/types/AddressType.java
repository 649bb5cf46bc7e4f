package com.pelvaro.wing.types;

/**
 * An enumeration of the types of addressing supported.
 *
 * @see com.pelvaro.wing.types.Address
 */
public final class AddressType
{
    private String type = null;

    /**
     * Creates a new <tt>AddressType</tt>
     *
     * @param type  the address classification type, as a string
     */
    private AddressType(String type)
    {
        // Private, so DNS, IPv4 and IPv6 are the only instances and can be compared by reference.
        this.type = type;
    }

    /**
     * Translates to String
     * @return a text representation of this address type */
    public String toString()
    {
        return type;
    }

    /**
     * Enumerations of acceptable host-name address types
     */

    /** Denotes a domain name service (DNS) address. */
    public final static AddressType DNS = new AddressType("DNS");

    /** Denotes an IPv4 address such as "192.0.2.55". */
    public final static AddressType IPv4 = new AddressType("IPv4");

    /** Denotes an IPv6 address such as "2001:DB8::55" or
     *  "2001:DB8::44.45.46.47". */
    public final static AddressType IPv6 = new AddressType("IPv6");

    /**
     * Transforms a string to an <tt>AddressType</tt>
     *
     * @param type   the string to transform
     * @return the enumeration value, or null if unrecognised
     *
     * @see com.pelvaro.wing.types.AddressType#DNS
     * @see com.pelvaro.wing.types.AddressType#IPv4
     * @see com.pelvaro.wing.types.AddressType#IPv6
     */
    public static AddressType fromString(String type)
    {
        // Exact, case-sensitive match, so "ipv4" and null both give null.
        if (DNS.toString().equals(type))
        {
            return DNS;
        }
        else if (IPv4.toString().equals(type))
        {
            return IPv4;
        }
        else if (IPv6.toString().equals(type))
        {
            return IPv6;
        }
        else
        {
            return null;
        }
    }

    /**
     * Detects the address type of a host name.
     * <p>
     * IPv6 recognition is based on the presence of ':' or '%' characters
     * together with hexadecimal digits.
     *
     * @param name   the text to investigate
     * @return the address type, or null if unrecognised
     */
    public static AddressType detect(String name)
    {
        AddressType type = null;
        // A null name yields null rather than an exception.
        if (name != null)
        {
            boolean haveColon = false;
            boolean haveDigit = false;
            boolean haveHexLetter = false;
            boolean haveDot = false;
            boolean havePunct = false;

            for (int i = 0; i < name.length(); ++i)
            {
                char c = name.charAt(i);
                // '%' is counted with ':', so a zone suffix such as "fe80::1%2" can still be IPv6.
                if (c == ':' || c == '%')
                {
                    haveColon = true;
                }
                else if (c == '.')
                {
                    haveDot = true;
                }
                else if (Character.isDigit(c))
                {
                    haveDigit = true;
                }
                else if (('A' <= c && c <= 'F') || ('a' <= c && c <= 'f'))
                {
                    haveHexLetter = true;
                }
                else
                {
                    // Any other character counts as punctuation, including letters beyond 'f' and
                    // '-'. That rules out IPv4 and IPv6 but still allows DNS.
                    havePunct = true;
                }
            }

            // Checked first, so "::1" is IPv6 even though it has no letters.
            if (haveColon && (haveHexLetter || haveDigit) && !havePunct)
            {
                type = IPv6;
            }
            else if (haveDot && haveDigit && !haveHexLetter && !havePunct)
            {
                type = IPv4;
            }
            else if (!haveColon)
            {
                // Any colon-free text that is neither IPv6 nor IPv4 becomes DNS, including "1234"
                // and "host-1". Text with a colon that failed the IPv6 test stays null.
                type = DNS;
            }
        }
        return type;
    }
}
