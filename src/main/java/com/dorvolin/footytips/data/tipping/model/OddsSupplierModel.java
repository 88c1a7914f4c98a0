/*
 * Plain holder of an odds supplier's id and its background and text colours.
 */
package com.dorvolin.footytips.data.tipping.model;

public class OddsSupplierModel {

    public Integer supplierId;
    public String bgColour;
    public String textColour;

}
