/*
 * Submit-tips reply that adds two optional flags to ResponseErrorModel.
 */
package com.dorvolin.footytips.data.tipping.model;

import com.dorvolin.footytips.data.model.ResponseErrorModel;

public class SubmitTipsResponseModel extends ResponseErrorModel {

    private Boolean allJokersProcessed;
    private Boolean promptRating;

    /**
     * True only when the reply explicitly says false; an absent (null) value or true gives false.
     */
    public boolean allJokersProcessedFailed() {
        return allJokersProcessed != null && !allJokersProcessed;
    }

    public boolean isPromptRating() {
        return promptRating != null && promptRating.booleanValue();
    }
}
