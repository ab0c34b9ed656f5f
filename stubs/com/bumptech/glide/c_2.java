package com.bumptech.glide;

import clouddb.WriteException;

import nodes.NodeFactory;

import shared.NodePath;

import tree.Node;

/**
 * Stand-in for the cloud database client's priority parser: a priority is empty, a number or a
 * string.
 */
public final class c_2 {

    public static Node z(NodePath path, Object priority) {
        if (priority != null && !(priority instanceof Number) && !(priority instanceof String)) {
            throw new WriteException("Invalid priority at " + path);
        }
        return NodeFactory.create(priority, null);
    }
}
