package com.sdk.android.cases.graph;

/**
 * A component of the case UI's graph.
 */
public interface Component {
}
