package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stand-in server's brackets (part of StubServer): each league's bracket under the state's
 * "brackets" by league slug, with its game type, its matches ("events", each saying where its
 * winner and loser go), the rounds they are in ("fixtureFormat"), the points a right pick earns
 * ("gamePoints") and the users' picks by token ("tips"). GET leagues lists each league with its
 * bracket game type, whose userId is the caller's when they have picks in it (else 0). A user's
 * entry is computed from their picks and the results: each pick right or wrong once its match is
 * decided, the points per round and in all. A POST replaces the caller's picks.
 */
class Brackets implements StubServer.Area {
    private final StubServer server;

    Brackets(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonElement answer(String route, List<String> path, JsonObject body, String token) {
        if (route.equals("GET leagues")) {
            return leagues(token);
        }
        if (path.isEmpty() || !path.get(0).equals("brackets") || path.size() < 2 || path.size() > 3) {
            return null;
        }
        JsonObject bracket = StubServer.found(brackets().get(path.get(1)), "No bracket for " + path.get(1)).getAsJsonObject();
        if (path.size() == 2 && route.startsWith("GET ")) {
            JsonObject answer = new JsonObject();
            answer.add("events", bracket.get("events"));
            answer.add("fixtureFormat", bracket.get("fixtureFormat"));
            return answer;
        }
        if (path.size() == 3 && path.get(2).equals("tips") && route.startsWith("GET ")) {
            String userId = server.query().get("userId");
            return entry(bracket, userId == null ? server.signedIn(token) : account(userId));
        }
        if (path.size() == 3 && path.get(2).equals("tips") && route.startsWith("POST ")) {
            return submit(path.get(1), bracket, server.signedIn(token), body);
        }
        return null;
    }

    private JsonObject brackets() {
        JsonObject state = server.state();
        return state.has("brackets") ? state.getAsJsonObject("brackets") : new JsonObject();
    }

    /** The sports and leagues, a league with a bracket listing its game type too. */
    private JsonObject leagues(String token) {
        JsonObject account = server.account(token);
        JsonArray leagues = server.state().getAsJsonArray("leagues").deepCopy();
        for (JsonElement element : leagues) {
            JsonObject league = element.getAsJsonObject();
            JsonElement bracket = brackets().get(StubServer.string(league, "slug"));
            if (bracket != null) {
                JsonObject gameType = bracket.getAsJsonObject().getAsJsonObject("gameType").deepCopy();
                boolean entered = account != null && tips(bracket.getAsJsonObject()).has(StubServer.string(account, "token"));
                gameType.addProperty("userId", entered ? userId(account) : 0);
                league.getAsJsonArray("gameTypes").add(gameType);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("sports", server.state().get("sports"));
        answer.add("leagues", leagues);
        return answer;
    }

    private static JsonObject tips(JsonObject bracket) {
        if (!bracket.has("tips")) {
            bracket.add("tips", new JsonObject());
        }
        return bracket.getAsJsonObject("tips");
    }

    private static int userId(JsonObject account) {
        return account.getAsJsonObject("user").get("userId").getAsInt();
    }

    private JsonObject account(String userId) {
        for (JsonElement account : server.state().getAsJsonArray("users")) {
            if (userId.equals(account.getAsJsonObject().getAsJsonObject("user").get("userId").getAsString())) {
                return account.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(404, "No user " + userId);
    }

    /** The account's entry: their picks, each marked right or wrong once decided, the points, the champion picked. */
    private JsonObject entry(JsonObject bracket, JsonObject account) {
        JsonElement held = tips(bracket).get(StubServer.string(account, "token"));
        if (held == null) {
            throw new StubServer.Failure(404, "No bracket entry for this user");
        }
        Map<Integer, JsonObject> events = events(bracket);
        Map<Integer, Integer> rounds = rounds(bracket);
        int points = bracket.has("gamePoints") ? bracket.get("gamePoints").getAsInt() : 1;
        Map<Integer, Integer> roundScores = new TreeMap<>();
        JsonArray tips = new JsonArray();
        JsonObject champion = null;
        for (JsonElement element : held.getAsJsonArray()) {
            JsonObject tip = element.getAsJsonObject().deepCopy();
            int eventId = tip.get("eventId").getAsInt();
            Integer winner = winner(events.get(eventId));
            if (winner != null) {
                boolean correct = winner == tip.get("teamId").getAsInt();
                tip.addProperty("correct", correct);
                roundScores.merge(rounds.get(eventId), correct ? points : 0, Integer::sum);
            }
            if (events.get(eventId) != null && events.get(eventId).has("isChampionship")
                    && events.get(eventId).get("isChampionship").getAsBoolean()) {
                champion = tip;
            }
            tips.add(tip);
        }
        JsonArray perRound = new JsonArray();
        int total = 0;
        for (Map.Entry<Integer, Integer> round : roundScores.entrySet()) {
            JsonObject score = new JsonObject();
            score.addProperty("round", round.getKey());
            score.addProperty("score", round.getValue());
            perRound.add(score);
            total += round.getValue();
        }
        JsonObject scores = new JsonObject();
        scores.addProperty("totalScore", total);
        scores.add("roundScores", perRound);
        JsonObject entry = new JsonObject();
        entry.add("displayName", account.getAsJsonObject("user").get("displayName"));
        entry.add("win", champion);
        entry.addProperty("shareURL", StubServer.string(bracket, "shareUrl").replace("{userId}", String.valueOf(userId(account))));
        entry.addProperty("showOdds", false);
        entry.add("tips", tips);
        entry.add("scores", scores);
        return entry;
    }

    /**
     * Replaces the user's picks with those sent ({"tips": [{eventId, teamId, tipMargin, teamId1,
     * teamId2}]}): each on a match of the bracket, for one of the two teams it names; a match that
     * has started keeps the pick held. The league joins the user's brackets.
     */
    private JsonObject submit(String league, JsonObject bracket, JsonObject account, JsonObject body) {
        if (body == null || !body.has("tips") || !body.get("tips").isJsonArray()) {
            throw new StubServer.Failure(400, "No tips to save");
        }
        Map<Integer, JsonObject> events = events(bracket);
        String token = StubServer.string(account, "token");
        Map<Integer, JsonObject> before = new HashMap<>();
        if (tips(bracket).has(token)) {
            for (JsonElement tip : tips(bracket).getAsJsonArray(token)) {
                before.put(tip.getAsJsonObject().get("eventId").getAsInt(), tip.getAsJsonObject());
            }
        }
        JsonArray saved = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("tips")) {
            JsonObject tip = element.getAsJsonObject();
            int eventId = tip.get("eventId").getAsInt();
            JsonObject event = events.get(eventId);
            if (event == null) {
                throw new StubServer.Failure(400, "No match " + eventId + " in this bracket");
            }
            int teamId = tip.get("teamId").getAsInt();
            if (teamId != tip.get("teamId1").getAsInt() && teamId != tip.get("teamId2").getAsInt()) {
                throw new StubServer.Failure(400, "The pick of match " + eventId + " is not one of its teams");
            }
            boolean started = !"pre".equals(StubServer.string(event, "eventStatus"));
            JsonObject kept = new JsonObject();
            for (String field : new String[] {"eventId", "teamId", "tipMargin", "teamId1", "teamId2"}) {
                kept.add(field, tip.get(field));
            }
            saved.add(started && before.containsKey(eventId) ? before.get(eventId) : kept);
        }
        tips(bracket).add(token, saved);
        JsonArray entered = account.getAsJsonObject("participation").getAsJsonArray("brackets");
        if (!entered.contains(new com.google.gson.JsonPrimitive(league))) {
            entered.add(league);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("promptRating", false);
        return answer;
    }

    private static Map<Integer, JsonObject> events(JsonObject bracket) {
        Map<Integer, JsonObject> events = new HashMap<>();
        for (JsonElement event : bracket.getAsJsonArray("events")) {
            events.put(event.getAsJsonObject().get("eventId").getAsInt(), event.getAsJsonObject());
        }
        return events;
    }

    /** The round of each match, by match id. */
    private static Map<Integer, Integer> rounds(JsonObject bracket) {
        Map<Integer, Integer> rounds = new HashMap<>();
        for (JsonElement round : bracket.getAsJsonArray("fixtureFormat")) {
            for (JsonElement eventId : round.getAsJsonObject().getAsJsonArray("roundEventIds")) {
                rounds.put(eventId.getAsInt(), round.getAsJsonObject().get("round").getAsInt());
            }
        }
        return rounds;
    }

    /** The team that won the match; null until it is decided. */
    private static Integer winner(JsonObject event) {
        if (event != null && event.has("competitors")) {
            for (JsonElement competitor : event.getAsJsonArray("competitors")) {
                JsonObject team = competitor.getAsJsonObject();
                if (team.has("isWinner") && team.get("isWinner").getAsBoolean()) {
                    return team.get("teamId").getAsInt();
                }
            }
        }
        return null;
    }
}
