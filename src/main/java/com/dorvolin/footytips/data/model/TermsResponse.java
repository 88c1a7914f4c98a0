/*
 * Single public field holding the terms-and-conditions text of a response.
 */
package com.dorvolin.footytips.data.model;

public class TermsResponse {
    public String termsAndConditions;
}
