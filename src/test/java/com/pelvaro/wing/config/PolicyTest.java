/*
 * Checks three address-driven lookups: the connection routing policy, the client proxy policy and
 * the address translation map. Each one runs its rules in the order they were appended, uses the
 * first that matches, and otherwise falls back to a default or to the input. The condition tests
 * cover mask and prefix matching, including IPv6, null and host-name input.
 */
package com.pelvaro.wing.config;

import static org.junit.jupiter.api.Assertions.*;

import com.pelvaro.wing.types.AutoConfigProxySpecification;
import com.pelvaro.wing.types.DirectProxySpecification;
import com.pelvaro.wing.types.IPv4Address;
import com.pelvaro.wing.types.ProxySpecification;
import com.pelvaro.wing.types.ProxyType;
import com.pelvaro.wing.types.ServiceAddress;
import com.pelvaro.wing.types.SimpleProxySpecification;

import java.net.InetAddress;

import org.junit.jupiter.api.Test;

/**
 * Routing, client proxies and address translation for an address.
 */
class PolicyTest
{
    /**
     * Builds a rule through its setters, the only way ConnectionRoutingRule is filled in here.
     */
    private static ConnectionRoutingRule route(AddressCondition condition, ConnectionRoute result)
    {
        ConnectionRoutingRule rule = new ConnectionRoutingRule();
        rule.setCondition(condition);
        rule.setResult(result);
        return rule;
    }

    @Test
    void routingTakesTheFirstMatchingRuleElseTheDefault()
    {
        ConnectionRoute internal = new SimpleConnectionRoute(true);
        ConnectionRoute gateway = new SGConnectionRoute("gw");
        ConnectionRoutingPolicy policy = new ConnectionRoutingPolicy();
        // Rules run in append order, so the narrower mask rule must come first, or the broad 10.
        // prefix rule would catch every 10.x address.
        policy.appendRule(route(new AddressMaskCondition(new IPv4Address("10.1.0.0"), new IPv4Address("255.255.0.0")),
                                internal));
        policy.appendRule(route(new AddressPrefixCondition("10."), gateway));

        assertSame(internal, policy.evaluate("10.1.2.3"));
        assertSame(gateway, policy.evaluate("10.2.2.3"));
        // An address that matches nothing, and even a null address, gets the default, which equals
        // SimpleConnectionRoute(false).
        assertEquals(new SimpleConnectionRoute(false), policy.evaluate("192.0.2.1"));
        assertEquals(new SimpleConnectionRoute(false), policy.evaluate(null));
        assertThrows(IllegalArgumentException.class, () -> policy.appendRule(null));
        assertThrows(IllegalArgumentException.class, () -> policy.setDefault(null));
    }

    @Test
    void maskConditionsMatchInBothForms() throws Exception
    {
        AddressCondition wing = new AddressMaskCondition(new IPv4Address("192.168.4.0"), new IPv4Address("255.255.252.0"));
        assertTrue(wing.test("192.168.7.255"));
        assertFalse(wing.test("192.168.8.1"));
        assertFalse(wing.test("host.example.com"));
        assertEquals("192.168.4.0/255.255.252.0", wing.toString());

        // Built from InetAddress values, the condition behaves the same and also refuses an IPv6
        // address and null.
        AddressCondition java = new AddressMaskCondition(InetAddress.getByName("192.168.4.0"),
                                                         InetAddress.getByName("255.255.252.0"));
        assertTrue(java.test("192.168.7.255"));
        assertFalse(java.test("192.168.8.1"));
        assertFalse(java.test("::1"));
        assertFalse(java.test(null));

        // An IPv6 network works the same way, and an IPv4 address never matches it.
        AddressCondition v6 = new AddressMaskCondition(InetAddress.getByName("fe80::"), InetAddress.getByName("ffff::"));
        assertTrue(v6.test("fe80::1"));
        assertFalse(v6.test("192.168.7.255"));

        // The network and the mask must be of the same family.
        assertThrows(IllegalArgumentException.class,
                     () -> new AddressMaskCondition(InetAddress.getByName("fe80::"), InetAddress.getByName("255.0.0.0")));
        assertEquals(wing, new AddressMaskCondition(new IPv4Address("192.168.4.0"), new IPv4Address("255.255.252.0")));
    }

