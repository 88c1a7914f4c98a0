/*
 * Gives access to the assets entity used for display.
 */
package model;

import com.dorvolin.footytips.domain.tipping.entity.AssetsDataEntity;

public interface EditorialDisplay {
    AssetsDataEntity getAssets();
}
