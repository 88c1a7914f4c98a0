/*
 * Editorial result made of a list of editorial items plus a logo.
 */
package com.dorvolin.footytips.data.model;

import model.Editorial;
import model.EditorialLogo;
import model.EditorialResponse;

import java.util.List;

public class EditorialResponseModel implements EditorialResponse {
    private List<EditorialDataModel> editorials;
    private EditorialLogoModel logo;

    @Override
    public List<Editorial> getEditorials() {
        // The raw cast returns the same editorials list typed as Editorial. EditorialDataModel
        // implements that interface, and no copy is made.
        return (List) editorials;
    }

    @Override
    public EditorialLogo getLogo() {
        return logo;
    }
}
