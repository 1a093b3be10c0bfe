package com.salesforce.android.cases.ui.internal.features.shared;

/**
 * A base strategy for a host.
 */
interface HostBase {
}
