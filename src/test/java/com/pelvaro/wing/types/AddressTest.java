/*
 * Checks parsing, validation, formatting and equality for ServiceAddress and IPv4Address, type
 * detection by AddressType and Address, and ServiceAddressTicket.
 */
package com.pelvaro.wing.types;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Parsing and formatting addresses.
 */
class AddressTest
{
    @Test
    void serviceAddressParsesAndFormatsHostAndPort()
    {
        // The port may be given as text and is parsed. getAddress and toICAAddress give host:port,
        // while toString gives host(port).
        ServiceAddress address = new ServiceAddress("srv", "8080");
        assertEquals("srv:8080", address.getAddress());
        assertEquals("srv:8080", address.toICAAddress());
        assertEquals("srv(8080)", address.toString());
        // Equality and hashing ignore the host's case, but an address without a port differs from
        // srv:8080.
        assertEquals(new ServiceAddress("SRV", 8080), address);
        assertEquals(new ServiceAddress("SRV", 8080).hashCode(), address.hashCode());
        assertNotEquals(new ServiceAddress("srv"), address);

        // A port-only address with PORT_UNSPECIFIED is the wildcard: its missing host prints as *
        // or <*>, and it equals an address made from a null host.
        ServiceAddress wildcard = new ServiceAddress(ServiceAddress.PORT_UNSPECIFIED);
        assertEquals("*", wildcard.getAddress());
        assertEquals("<*>(*)", wildcard.toString());
        assertEquals(new ServiceAddress((String) null), wildcard);
        assertNotEquals(wildcard, new ServiceAddress("srv"));
        assertEquals("10.0.0.1", new ServiceAddress(new IPv4Address("10.0.0.1")).getAddress());
    }

    @Test
    void serviceAddressRefusesEmptyHostsAndBadPorts()
    {
        assertThrows(IllegalArgumentException.class, () -> new ServiceAddress(""));
        // Ports above 65535 or below 0 are refused, as is port text that is null or not all
        // digits; 65535 itself is accepted.
        assertThrows(IllegalArgumentException.class, () -> new ServiceAddress("srv", 65536));
        assertThrows(IllegalArgumentException.class, () -> new ServiceAddress("srv", -1));
        assertThrows(IllegalArgumentException.class, () -> new ServiceAddress("srv", "80a"));
        assertThrows(IllegalArgumentException.class, () -> new ServiceAddress("srv", (String) null));
        assertEquals(65535, new ServiceAddress("srv", 65535).getPort());
    }

    @Test
    void ipv4AddressParsesFourOctetsAndMasks()
    {
        IPv4Address address = new IPv4Address("192.168.200.17");
        assertEquals("192.168.200.17", address.toString());
        // Masking ANDs each octet: 200 AND 240 is 192 and 17 AND 0 is 0, which gives
        // 192.168.192.0.
        assertEquals(new IPv4Address("192.168.192.0"), address.mask(new IPv4Address("255.255.240.0")));

        // Only exactly four dot-separated decimal octets from 0 to 255 are accepted. Each of these
        // strings breaks that rule in one way.
        String[] refused = { "1.2.3.4.5", "1.2.3.4.", "1..2.3", ".1.2.3", "1.2.3.256", "1.2.3.-1", "1.2.3", "a.b.c.d", "" };
        for (int i = 0; i < refused.length; i++)
        {
            String text = refused[i];
            // The text doubles as the failure message so a failing case names itself. The lambda
            // captures text because the loop counter is not effectively final.
            assertThrows(IllegalArgumentException.class, () -> new IPv4Address(text), text);
        }
        assertThrows(IllegalArgumentException.class, () -> new IPv4Address(null));
    }

    @Test
    void addressTypeIsDetectedFromTheText()
    {
        // Dotted numbers are IPv4, colon forms are IPv6 with a %-suffix allowed, and other
        // host-like text, even all digits, is DNS. Text that fits none of these, or null, gives
        // null.
        assertSame(AddressType.IPv4, AddressType.detect("10.0.0.1"));
        assertSame(AddressType.IPv6, AddressType.detect("2001:DB8::55"));
        assertSame(AddressType.IPv6, AddressType.detect("::1"));
        assertSame(AddressType.IPv6, AddressType.detect("fe80::1%2"));
        assertSame(AddressType.DNS, AddressType.detect("host-1.example.com"));
        assertSame(AddressType.DNS, AddressType.detect("1234"));
        assertSame(AddressType.DNS, AddressType.detect("ab.cd"));
        assertNull(AddressType.detect("a:-"));
        assertNull(AddressType.detect(null));

        // Address detects its type unless one is given, and a given type wins. fromString matches
        // the constant's spelling exactly, case included.
        assertSame(AddressType.IPv4, new Address("10.0.0.1").getType());
        assertSame(AddressType.DNS, new Address("10.0.0.1", AddressType.DNS).getType());
        assertThrows(IllegalArgumentException.class, () -> new Address(null));
        assertSame(AddressType.IPv6, AddressType.fromString("IPv6"));
        assertNull(AddressType.fromString("ipv6"));
    }

    @Test
    void ticketStandsForItsLocation()
    {
        // A ticket formats as its own text, compares case-sensitively, and two null tickets are
        // equal.
        ServiceLocation ticket = new ServiceAddressTicket("TKT-1");
        assertEquals("TKT-1", ticket.toICAAddress());
        assertEquals("TKT-1", ticket.toString());
        assertEquals(new ServiceAddressTicket("TKT-1"), ticket);
        assertNotEquals(new ServiceAddressTicket("tkt-1"), ticket);
        assertEquals(new ServiceAddressTicket(null), new ServiceAddressTicket(null));
        assertNotEquals(new ServiceAddressTicket(null), ticket);
    }
}
