/*
 * Pairs two TargetingWrapper blocks, one under app and one under mobile.
 */
package com.dorvolin.footytips.data.tipping.model;

public class TargetingWrapperWrapper {
    public TargetingWrapper app;
    public TargetingWrapper mobile;
}
