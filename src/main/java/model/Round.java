package model;

import com.dorvolin.footytips.domain.tipping.entity.OddsInfoDataEntity;

import java.math.BigDecimal;

/**
 * The odds calculator of a round: the tipped teams' odds multiplied (multi) and added (singles),
 * what the supplier's stake would return on the multi, and where its odds page is.
 */
public class Round {
    public OddsInfo oddsInfo;
    /** The round being tipped now. */
    public boolean isCurrent;
    public BigDecimal multiOdds = BigDecimal.ONE;
    public Double singlesOdds;
    public BigDecimal multiValue = BigDecimal.ZERO;
    public String defaultUrl;

    /** The supplier's odds of the round. */
    public static class OddsInfo {
        public final OddsInfoDataEntity data;

        public OddsInfo(OddsInfoDataEntity data) {
            this.data = data;
        }
    }
}
