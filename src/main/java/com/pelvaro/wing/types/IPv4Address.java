/*
 * Holds an IPv4 address packed into one int, with the first octet in the top byte. It is parsed
 * from dotted text, can be ANDed with a mask, and prints back as dotted decimal. Equality and the
 * hash both use the packed value.
 */
package com.pelvaro.wing.types;

import com.pelvaro.wing.util.Strings;

public class IPv4Address 
{
    private int bitwiseAddress;
    
    /**
     * Private, so only mask builds an address straight from a packed value.
     */
    private IPv4Address(int bitwiseAddress)
    {
        this.bitwiseAddress = bitwiseAddress;        
    }
    
    public IPv4Address(String textRepresentation)
    {
        if (textRepresentation == null) {
            throw new IllegalArgumentException("Invalid IPv4 address");
        }
        
        String octetStrings [] = Strings.split(textRepresentation, '.');
        // Exactly four dot-separated parts are required.
        if (octetStrings.length != 4) {
            throw new IllegalArgumentException("Invalid IPv4 address");
        }

        int octetValues [] = new int[4];
        for (int i = 0; i < octetStrings.length; ++i) {
            try {
                // Each part must parse as a decimal integer from 0 to 255. Any failure raises the
                // same IllegalArgumentException.
                octetValues[i] = Integer.parseInt(octetStrings[i]);
                if (octetValues[i] < 0 || octetValues[i] > 255) {
                    throw new IllegalArgumentException("Invalid IPv4 address");
                }
            } catch (NumberFormatException ex) {
                throw new IllegalArgumentException("Invalid IPv4 address");
            }
        }
        
        bitwiseAddress = 
            (octetValues[0] << 24) |
            (octetValues[1] << 16) |
            (octetValues[2] << 8) |
            octetValues[3];
    }  
    
    public IPv4Address mask(IPv4Address other)
    {
        return new IPv4Address(this.bitwiseAddress & other.bitwiseAddress);
    }
    
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // The & 0xFF removes the sign bits that >> copies in when the int is negative.
        sb.append((bitwiseAddress >> 24) & 0xFF);
        sb.append(".");
        sb.append((bitwiseAddress >> 16) & 0xFF);
        sb.append(".");        
        sb.append((bitwiseAddress >> 8) & 0xFF);
        sb.append(".");
        sb.append(bitwiseAddress & 0xFF);
        return sb.toString();
    }
    
    public boolean equals(Object o)
    {
        if (o == null || !(o instanceof IPv4Address)) {
            return false;
        }
        return bitwiseAddress == ((IPv4Address)o).bitwiseAddress;
    }
    
    public int hashCode()
    {
        return bitwiseAddress ^ 0x824F2A81;
    }
}
