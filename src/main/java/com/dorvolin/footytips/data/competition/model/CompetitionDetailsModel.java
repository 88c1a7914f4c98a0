/*
 * Immutable value made of a competition's name, password, entry fee text, prize text and welcome
 * message. It can be built from five strings or from a CompetitionDetailsSource. Equality and
 * hashing cover all five fields, so two models filled with the same strings are equal whichever
 * constructor made them.
 */
package com.dorvolin.footytips.data.competition.model;

import java.util.Objects;

import competition.CompetitionDetailsSource;

public class CompetitionDetailsModel {
    private final String competitionName;
    private final String password;
    private final String entryFeeDescription;
    private final String prizesDescription;
    private final String welcomeMessage;

    /**
     * All five parameters are strings, so swapping two of them, for example entry fee and prizes,
     * still compiles but stores the wrong values.
     */
    public CompetitionDetailsModel(String competitionName, String password, String entryFeeDescription, String prizesDescription, String welcomeMessage) {
        this.competitionName = competitionName;
        this.password = password;
        this.entryFeeDescription = entryFeeDescription;
        this.prizesDescription = prizesDescription;
        this.welcomeMessage = welcomeMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (!(o instanceof CompetitionDetailsModel)) { return false; }
        CompetitionDetailsModel that = (CompetitionDetailsModel) o;
        // Every field counts, including the password. Two details that differ only in password are
        // not equal.
        return  Objects.equals(competitionName, that.competitionName) &&
                Objects.equals(password,that.password) &&
                Objects.equals(entryFeeDescription,that.entryFeeDescription) &&
                Objects.equals(prizesDescription, that.prizesDescription) &&
                Objects.equals(welcomeMessage, that.welcomeMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(competitionName, password, entryFeeDescription, prizesDescription, welcomeMessage);
    }

    /**
     * Source getters map to differently named fields: getName to competitionName, getEntryFee to
     * entryFeeDescription, getPrizes to prizesDescription. A null source throws
     * NullPointerException on the first call.
     */
    public CompetitionDetailsModel(CompetitionDetailsSource competitionDetails)
    {
        competitionName = competitionDetails.getName();
        password = competitionDetails.getPassword();
        entryFeeDescription = competitionDetails.getEntryFee();
        prizesDescription = competitionDetails.getPrizes();
        welcomeMessage = competitionDetails.getWelcomeMessage();
    }
}
