package com.salesforce.android.cases.ui.internal.features.shared;

/**
 * A view that a presenter is attached to.
 */
public interface HostView {
}
