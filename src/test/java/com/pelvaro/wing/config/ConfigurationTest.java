/*
 * Checks the site configuration model: farms with their XML-service connections, the DMZ routing
 * policy, and the global defaults. One test assembles a whole configuration and reads it back. The
 * others probe single classes for their validation rules, how they format addresses, and their
 * value equality. Each test builds fresh objects.
 */
package com.pelvaro.wing.config;

import static org.junit.jupiter.api.Assertions.*;

import com.pelvaro.wing.types.ClientType;
import com.pelvaro.wing.types.MultiFarmAuthMode;
import com.pelvaro.wing.types.ServiceAddress;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Site configuration: farms, XML-service connections and gateway routes.
 */
class ConfigurationTest
{
    @Test
    void configurationHoldsFarmsConnectionsAndRoutes()
    {
        Configuration config = new Configuration();
        MPSFarmConfig farm = new MPSFarmConfig("Farm1");
        MPSConnectionConfig connection = new MPSConnectionConfig("xml1");
        farm.addConnection(connection);
        config.addMPSFarmConfig(farm);

        SGConnectionRoute gateway = new SGConnectionRoute("gw.example.com");
        // The route owns its STAGroup, so adding a URL to the returned group changes the route
        // itself.
        gateway.getTicketAuthorities().addSTAURL("http://sta1/scripts/ctxsta.dll");
        gateway.setInternalRoute(new SimpleConnectionRoute(true));
        config.getDMZRoutingPolicy().setDefault(gateway);

        assertEquals(Arrays.asList(farm), config.getMPSFarmConfigs());
        // A connection built from a host name alone gets port 80 and plain http.
        assertEquals("http://xml1:80", ((MPSConnectionConfig) farm.getConnections().get(0)).getFormattedAddress());
        assertSame(gateway, config.getDMZRoutingPolicy().evaluate("10.0.0.1"));
        // A gateway built without a port uses 443.
        assertEquals(443, gateway.getGatewayPort());
        // Routes compare by value, so a new internal route equals the one that was set.
        assertEquals(new SimpleConnectionRoute(true), gateway.getInternalRoute());

        GlobalConfiguration global = config.getGlobalConfig();
        // A new Configuration supplies global defaults: a 60000 ms timeout, DNS_PORT resolution,
        // ALL multi-farm authentication, and the client types ICA_30 then RDP.
        assertEquals(60000, global.getNetworkTimeoutMillis());
        assertSame(MPSAddressingType.DNS_PORT, global.getMPSAddressResolutionType());
        assertSame(MultiFarmAuthMode.ALL, global.getMultiFarmAuthenticationMode());
        assertArrayEquals(new ClientType[] { ClientType.ICA_30, ClientType.RDP }, global.getClientTypes());
        assertThrows(IllegalArgumentException.class, () -> config.setGlobalConfig(null));
    }

    @Test
    void farmNamesStayUnique()
    {
        Configuration config = new Configuration();
        MPSFarmConfig a = new MPSFarmConfig("A");
        config.setMPSFarmConfigs(Arrays.asList(a, new MPSFarmConfig("B")));

        // Farm names must be unique, whether a farm is added or a whole list is replaced. A list
        // holding anything other than MPSFarmConfig is refused, and so is a null farm.
        assertThrows(IllegalArgumentException.class, () -> config.addMPSFarmConfig(new MPSFarmConfig("A")));
        assertThrows(IllegalArgumentException.class,
                     () -> config.setMPSFarmConfigs(Arrays.asList(new MPSFarmConfig("C"), new MPSFarmConfig("C"))));
        assertThrows(IllegalArgumentException.class, () -> config.setMPSFarmConfigs(Arrays.asList("A")));
        assertThrows(IllegalArgumentException.class, () -> config.addMPSFarmConfig(null));
        // None of the refused calls changed anything: the list still holds A and B.
        assertEquals(2, config.getMPSFarmConfigs().size());

        // Names are compared with case.
        config.addMPSFarmConfig(new MPSFarmConfig("a"));
        // Names compare case-sensitively, so a joins A and B as a third farm.
        assertEquals(3, config.getMPSFarmConfigs().size());

        // The list from getMPSFarmConfigs() may be passed back.
        config.setMPSFarmConfigs(config.getMPSFarmConfigs());
        // Passing back the getter's own list must not trip the duplicate check against the farms
        // already held.
        assertEquals(3, config.getMPSFarmConfigs().size());
        assertThrows(IllegalArgumentException.class, () -> new MPSFarmConfig(""));
    }

