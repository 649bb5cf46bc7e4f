package com.pelvaro.wing;

import java.util.HashSet;
import java.util.Set;

/**
 * This class provides means to walk the component graph.
 * It accepts an external visitor implementation to apply to each
 * visited node.
 */
public final class ComponentGraphWalker {
    private Component graph = null;

    /**
     * Create a ComponentGraphWalker to walk the given component graph.
     * @param graph the component graph
     */
    public ComponentGraphWalker(final Component graph) {
	this.graph = graph;
    }

    /**
     * Interface for the visitor class.
     */
    public interface Visitor {
	/**
	 * Called for each node in the graph.
	 * This method should return true if the walk should continue
	 * and false if it should terminate.
	 * @param node the node to visit
	 * @return true if the search should continue, false otherwise
	 */
	boolean visit(Component node);
    };

    /**
     * Walk the graph, visiting each node once.
     * If the graph contains a cycle, this method will not fall into
     * an infinite loop.
     * 
     * @param visitor the visitor object
     */
    public void walk(final Visitor visitor) {
	if (visitor == null) {
	    throw new IllegalArgumentException("visitor must be non-null");
	}
	if (graph == null) {
	    return;	// empty graph, nothing to do
	}
	// A fresh set per walk, so each call to walk visits every node again. Membership relies on the
	// components' equals and hashCode.
	doWalk(new HashSet(), graph, visitor);
    }

    /*
     * Recursively walk a graph in a depth-first fashion.
     * Visiting each node once only (to avoid exploding on 
     * a graph containing one or more cycles).
     */
    private boolean doWalk(final Set visited, Component component,
	    final Visitor visitor) {
	// safe to call with a null component
	if (component == null) {
	    return true;
	}
	if (visited.contains(component)) {
	    return true; // continue (already visited this component)
	}
	// Marked before the visitor runs and before descending, so a child leading back to this node,
	// or this node reached through another parent, is skipped.
	visited.add(component);
	if (!visitor.visit(component)) {
	    return false; // visitor asked us to terminate
	}
	final Component[] children = component.getChildComponents();
	if (children != null) {
	    for (int i = 0; i < children.length; ++i) {
		// A false from any descendant stops the whole walk, and the remaining siblings are never
		// visited.
		if (!doWalk(visited, children[i], visitor)) {
		    return false;
		}
	    }
	}
	return true;
    }
}
