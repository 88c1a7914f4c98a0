package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The stand-in server's tipping calls, answered from seed.json's "rounds" (each league round's
 * events and byes), "roundOdds" (their odds and tip trends), "tips" (each user's tips by token,
 * then by league/gameType/round), "previews" (a match's form by event id) and "standings" (a
 * league's table):
 * GET leagues/{league}/rounds/{round}/events and .../odds, GET and POST tips/{league}/{gameType}/{round}
 * (a POST replaces the round's tips after checking each one against the round, as the server does),
 * POST tips/{league}/{gameType}/{round}/flexi (one stake), GET events/{id}/form and
 * GET leagues/{league}/standings. The dashboard of a game type lists the user's tips of its
 * current round from the same store, so the home screen's score card follows what was submitted.
 * A call may carry userId (an admin editing a member's tips); the tips are then that user's.
 */
class Tipping implements StubServer.Area {
    /** The points a user may stake in a flexi round. */
    private static final int FLEXI_POINTS = 100;

    private final StubServer server;

    Tipping(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonElement answer(String route, List<String> path, JsonObject body, String token) {
        JsonObject state = server.state();
        if (path.size() == 5 && path.get(0).equals("leagues") && path.get(2).equals("rounds") && route.startsWith("GET ")) {
            String key = path.get(1) + "/" + path.get(3);
            if (path.get(4).equals("events")) {
                return StubServer.found(state.getAsJsonObject("rounds").get(key), "No round " + key);
            }
            if (path.get(4).equals("odds")) {
                JsonElement odds = state.getAsJsonObject("roundOdds").get(key);
                return odds != null ? odds : new JsonObject();
            }
        }
        if (path.size() >= 4 && path.get(0).equals("tips")) {
            JsonObject round = round(path.get(1), Integer.parseInt(path.get(3)));
            JsonObject tips = tipsOf(owner(token), path.get(1) + "/" + path.get(2) + "/" + path.get(3));
            if (path.size() == 5 && path.get(4).equals("flexi") && route.startsWith("POST ")) {
                return flexi(round, tips, body);
            }
            if (path.size() == 4 && route.startsWith("POST ")) {
                return submit(round, gameType(path.get(1), path.get(2)), tips, body, path.get(3));
            }
            if (path.size() == 4) {
                return withResults(round, tips);
            }
        }
        if (route.startsWith("GET events/") && path.size() == 3 && path.get(2).equals("form")) {
            return StubServer.found(state.getAsJsonObject("previews").get(path.get(1)), "No preview for event " + path.get(1));
        }
        if (route.startsWith("GET leagues/") && path.size() == 3 && path.get(2).equals("standings")) {
            return StubServer.found(state.getAsJsonObject("standings").get(path.get(1)), "No standings for " + path.get(1));
        }
        if (route.startsWith("GET dashboard/") && path.size() == 3) {
            return dashboard(token, path.get(1), path.get(2));
        }
        return null;
    }

    /** The token whose tips a call reads: the signed-in user's, or the user's named by userId. */
    private String owner(String token) {
        server.signedIn(token);
        String userId = server.query().get("userId");
        if (userId == null) {
            return token;
        }
        for (JsonElement account : server.state().getAsJsonArray("users")) {
            if (userId.equals(account.getAsJsonObject().getAsJsonObject("user").get("userId").getAsString())) {
                return StubServer.string(account.getAsJsonObject(), "token");
            }
        }
        throw new StubServer.Failure(404, "No user " + userId);
    }

    /** The stored tips of a round ({"tips": [...]}), made empty on first use. */
    private JsonObject tipsOf(String token, String key) {
        JsonObject all = server.state().getAsJsonObject("tips");
        if (!all.has(token)) {
            all.add(token, new JsonObject());
        }
        JsonObject byRound = all.getAsJsonObject(token);
        if (!byRound.has(key)) {
            JsonObject empty = new JsonObject();
            empty.add("tips", new JsonArray());
            byRound.add(key, empty);
        }
        return byRound.getAsJsonObject(key);
    }

    private JsonObject round(String league, int round) {
        JsonElement events = server.state().getAsJsonObject("rounds").get(league + "/" + round);
        return StubServer.found(events, "No round " + league + "/" + round).getAsJsonObject();
    }

    private JsonObject gameType(String league, String slug) {
        for (JsonElement candidate : server.state().getAsJsonArray("leagues")) {
            if (league.equals(StubServer.string(candidate.getAsJsonObject(), "slug"))) {
                for (JsonElement type : candidate.getAsJsonObject().getAsJsonArray("gameTypes")) {
                    if (slug.equals(StubServer.string(type.getAsJsonObject(), "slug"))) {
                        return type.getAsJsonObject();
                    }
                }
            }
        }
        throw new StubServer.Failure(404, "No game " + league + "/" + slug);
    }

    private static JsonObject event(JsonObject round, int eventId) {
        for (JsonElement event : round.getAsJsonArray("events")) {
            if (event.getAsJsonObject().get("eventId").getAsInt() == eventId) {
                return event.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(400, "Event " + eventId + " is not in this round");
    }

    private static int intOf(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsInt() : 0;
    }

    /**
     * Replaces the round's tips with the ones sent (and the jokers' rounds), each checked as the
     * server checks it: a match still open (409 once it started), one of its teams or a draw where
     * one is allowed, and a margin within the game type's bounds (its marginMinimum and
     * marginMaximum, every tip then needing one) or the match's own when it asks for one.
     */
    private JsonElement submit(JsonObject round, JsonObject gameType, JsonObject stored, JsonObject body, String roundNumber) {
        if (body == null || !body.has("tips")) {
            throw new StubServer.Failure(400, "No tips to submit");
        }
        JsonArray kept = new JsonArray();
        for (JsonElement sent : body.getAsJsonArray("tips")) {
            JsonObject tip = sent.getAsJsonObject();
            JsonObject event = event(round, intOf(tip, "eventId"));
            if (!"pre".equals(StubServer.string(event, "eventStatus"))) {
                throw new StubServer.Failure(409, "Tips for this match are locked");
            }
            int teamId = intOf(tip, "teamId");
            boolean known = teamId == 0 && event.has("allowDrawTip") && event.get("allowDrawTip").getAsBoolean();
            for (JsonElement team : event.getAsJsonArray("competitors")) {
                known |= intOf(team.getAsJsonObject(), "teamId") == teamId;
            }
            if (!known) {
                throw new StubServer.Failure(400, "Team " + teamId + " does not play in this match");
            }
            int margin = intOf(tip, "tipMargin");
            int minimum = intOf(gameType, "marginMinimum");
            int maximum = intOf(gameType, "marginMaximum");
            boolean required = maximum > 0;
            if (!required && event.has("marginRequired") && event.get("marginRequired").getAsBoolean() && event.has("margin")) {
                minimum = intOf(event.getAsJsonObject("margin"), "minimum");
                maximum = intOf(event.getAsJsonObject("margin"), "maximum");
                required = teamId != 0;
            }
            if ((required || margin != 0) && (margin < minimum || margin > maximum)) {
                throw new StubServer.Failure(400, "Margins are from " + minimum + " to " + maximum);
            }
            JsonObject keep = new JsonObject();
            keep.addProperty("eventId", intOf(tip, "eventId"));
            keep.addProperty("teamId", teamId);
            keep.addProperty("tipMargin", margin);
            kept.add(keep);
        }
        stored.add("tips", kept);
        if (body.has("jokers") && stored.has("jokers")) {
            for (JsonElement sent : body.getAsJsonArray("jokers")) {
                for (JsonElement joker : stored.getAsJsonArray("jokers")) {
                    if (intOf(joker.getAsJsonObject(), "ladderId") == intOf(sent.getAsJsonObject(), "ladderId")) {
                        joker.getAsJsonObject().add("selectedRounds", sent.getAsJsonObject().get("rounds"));
                    }
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "Your tips for round " + roundNumber + " are in");
        answer.addProperty("allJokersProcessed", true);
        return answer;
    }

    /**
     * Keeps one flexi stake (points on a team at the odds taken) within the points the round has
     * left; 0 points take back the stake on that team.
     */
    private JsonElement flexi(JsonObject round, JsonObject stored, JsonObject body) {
        if (body == null || intOf(body, "points") < 0) {
            throw new StubServer.Failure(400, "A stake needs its points");
        }
        JsonObject event = event(round, intOf(body, "eventId"));
        if (!"pre".equals(StubServer.string(event, "eventStatus"))) {
            throw new StubServer.Failure(409, "Tips for this match are locked");
        }
        JsonArray stakes = stored.getAsJsonArray("tips");
        int staked = intOf(body, "points");
        for (int i = stakes.size() - 1; i >= 0; i--) {
            JsonObject stake = stakes.get(i).getAsJsonObject();
            if (staked == 0 && intOf(stake, "eventId") == intOf(body, "eventId") && intOf(stake, "teamId") == intOf(body, "teamId")) {
                stakes.remove(i);
            } else {
                staked += intOf(stake, "points");
            }
        }
        if (staked > FLEXI_POINTS) {
            throw new StubServer.Failure(400, "Only " + FLEXI_POINTS + " points can be staked in a round");
        }
        if (intOf(body, "points") > 0) {
            JsonObject stake = new JsonObject();
            stake.addProperty("eventId", intOf(body, "eventId"));
            stake.addProperty("teamId", intOf(body, "teamId"));
            stake.addProperty("points", intOf(body, "points"));
            stake.add("odd", body.get("odd"));
            stake.addProperty("dateTime", java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(java.time.OffsetDateTime.now().withNano(0)));
            stakes.add(stake);
        }
        return withResults(round, stored);
    }

    /**
     * The stored tips with what the round's events say of them: the match's status and teams and,
     * once it is over, whether the tip was right and the real margin; the round's score is the
     * stored one or else the count of right tips.
     */
    private JsonObject withResults(JsonObject round, JsonObject stored) {
        JsonObject answer = stored.deepCopy();
        int correct = 0;
        int staked = 0;
        for (JsonElement element : answer.getAsJsonArray("tips")) {
            JsonObject tip = element.getAsJsonObject();
            JsonObject event = event(round, intOf(tip, "eventId"));
            String status = StubServer.string(event, "eventStatus");
            tip.addProperty("eventStatus", status);
            staked += intOf(tip, "points");
            JsonArray teams = event.getAsJsonArray("competitors");
            int[] scores = new int[teams.size()];
            for (int i = 0; i < teams.size(); i++) {
                JsonObject team = teams.get(i).getAsJsonObject();
                tip.addProperty("teamId" + (i + 1), intOf(team, "teamId"));
                scores[i] = team.has("scoreDetail") ? intOf(team.getAsJsonObject("scoreDetail"), "total") : 0;
                if (intOf(team, "teamId") == intOf(tip, "teamId")) {
                    tip.addProperty("teamName", StubServer.string(team, "name"));
                    if ("post".equals(status)) {
                        boolean won = team.has("isWinner") && team.get("isWinner").getAsBoolean();
                        tip.addProperty("correct", won);
                        correct += won ? 1 : 0;
                    }
                }
            }
            if ("post".equals(status) && scores.length == 2) {
                tip.addProperty("tipMarginResult", Math.abs(scores[0] - scores[1]));
            }
        }
        if (!answer.has("scores")) {
            JsonObject scores = new JsonObject();
            scores.addProperty("roundScore", correct);
            scores.addProperty("totalScore", correct);
            answer.add("scores", scores);
        }
        answer.addProperty("pointsRemaining", FLEXI_POINTS - staked);
        return answer;
    }

    /**
     * The dashboard the server keeps for the game type, its events being the user's tips of the
     * current round as the tips store holds them (null, so the server answers it as it is, when
     * the store has none for that round).
     */
    private JsonElement dashboard(String token, String league, String slug) {
        JsonElement seed = server.signedIn(token).getAsJsonObject("dashboards").get(league + "/" + slug);
        JsonObject byRound = server.state().getAsJsonObject("tips").getAsJsonObject(token);
        int current = intOf(gameType(league, slug), "round");
        String key = league + "/" + slug + "/" + current;
        if (seed == null || byRound == null || !byRound.has(key)) {
            return null;
        }
        JsonObject dashboard = seed.deepCopy().getAsJsonObject();
        JsonObject round = round(league, current);
        JsonArray events = new JsonArray();
        for (JsonElement element : withResults(round, byRound.getAsJsonObject(key)).getAsJsonArray("tips")) {
            JsonObject tip = element.getAsJsonObject();
            JsonObject event = event(round, intOf(tip, "eventId"));
            tip.addProperty("round", current);
            tip.add("dateTime", event.get("dateTime"));
            JsonArray competitors = new JsonArray();
            for (JsonElement team : event.getAsJsonArray("competitors")) {
                JsonObject competitor = new JsonObject();
                competitor.add("teamId", team.getAsJsonObject().get("teamId"));
                competitor.add("teamName", team.getAsJsonObject().get("name"));
                competitor.add("shortCode", team.getAsJsonObject().get("shortCode"));
                competitor.add("type", team.getAsJsonObject().get("homeAway"));
                competitors.add(competitor);
            }
            tip.add("competitors", competitors);
            events.add(tip);
        }
        dashboard.add("events", events);
        return dashboard;
    }
}
