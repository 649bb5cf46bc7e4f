/*
 * Checks ComponentLogger, Message and ComponentGraphWalker against a small Component
 * implementation and a recording Logger. The recorder captures each call's raw arguments, so the
 * tests can see which component ComponentLogger passes on. The walker tests build graphs with
 * cycles and null children and record the order of visits.
 */
package com.pelvaro.wing;

import static org.junit.jupiter.api.Assertions.*;

import com.pelvaro.wing.util.LocalizableString;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Logging for a component, messages, and walking a component graph.
 */
class LoggingTest
{
    /** A component with a name and children, as a caller would write one. */
    private static final class Part implements Component
    {
        private final String name;
        /**
         * Not final, so a test can close a cycle after the nodes are built.
         */
        private Component[] children;

        Part(String name, Component... children)
        {
            this.name = name;
            // A node without children stores null rather than an empty array, so walkers meet both
            // null arrays and null entries.
            this.children = children.length == 0 ? null : children;
        }

        public String getComponentVendor() { return "test"; }
        public int getComponentVersionMajor() { return 1; }
        public int getComponentVersionMinor() { return 0; }
        public long getComponentRevision() { return 0; }
        public String getComponentDescription() { return name; }
        public Component[] getChildComponents() { return children; }
        public String toString() { return name; }
    }

    /** A logger that records the arguments of each call and answers "logged". */
    private static Logger recorder(List<Object[]> calls)
    {
        // Every Logger method goes to one handler, which appends the argument array and returns
        // the string logged. In methods that take a component, that component is argument 0.
        return (Logger) Proxy.newProxyInstance(Logger.class.getClassLoader(), new Class[] { Logger.class },
                                               (proxy, method, args) -> { calls.add(args); return "logged"; });
    }

    @Test
    void componentLoggerReportsItsOwnComponentUnlessGivenOne()
    {
        List<Object[]> calls = new ArrayList<>();
        Component own = new Part("own");
        Component other = new Part("other");
        Logger logger = new ComponentLogger(recorder(calls), own);
        LocalizableString text = new LocalizableString("text");
        Throwable cause = new RuntimeException();
        Message message = new Message(MessageType.ERROR, "failed");

        // The delegate's return value comes back unchanged.
        assertEquals("logged", logger.log(MessageType.INFORMATION, "text"));
        logger.log(MessageType.WARNING, text);
        logger.log(MessageType.ERROR, "text", cause);
        logger.log(MessageType.ERROR, text, cause);
        logger.log(message);
        logger.log(other, MessageType.INFORMATION, "text");
        logger.log(other, MessageType.WARNING, text);
        logger.log(other, MessageType.ERROR, "text", cause);
        logger.log(other, MessageType.ERROR, text, cause);
        logger.log(other, message);

        // One delegate call per log call. The first five carry own as argument 0, and the last
        // five carry the component named explicitly.
        assertEquals(10, calls.size());
        for (int i = 0; i < 10; i++)
        {
            Object[] args = calls.get(i);
            assertSame(i < 5 ? own : other, args[0]);
        }
        // The level, text and cause are passed on in order after the component, with no
        // conversion.
        assertEquals(Arrays.asList(own, MessageType.ERROR, text, cause), Arrays.asList(calls.get(3)));
        assertEquals(Arrays.asList(other, message), Arrays.asList(calls.get(9)));

        // Both the delegate and the component are required.
        assertThrows(IllegalArgumentException.class, () -> new ComponentLogger(null, own));
        assertThrows(IllegalArgumentException.class, () -> new ComponentLogger(recorder(calls), null));
    }

    @Test
    void messageAllowsOnlyErrorWarningAndInformation()
    {
        Message message = new Message(MessageType.WARNING, "Disk low");
        // toString gives the type name, a colon and the text.
        assertEquals("WARNING: Disk low", message.toString());
        assertEquals("Disk low", message.getText().toString());
        assertEquals("INFORMATION: Done", new Message(MessageType.INFORMATION, new LocalizableString("Done")).toString());
        // SUCCESS exists as a MessageType but is refused for a Message, and a null type is refused
        // too.
        assertThrows(IllegalArgumentException.class, () -> new Message(MessageType.SUCCESS, "ok"));
        assertThrows(IllegalArgumentException.class, () -> new Message(null, new LocalizableString("ok")));
        // asInteger ranks severities, with ERROR above WARNING.
        assertTrue(MessageType.ERROR.asInteger() > MessageType.WARNING.asInteger());
    }

    @Test
    void walkerVisitsEachNodeOnceThroughCycles()
    {
        Part leaf = new Part("leaf");
        Part middle = new Part("middle", leaf, null);
        Part root = new Part("root", middle, leaf);
        // This closes the cycle leaf to root to middle to leaf, and middle also holds a null
        // child, so the walk must track visited nodes and skip nulls.
        leaf.children = new Component[] { root };

        List<Component> visited = new ArrayList<>();
        new ComponentGraphWalker(root).walk(node -> visited.add(node));
        // The walk goes depth first in child order and visits each node once: root, middle, then
        // leaf, which is not visited again when reached from root.
        assertEquals(Arrays.asList(root, middle, leaf), visited);

        // A second walk starts afresh.
        new ComponentGraphWalker(root).walk(node -> visited.add(node));
        // Three more visits, so the record of visited nodes belongs to one walk and not to the
        // nodes.
        assertEquals(6, visited.size());
    }

    @Test
    void walkerStopsWhenTheVisitorSaysSo()
    {
        Part second = new Part("second");
        Part root = new Part("root", new Part("first", second), new Part("third"));

        List<Component> visited = new ArrayList<>();
        // The visitor returns false on second, which ends the whole walk at once: root, first and
        // second are visited, and third never is.
        new ComponentGraphWalker(root).walk(node -> visited.add(node) && node != second);
        assertEquals(3, visited.size());
        assertSame(second, visited.get(2));

        // A null root visits nothing, while a null visitor is refused.
        new ComponentGraphWalker(null).walk(node -> visited.add(node));
        assertEquals(3, visited.size());
        assertThrows(IllegalArgumentException.class, () -> new ComponentGraphWalker(root).walk(null));
    }
}
