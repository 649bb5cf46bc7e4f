package com.pelvaro.wing.types;

/**
 * Represents a DNS or IPv4/IPv6 address
 *
 * @see com.pelvaro.wing.types.AddressType
 */
public class Address
{
    /* ----------------------------- Core Data ----------------------------- */

    /**
     * String address representation
     */
    private String addr = null;

    /**
     * Address type
     */
    private AddressType type = null;

    /* ---------------------------- Constructors --------------------------- */

    /**
     * Creates a new address from an address string.
     *
     * @param addr the address string
     * @throws IllegalArgumentException the address was null
     * @see com.pelvaro.wing.types.AddressType#detect(String)
     */
    public Address(String addr)
    {
        // Null is rejected up front, so toString() never returns null.
        if (addr == null)
        {
            throw new IllegalArgumentException("address must be non-null");
        }
        else
        {
            this.addr = addr;
            // detect() returns null for text it cannot classify, such as "a:-" (a colon plus other
            // punctuation), so getType() may be null here.
            this.type = AddressType.detect(addr);
        }
    }

    /**
     * Creates a new address from an address string with a known classification.
     *
     * @param addr the address string
     * @param type the address classification
     * @throws IllegalArgumentException the address was null
     */
    public Address(String addr, AddressType type)
    {
        if (addr == null)
        {
            throw new IllegalArgumentException("address must be non-null");
        }
        else
        {
            this.addr = addr;
            // The given type is stored without checking it against addr, and it may be null.
            this.type = type;
        }
    }

    /**
     * Gets the address type
     * @return the address type
     */
    public AddressType getType()
    {
        return type;
    }

    /**
     * String representation
     * @return a string representation of this Address
     */
    public String toString()
    {
        return this.addr;
    }
}
