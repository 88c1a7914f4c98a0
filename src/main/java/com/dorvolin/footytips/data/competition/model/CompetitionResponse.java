/*
 * Response wrapper holding one competition with its admin details.
 */
package com.dorvolin.footytips.data.competition.model;

public class CompetitionResponse {
    public CompetitionAdminModel competition;
}
