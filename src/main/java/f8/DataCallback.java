package f8;

import android.content.Context;
import android.graphics.Color;

import com.dorvolin.footytips.domain.tipping.entity.ByeDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.CompetitorBasicEntity;
import com.dorvolin.footytips.domain.tipping.entity.EventBasicEntity;
import com.dorvolin.footytips.domain.tipping.entity.EventClientEntity;
import com.dorvolin.footytips.domain.tipping.entity.JokerDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.OddsInfoDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.TeamStatsEntity;
import com.dorvolin.footytips.domain.tipping.entity.TipDataEntity;

import java.math.BigDecimal;
import java.util.ArrayList;

import javax.inject.Inject;

import dagger.hilt.android.qualifiers.ApplicationContext;
import g8.BracketHighlight;
import g8.TeamInfo;
import g8.TipModel2;
import g8.TippingData;
import m5.DataSource;
import model.Joker;
import model.Round;
import model.RoundTotals;
import model.Stadium;
import util.DateFormatter;
import z7.BracketTeam;
import z7.LeagueConfigModel;
import z7.Match;
import z7.RemoveTipRequest;

/**
 * Turns a round as the server answers it into the tipping screen's state: one Match per event
 * (status from the event's: 0 before, 1 being played, 2 over, 3 cancelled; a margin asked for when
 * the game type has margin bounds or the event asks one), the user's tips, byes, jokers, the
 * round's scores once a match is over, and the odds calculator when the round has odds.
 */
public class DataCallback {
    private final Context context;

    @Inject
    public DataCallback(@ApplicationContext Context context) {
        this.context = context;
    }

    /** 0 not started, 1 being played, 2 over, 3 cancelled or postponed. */
    public static int status(String eventStatus) {
        if (eventStatus == null) {
            return 0;
        }
        switch (eventStatus.toLowerCase(java.util.Locale.ROOT)) {
            case "in":
            case "live":
                return 1;
            case "post":
            case "final":
            case "complete":
                return 2;
            case "cancelled":
            case "canceled":
            case "postponed":
                return 3;
            default:
                return 0;
        }
    }

    public static TipModel2 tip(TipDataEntity data) {
        TipModel2 tip = new TipModel2(data.getEventId(), data.getTeamId() == null ? 0 : data.getTeamId());
        tip.teamName = data.getName();
        tip.round = data.getRound();
        tip.margin = data.getMargin();
        tip.actualMargin = data.getMarginResult();
        tip.correct = data.isCorrect();
        tip.result = data.isCorrect();
        tip.points = data.getPoints();
        tip.flexiOption = data.getPoints();
        tip.odds = data.getOdds();
        tip.date = data.getDatePlaced();
        tip.status = status(data.getEventStatus());
        return tip;
    }

