package com.salesforce.marketingcloud;

/** Stand-in for the marketing cloud SDK's init status, handed to the init callback. */
public class a {
}
