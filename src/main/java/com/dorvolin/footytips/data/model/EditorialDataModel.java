/*
 * One editorial item with a description, headline, image URL and link, each returned as stored.
 */
package com.dorvolin.footytips.data.model;

import model.Editorial;

public class EditorialDataModel implements Editorial {
    private String description;
    private String headline;
    /**
     * getImageUrl reads this underscored field. Renaming it may change how it is matched when
     * filled by field name.
     */
    private String image_url;
    private String link;

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getHeadline() {
        return this.headline;
    }

    @Override
    public String getImageUrl() {
        return this.image_url;
    }

    @Override
    public String getLink() {
        return this.link;
    }
}
