/*
 * A list of campaigns together with a lock-out date and time.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.Date;
import java.util.List;

public interface IntegrationsDataEntity {

    Date getLockOutDateTime();

    List<CampaignDataEntity> getCampaigns();
}
