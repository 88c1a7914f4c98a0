/*
 * Basic event extended with a bracket position id, a championship flag and a flow naming winner
 * and loser targets.
 */
package com.dorvolin.footytips.domain.tipping.entity;

public interface BracketEventBasicEntity extends EventBasicEntity {

    BracketFlowEntity getFlow();

    int getPositionId();

    boolean isChampionship();

    @Override
    int getId();

}