    @Test
    void prefixConditionIgnoresCase()
    {
        // The prefix is compared at the start only, with case ignored. An empty prefix matches
        // anything, and equality and hashing ignore case too.
        AddressCondition prefix = new AddressPrefixCondition("Intra.");
        assertTrue(prefix.test("INTRA.example.com"));
        assertFalse(prefix.test("www.intra.example.com"));
        assertFalse(prefix.test(null));
        assertTrue(new AddressPrefixCondition("").test("anything"));
        assertEquals(prefix, new AddressPrefixCondition("intra."));
        assertEquals(prefix.hashCode(), new AddressPrefixCondition("intra.").hashCode());
    }

    @Test
    void clientProxyIsTheFirstMatchingRulesElseTheDefault()
    {
        ProxySpecification socks = new DirectProxySpecification(ProxyType.SOCKS, new ServiceAddress("proxy", 1080));
        ProxySpecification script = new AutoConfigProxySpecification("http://wpad/proxy.pac");
        ClientProxyPolicy policy = new ClientProxyPolicy();
        // A rule made with no arguments, and a null pushed straight into the list, are passed over
        // without error.
        policy.appendRule(new ClientProxyRule());
        policy.appendRule(new ClientProxyRule(new AddressPrefixCondition("10."), socks));
        policy.appendRule(new ClientProxyRule(new AddressPrefixCondition("10.1."), script));
        policy.getRules().add(null);

        assertSame(socks, policy.evaluate("10.1.1.1"));
        // The built-in default is an AUTO SimpleProxySpecification.
        assertEquals(new SimpleProxySpecification(ProxyType.AUTO), policy.evaluate("192.0.2.1"));

        policy.setDefault(new SimpleProxySpecification(ProxyType.NONE));
        assertSame(ProxyType.NONE, policy.evaluate("192.0.2.1").getType());
        assertSame(ProxyType.SCRIPT, script.getType());
        // A direct proxy prints as its type followed by the host(port) form of its address.
        assertEquals("SOCKS(proxy(1080))", socks.toString());
        assertThrows(IllegalArgumentException.class, () -> policy.setDefault(null));
        // SOCKS is refused for a simple specification, and AUTO is refused for a direct one.
        assertThrows(IllegalArgumentException.class, () -> new SimpleProxySpecification(ProxyType.SOCKS));
        assertThrows(IllegalArgumentException.class, () -> new DirectProxySpecification(ProxyType.AUTO, new ServiceAddress(80)));
    }

    @Test
    void translationAppliesTheFirstMatchingRule()
    {
        AddressTranslationMap map = new AddressTranslationMap();
        // The first rule matches srv1 on 1494 exactly. The second matches host SRV2 on any port,
        // ignoring case, and gives only a host. The third matches any host on 2598 and gives only
        // a port.
        map.appendRule(new AddressTranslationRule(new ServiceAddress("srv1", 1494), new ServiceAddress("ext1.example.com", 443)));
        map.appendRule(new AddressTranslationRule(new ServiceAddress("SRV2"), new ServiceAddress("ext2.example.com")));
        map.appendRule(new AddressTranslationRule(new ServiceAddress(2598), new ServiceAddress(443)));

        // The default port stands in for a missing one when matching.
        assertEquals(new ServiceAddress("ext1.example.com", 443), map.evaluate(new ServiceAddress("srv1"), 1494));
        // Parts a target leaves out come from the caller: srv2 keeps port 1494, and srv3 keeps its
        // host while taking 443.
        assertEquals(new ServiceAddress("ext2.example.com", 1494), map.evaluate(new ServiceAddress("srv2", 1494), 80));
        assertEquals(new ServiceAddress("srv3", 443), map.evaluate(new ServiceAddress("srv3", 2598), 80));

        ServiceAddress unmatched = new ServiceAddress("srv1", 80);
        // An address that matches no rule is returned as the same object.
        assertSame(unmatched, map.evaluate(unmatched, 1494));
        assertThrows(IllegalArgumentException.class, () -> map.appendRule(null));
    }

    @Test
    void translationFallsBackToTheCallersHostAndPort()
    {
        AddressTranslationMap map = new AddressTranslationMap();
        // This target has neither a host nor a port, so both come from the caller.
        map.appendRule(new AddressTranslationRule(new ServiceAddress("srv"), new ServiceAddress(0)));

        // The caller gave no port, so none comes back, even though the default was used to match.
        assertEquals(new ServiceAddress("srv", 0), map.evaluate(new ServiceAddress("srv"), 1494));
        // The caller's host keeps its own case, SRV, and its port 8080 is kept.
        assertEquals(new ServiceAddress("SRV", 8080), map.evaluate(new ServiceAddress("SRV", 8080), 1494));
    }
}
