/*
 * Abstract base for competition models, exposing id, name, slug, type, image, role flags and
 * ladders through CompetitionSource. Gson annotations rename two JSON keys. Ladders can also be
 * replaced after construction through setLadders, which CompetitionLaddersResponse uses to attach
 * a separately delivered list.
 */
package com.dorvolin.footytips.data.competition.model;

import com.dorvolin.footytips.data.model.ImageModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import source.CompetitionSource;
import entity.LadderSource;

public abstract class BaseCompetitionModel implements CompetitionSource {
    private int competitionId;

    /**
     * Gson reads this list from the JSON key laddersArray, not ladders.
     */
    @SerializedName("laddersArray")
    private List<UserLadderModel> ladders;

    /**
     * Gson accepts either the key slug or urlCompCode for this field.
     */
    @SerializedName(value="slug", alternate="urlCompCode")
    private String slug;


    private boolean isMember;
    private boolean isAdministrator;
    private boolean isAssistant;
    private boolean isPublic;
    private String competitionName;
    private String type;
    private ImageModel image;

    @Override
    public int getId() {
        return competitionId;
    }
    @Override
    public List<LadderSource> getLadders() {
        // The double cast returns the same list seen with the interface element type. Nothing is
        // copied and no element is checked, and the result is null when ladders were never set.
        return (List<LadderSource>)(List<?>) ladders;
    }

    @Override
    public String getName() {
        return competitionName;
    }

    @Override
    public String getSlug() {
        return slug;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public boolean isAdministrator() {
        return isAdministrator;
    }

    @Override
    public boolean isAssistant() {
        return isAssistant;
    }

    @Override
    public boolean isMember() {
        return isMember;
    }

    @Override
    public boolean isPublic() {
        return isPublic;
    }

    public void setLadders(List<UserLadderModel> ladders) {
        // Replaces the reference outright. getLadders then returns this very list.
        this.ladders = ladders;
    }

    @Override
    public ImageModel getImage() {
        return image;
    }
}
