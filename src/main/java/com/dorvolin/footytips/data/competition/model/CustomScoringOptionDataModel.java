/*
 * Immutable custom scoring option made of a name, value, integer modifier and target string. It
 * has no getters. AddLadderDataModel holds a list of these.
 */
package com.dorvolin.footytips.data.competition.model;

public class CustomScoringOptionDataModel {
    private final String name;
    private final String value;
    private final Integer modifier;
    private final String applyTo;

    public CustomScoringOptionDataModel(String name, String value, Integer modifier, String applyTo) {
        this.name = name;
        this.value = value;
        this.modifier = modifier;
        this.applyTo = applyTo;
    }
}
