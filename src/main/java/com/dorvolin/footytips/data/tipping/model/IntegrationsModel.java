/*
 * Holds a lock-out time and a list of campaigns, exposed through IntegrationsDataEntity. The
 * campaigns list is returned as the same object, retyped.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.domain.tipping.entity.CampaignDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.IntegrationsDataEntity;

import java.util.Date;
import java.util.List;

public class IntegrationsModel implements IntegrationsDataEntity {

    private Date lockOutDateTime;
    private List<CampaignModel> campaigns;

    @Override
    public List<CampaignDataEntity> getCampaigns() {
        return (List<CampaignDataEntity>) (List<?>) campaigns;
    }

    @Override
    public Date getLockOutDateTime() {
        return lockOutDateTime;
    }
}