    @Test
    void connectionPortZeroBecomes80AndPathsMustBeAbsolute()
    {
        // Port 0 is taken as unset and becomes 80.
        MPSConnectionConfig connection = new MPSConnectionConfig(new ServiceAddress("xml1", 0));
        assertEquals(new ServiceAddress("xml1", 80), connection.getAddress());

        connection.setPort(8080);
        // Each setter changes one half of the address, so the new host keeps port 8080.
        connection.setAddress("xml2");
        assertEquals(new ServiceAddress("xml2", 8080), connection.getAddress());

        // Paths must be non-empty and begin with a slash.
        assertThrows(IllegalArgumentException.class, () -> connection.setPNPath("scripts/wpnbr.dll"));
        assertThrows(IllegalArgumentException.class, () -> connection.setIntegratedPNPath(""));
        assertThrows(IllegalArgumentException.class, () -> connection.setAdminPath("admin"));
        // An address with a port but no host is refused, as are an empty host and a null
        // transport.
        assertThrows(IllegalArgumentException.class, () -> connection.setAddress(new ServiceAddress(80)));
        assertThrows(IllegalArgumentException.class, () -> connection.setAddress(""));
        assertThrows(IllegalArgumentException.class, () -> connection.setTransport(null));
        connection.setPNPath("/wpn");
        assertEquals("/wpn", connection.getPNPath());
    }

    @Test
    void connectionFormatsTheSslRelayAndComparesEveryField()
    {
        MPSConnectionConfig connection = new MPSConnectionConfig("xml1");
        connection.setTransport(XMLServiceTransport.SSL_RELAY);
        // With SSL_RELAY the text shows an ssl address on 443 and the http port 80 in brackets.
        // HTTPS keeps port 80.
        assertEquals("ssl://xml1:443 (http: 80)", connection.getFormattedAddress());
        connection.setTransport(XMLServiceTransport.HTTPS);
        assertEquals("https://xml1:80", connection.getFormattedAddress());

        MPSConnectionConfig copy = new MPSConnectionConfig(connection);
        // A copy is equal and hashes alike. Changing one flag breaks equality, so equals covers
        // that field too.
        assertEquals(connection, copy);
        assertEquals(connection.hashCode(), copy.hashCode());
        copy.setIntegratedAuthentication(true);
        assertNotEquals(connection, copy);
        assertNotEquals(connection, new MPSConnectionConfig("XML1"));
        assertEquals(new MPSConnectionConfig("xml1"), new MPSConnectionConfig(new ServiceAddress("XML1")));
    }

    @Test
    void gatewayRoutesCompareTheirTicketAuthoritiesInOrder()
    {
        SGConnectionRoute a = new SGConnectionRoute("gw");
        SGConnectionRoute b = new SGConnectionRoute("gw");
        a.getTicketAuthorities().addSTAURL("sta1");
        a.getTicketAuthorities().addSTAURL("sta2");
        b.getTicketAuthorities().addSTAURL("sta2");
        b.getTicketAuthorities().addSTAURL("sta1");
        // Ticket authorities compare in order, so the same two URLs added in the other order make
        // the routes unequal.
        assertNotEquals(a, b);

        // The STAGroup copy keeps a's order, so b then equals a. Setting session reliability on b
        // breaks equality again.
        b.setTicketAuthorities(new STAGroup(a.getTicketAuthorities()));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        b.setUseSessionReliability(true);
        assertNotEquals(a, b);

        assertThrows(IllegalArgumentException.class, () -> new SGConnectionRoute(""));
        assertThrows(IllegalArgumentException.class, () -> a.setTicketAuthorities(null));
        assertThrows(IllegalArgumentException.class, () -> a.getTicketAuthorities().addSTAURL(null));
    }

    @Test
    void clientTypesMustBeGivenWithoutGaps()
    {
        GlobalConfiguration global = new GlobalConfiguration();
        // Null arrays, empty arrays and arrays with a null entry are all refused, and the two
        // default types survive each failure.
        assertThrows(IllegalArgumentException.class, () -> global.setClientTypes(null));
        assertThrows(IllegalArgumentException.class, () -> global.setClientTypes(new ClientType[0]));
        assertThrows(IllegalArgumentException.class,
                     () -> global.setClientTypes(new ClientType[] { ClientType.RADE, null }));
        assertEquals(2, global.getClientTypes().length);
    }
}
