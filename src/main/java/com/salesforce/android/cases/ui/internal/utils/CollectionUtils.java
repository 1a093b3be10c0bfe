package com.salesforce.android.cases.ui.internal.utils;

import java.util.Collection;

/**
 * Provides a way to check collections without needing to add significant boilerplate.
 */
public class CollectionUtils {
    /**
     * Checks null or empty.
     *
     * @param collection the collection.
     * @return true if the collection is null or empty.
     */
    public static boolean isNullOrEmpty(Collection collection) {
        // Null counts as empty, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }
}
