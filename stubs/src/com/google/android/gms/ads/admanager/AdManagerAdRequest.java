// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest (Google Mobile Ads, not
// served with this API): an ad request with its content URL, custom targeting and category
// exclusions.
package com.google.android.gms.ads.admanager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the content URL, targeting and exclusions only for toString and offers no getters, unlike
 * the SDK class, which exposes them, for example through getContentUrl and getCustomTargeting.
 */
public class AdManagerAdRequest {

    private final String contentUrl;
    private final Map<String, String> customTargeting;
    private final List<String> categoryExclusions;

    private AdManagerAdRequest(Builder builder) {
        contentUrl = builder.contentUrl;
        customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(builder.customTargeting));
        categoryExclusions = Collections.unmodifiableList(new ArrayList<>(builder.categoryExclusions));
    }

    @Override
    public String toString() {
        return "AdManagerAdRequest{contentUrl=" + contentUrl + ", targeting=" + customTargeting
                + ", exclusions=" + categoryExclusions + "}";
    }

    public static class Builder {
        private String contentUrl;
        private final Map<String, String> customTargeting = new LinkedHashMap<>();
        private final List<String> categoryExclusions = new ArrayList<>();

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public Builder addCategoryExclusion(String category) {
            categoryExclusions.add(category);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
