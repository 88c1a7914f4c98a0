/*
 * Campaign level of the WatchOnEspnEntity chain, leading from WatchOnESPNModel to its display
 * model.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.WatchOnEspnEntity;

public class WatchEspnCampaignModel implements WatchOnEspnEntity.Campaign {
    private WatchOnEspnDisplayModel display;

    @Override
    public WatchOnEspnEntity.Display getDisplay() {
        return display;
    }
}
