/*
 * An availability flag plus a nested campaign, display, assets and app chain, where the display
 * may list several asset entries. Each app holds image URLs at several scales, a background image
 * URL, and a nullable width and height.
 */
package com.dorvolin.footytips.domain.tipping.entity;

import java.util.List;

public interface WatchOnEspnEntity {
    boolean getAvailable();

    Campaign getCampaign();

    interface Campaign {
        Display getDisplay();
    }

    interface Display {
        List<Assets> getAssets();
    }

    interface Assets {
        App getApp();
    }


    interface App {
        String getImageURL();

        String getImageUrl2x();
        String getImageUrl3x();
        String getImageUrl4x();

        String getBgImageUrl();

        Integer getWidth();

        Integer getHeight();
    }
}