    private static Integer colour(String colour) {
        try {
            return colour == null ? null : Color.parseColor(colour);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static BracketTeam team(CompetitorBasicEntity competitor) {
        BracketTeam team = new BracketTeam();
        team.id = competitor.getId();
        team.name = competitor.getName();
        team.longName = competitor.getName();
        team.shortName = competitor.getShortCode();
        team.ladderPosition = competitor.getLadderPosition();
        team.position = competitor.getLadderPosition();
        team.winner = competitor.isWinner();
        team.score = competitor.getScore() == null ? null : competitor.getScore().getTotal();
        return team;
    }

    private Match match(EventBasicEntity event, LeagueConfigModel gameType) {
        Match match = new Match();
        match.id = event.getId();
        match.status = status(event.getStatus());
        match.state = match.status == 0 ? 0 : match.status == 2 ? 2 : 1;
        match.startTime = event.getStartTime();
        match.dateText = event.getStartTime() == null ? null : DateFormatter.formatRoundStart(context, event.getStartTime());
        match.statusText = event.eventPeriod();
        match.drawAllowed = event.isDrawTipAllowed();
        match.hasPreview = event.hasFormGuide();
        match.hasStats = false;
        match.hasVideos = event.hasVideos();
        match.matchCentre = event.matchCentre();
        match.removeTipRequest = match.tipRequest = new RemoveTipRequest();
        if (event.getVenue() != null) {
            match.stadium = new Stadium();
            match.stadium.id = event.getVenue().getId();
            match.stadium.name = event.getVenue().getName();
        }
        if (gameType != null && gameType.marginMaximum > 0) {
            match.oddsRequired = true;
            match.marginMinimum = gameType.marginMinimum;
            match.marginMaximum = gameType.marginMaximum;
        } else if (event.isMarginRequired() && event.getMargin() != null) {
            match.oddsRequired = true;
            match.marginMinimum = event.getMargin().getMinimum() == null ? 0 : event.getMargin().getMinimum();
            match.marginMaximum = event.getMargin().getMaximum() == null ? 0 : event.getMargin().getMaximum();
        }
        if (event.getCompetitors() != null) {
            for (CompetitorBasicEntity competitor : event.getCompetitors()) {
                if ("away".equalsIgnoreCase(competitor.getHomeAway())) {
                    match.awayTeam = team(competitor);
                } else {
                    match.homeTeam = team(competitor);
                }
            }
        }
        match.draw = match.status == 2 && match.homeTeam != null && match.awayTeam != null
                && !match.homeTeam.winner && !match.awayTeam.winner;
        return match;
    }

    private static void addOdds(Match match, EventClientEntity odds) {
        for (TeamStatsEntity stats : odds.getTeamStats()) {
            BracketTeam team = match.homeTeam != null && match.homeTeam.id == stats.getId() ? match.homeTeam
                    : match.awayTeam != null && match.awayTeam.id == stats.getId() ? match.awayTeam : null;
            if (team != null) {
                team.tipPercentage = team.tipPercent = Math.round(stats.getTipPercentage());
                team.odds = stats.getOdds();
                team.oddsUrl = stats.getBettingUrl();
                match.oddsAvailable |= stats.getOdds() != null;
            }
        }
        if (match.homeTeam != null && match.awayTeam != null) {
            match.drawPercentage = Math.max(0, 100 - match.homeTeam.tipPercentage - match.awayTeam.tipPercentage);
        }
    }

    public TippingData map(DataSource.Answer answer) {
        TippingData data = new TippingData();
        LeagueConfigModel gameType = answer.request.league.findGameType(answer.request.gameType);
        data.round = answer.request.round;
        boolean open = false;
        boolean over = false;
        for (EventBasicEntity event : answer.events.getEvents()) {
            Match match = match(event, gameType);
            data.items.add(match);
            open |= match.status == 0;
            over |= match.status == 2;
            data.liveScores |= match.status == 1;
        }
        data.locked = !open;
        if (answer.events.getByes() != null) {
            for (ByeDataEntity bye : answer.events.getByes()) {
                TeamInfo team = new TeamInfo();
                team.id = bye.getId();
                team.name = bye.getName();
                data.byes.add(team);
            }
        }
        if (answer.odds.getEvents() != null) {
            for (EventClientEntity odds : answer.odds.getEvents()) {
                Match match = data.findMatch(odds.getId());
                if (match != null) {
                    addOdds(match, odds);
                }
            }
        }
        if (answer.tips.getTips() != null) {
            for (TipDataEntity tip : answer.tips.getTips()) {
                data.tips.add(tip(tip));
                data.savedTips.add(tip(tip));
            }
        }
        data.availablePoints = answer.tips.getPointsRemaining();
        if (answer.tips.getJokers() != null) {
            for (JokerDataEntity joker : answer.tips.getJokers()) {
                Joker item = new Joker();
                item.jokerId = joker.getLadderId();
                item.competitionName = joker.getCompetitionName();
                item.ladderName = joker.getLadderTitle();
                item.locked = joker.isLocked() || data.locked;
                item.adminSet = "admin".equals(joker.getJokerType());
                item.selections = joker.getSelectedRounds() == null ? new ArrayList<>() : new ArrayList<>(joker.getSelectedRounds());
                item.checked = item.selections.contains(data.round);
                item.maxSelections = joker.getTotalJokers();
                data.jokers.add(item);
            }
        }
        if (over && answer.tips.getScores() != null) {
            data.results = new RoundTotals();
            data.results.roundTotal = answer.tips.getScores().getRoundScore();
            data.results.seasonTotal = answer.tips.getScores().getTotalScore();
        }
        OddsInfoDataEntity oddsInfo = answer.odds.getOddsInfo();
        if (oddsInfo != null && oddsInfo.isAvailable()) {
            data.oddsPromo = new BracketHighlight(colour(oddsInfo.getTextColor()), colour(oddsInfo.getBackgroundColor()), null);
            data.odds = calculator(data, oddsInfo, gameType != null && gameType.currentRound == data.round);
        }
        return data;
    }

    /**
     * The odds calculator for the tips as they stand: the tipped teams' odds multiplied and added,
     * and the supplier's stake times the multi.
     */
    public static Round calculator(TippingData data, OddsInfoDataEntity oddsInfo, boolean current) {
        Round round = new Round();
        round.oddsInfo = new Round.OddsInfo(oddsInfo);
        round.isCurrent = current;
        round.defaultUrl = oddsInfo.getBaseUrl();
        double singles = 0;
        for (TipModel2 tip : data.tips) {
            Match match = data.findMatch(tip.matchId);
            BracketTeam team = match == null ? null : match.homeTeam != null && match.homeTeam.id == tip.teamId ? match.homeTeam
                    : match.awayTeam != null && match.awayTeam.id == tip.teamId ? match.awayTeam : null;
            if (team != null && team.odds != null) {
                round.multiOdds = round.multiOdds.multiply(team.odds);
                singles += team.odds.doubleValue();
            }
        }
        round.singlesOdds = singles;
        BigDecimal stake = oddsInfo.getStake() == null ? BigDecimal.ZERO : oddsInfo.getStake();
        round.multiValue = stake.multiply(round.multiOdds);
        return round;
    }
}
