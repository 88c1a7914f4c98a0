/*
 * A click URL plus a string-to-string targeting map, both public mutable fields.
 */
package com.dorvolin.footytips.data.tipping.model;

import java.util.Map;

public class TargetingWrapper {
    public String clickURL;
    public Map<String, String> targeting;
}
