/*
 * Holds a list of UserCampaignModel entries in a public mutable field.
 */
package com.dorvolin.footytips.data.tipping.model;

import java.util.List;

public class UserCampaignListModel {

    public List<UserCampaignModel> campaigns;

}
