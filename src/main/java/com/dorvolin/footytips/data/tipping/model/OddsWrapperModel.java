/*
 * Odds for one event: two expiry fields, per-competitor odds and the event calculator.
 * EventClientModel reads these fields directly.
 */
package com.dorvolin.footytips.data.tipping.model;

import java.util.Date;
import java.util.List;

public class OddsWrapperModel {
    public Date expiry;
    public Date expiryDateTime;
    public List<CompetitorOddsModel> competitors;
    public CalculatorEventModel calculator;
}
