/*
 * Root of the chain that runs from WatchOnESPNModel to campaign, display, the assets list and app
 * images. available is final and set by the constructor. Nothing in this class assigns campaign,
 * so it stays null unless set reflectively.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.WatchOnEspnEntity;

public class WatchOnESPNModel implements WatchOnEspnEntity {
    private final boolean available;
    private WatchEspnCampaignModel campaign;

    public WatchOnESPNModel(boolean available) {
        this.available = available;
    }

    @Override
    public boolean getAvailable() {
        return available;
    }

    @Override
    public WatchOnEspnEntity.Campaign getCampaign() {
        return campaign;
    }
}
