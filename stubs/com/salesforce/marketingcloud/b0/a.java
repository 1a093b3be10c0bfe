package com.salesforce.marketingcloud.b0;

/** Stand-in for the marketing cloud SDK's notification options: the small icon. */
public class a {
    final int iconId;

    private a(int iconId) {
        this.iconId = iconId;
    }

    public static a a(int iconId) {
        return new a(iconId);
    }
}
