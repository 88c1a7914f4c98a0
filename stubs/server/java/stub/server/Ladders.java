package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's competition ladders (part of StubServer): a page of a ladder
 * (GET competitions/{id}/ladders/{ladderId}, with sort "round" or "total", whoTippedWhat, offset
 * and limit) and a league's seasons with a competition's ladders in each (GET seasons). A ladder
 * ranks the competition's members (its memberships) by their score in the ladder's round or by
 * their total over the rounds so far, computed from this state:
 * <ul>
 * <li>"ladderScores", by "competitionId/ladderId": "scores", each member's score per round from round 1
 * (by user token); "adjustments", the badges of a member's current round ("joker", "allCorrect");
 * "events", the round's matches (who-tipped-what's columns, "winner" once played) and "tips", the
 * team each member tipped in them (by token, then event id). A member with no scores or tips
 * there gets ones worked out from their user id. The round scores that "memberScores" holds for a
 * member (Members' store, with an admin's adjusted ones) come before both.</li>
 * <li>"ladderSeasons", by competition id: its past seasons ({seasonId, seasonName, league, rounds,
 * ladders [{ladderId, ladderDisplayName, gameType}]}); the current season is the league's
 * seasonYear, with the competition's ladders in that league.</li>
 * <li>"ladderCrowds", by competition id: how many more members it has; they are made at start as
 * users "Tipster n" (tokens crowd-{competitionId}-{n}-token) and their memberships.</li>
 * </ul>
 */
final class Ladders implements StubServer.Area {
    private final StubServer server;

    Ladders(StubServer server) {
        this.server = server;
        JsonObject crowds = server.state().getAsJsonObject("ladderCrowds");
        if (crowds != null) {
            for (Map.Entry<String, JsonElement> crowd : crowds.entrySet()) {
                addCrowd(Integer.parseInt(crowd.getKey()), crowd.getValue().getAsInt());
            }
        }
    }

    private void addCrowd(int competitionId, int count) {
        for (int n = 1; n <= count; n++) {
            String token = "crowd-" + competitionId + "-" + n + "-token";
            JsonObject user = new JsonObject();
            user.addProperty("userId", competitionId * 1000 + n);
            user.addProperty("displayName", "Tipster " + n);
            JsonObject account = new JsonObject();
            account.addProperty("token", token);
            account.add("user", user);
            server.state().getAsJsonArray("users").add(account);
            JsonObject membership = new JsonObject();
            membership.addProperty("competitionId", competitionId);
            JsonArray memberships = new JsonArray();
            memberships.add(membership);
            server.state().getAsJsonObject("memberships").add(token, memberships);
        }
    }

    @Override
    public JsonElement answer(String route, List<String> path, JsonObject body, String token) {
        if (route.equals("GET seasons")) {
            return seasons();
        }
        if (route.startsWith("GET competitions/") && path.size() == 4 && path.get(2).equals("ladders")) {
            return ladder(token, Integer.parseInt(path.get(1)), Integer.parseInt(path.get(3)));
        }
        return null;
    }

    private JsonObject competition(int id) {
        for (JsonElement competition : server.state().getAsJsonArray("competitions")) {
            if (competition.getAsJsonObject().get("competitionId").getAsInt() == id) {
                return competition.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(404, "No competition " + id);
    }

    /** The tokens of the competition's members, in the order of the memberships. */
    private List<String> members(int competitionId) {
        List<String> members = new ArrayList<>();
        for (Map.Entry<String, JsonElement> user : server.state().getAsJsonObject("memberships").entrySet()) {
            for (JsonElement membership : user.getValue().getAsJsonArray()) {
                if (membership.getAsJsonObject().get("competitionId").getAsInt() == competitionId) {
                    members.add(user.getKey());
                }
            }
        }
        return members;
    }

    private JsonObject league(String slug) {
        for (JsonElement league : server.state().getAsJsonArray("leagues")) {
            if (slug.equals(StubServer.string(league.getAsJsonObject(), "slug"))) {
                return league.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(404, "No league " + slug);
    }

    /** The league's current round of the game type (1 when the league does not say). */
    private int currentRound(String league, String gameType) {
        for (JsonElement type : league(league).getAsJsonArray("gameTypes")) {
            if (gameType.equals(StubServer.string(type.getAsJsonObject(), "slug")) && type.getAsJsonObject().has("round")) {
                return type.getAsJsonObject().get("round").getAsInt();
            }
        }
        return 1;
    }

    private JsonArray pastSeasons(int competitionId) {
        JsonObject all = server.state().getAsJsonObject("ladderSeasons");
        return all != null && all.has(String.valueOf(competitionId)) ? all.getAsJsonArray(String.valueOf(competitionId)) : new JsonArray();
    }

    /**
     * The ladder as {ladderId, ladderTitle, gameType, league, round}: one of the competition's
     * own (laddersArray, in the league's current round), or of a past season (its last round).
     */
    private JsonObject findLadder(JsonObject competition, int competitionId, int ladderId) {
        for (JsonElement ladder : competition.getAsJsonArray("laddersArray")) {
            JsonObject own = ladder.getAsJsonObject();
            if (own.get("ladderId").getAsInt() == ladderId) {
                JsonObject found = own.deepCopy();
                found.addProperty("round", currentRound(StubServer.string(own, "league"), StubServer.string(own, "gameType")));
                return found;
            }
        }
        for (JsonElement season : pastSeasons(competitionId)) {
            for (JsonElement ladder : season.getAsJsonObject().getAsJsonArray("ladders")) {
                if (ladder.getAsJsonObject().get("ladderId").getAsInt() == ladderId) {
                    JsonObject found = new JsonObject();
                    found.addProperty("ladderId", ladderId);
                    found.add("ladderTitle", ladder.getAsJsonObject().get("ladderDisplayName"));
                    found.add("gameType", ladder.getAsJsonObject().get("gameType"));
                    found.add("league", season.getAsJsonObject().get("league"));
                    found.add("round", season.getAsJsonObject().get("rounds"));
                    return found;
                }
            }
        }
        throw new StubServer.Failure(404, "No ladder " + ladderId + " in competition " + competitionId);
    }

    /** The ladder's own data under "ladderScores" (empty when it has none). */
    private JsonObject ladderData(int competitionId, int ladderId) {
        JsonObject all = server.state().getAsJsonObject("ladderScores");
        JsonElement data = all == null ? null : all.get(competitionId + "/" + ladderId);
        return data == null ? new JsonObject() : data.getAsJsonObject();
    }

    private static int userId(JsonObject account) {
        return account.getAsJsonObject("user").get("userId").getAsInt();
    }

    /** The member's round in "memberScores" ({round, roundScore, adjustedScore?}), or null. */
    private JsonObject memberRound(int competitionId, int userId, int round) {
        JsonObject all = server.state().getAsJsonObject("memberScores");
        JsonElement member = all == null ? null : all.get(competitionId + "/" + userId);
        if (member != null && member.getAsJsonObject().has("scores")) {
            for (JsonElement score : member.getAsJsonObject().getAsJsonArray("scores")) {
                if (score.getAsJsonObject().get("round").getAsInt() == round) {
                    return score.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** An admin's adjusted score for the member's round ("memberScores"), or null. */
    private Integer adjusted(int competitionId, int userId, int round) {
        JsonObject entry = memberRound(competitionId, userId, round);
        return entry == null || !entry.has("adjustedScore") || entry.get("adjustedScore").isJsonNull()
                ? null : entry.get("adjustedScore").getAsInt();
    }

    /**
     * The member's score in a round: what "memberScores" holds for it (an admin's adjusted score
     * before the round's own), else the ladder's seeded one, else one from their user id (0-9).
     */
    private int score(JsonObject data, int competitionId, int ladderId, String token, int userId, int round) {
        JsonObject entry = memberRound(competitionId, userId, round);
        if (entry != null) {
            Integer adjusted = adjusted(competitionId, userId, round);
            return adjusted != null ? adjusted : entry.get("roundScore").getAsInt();
        }
        JsonObject scores = data.getAsJsonObject("scores");
        if (scores != null && scores.has(token) && scores.getAsJsonArray(token).size() >= round) {
            return scores.getAsJsonArray(token).get(round - 1).getAsInt();
        }
        return (int) ((userId * 37L + round * 5L + ladderId) * (userId * 11L + round * 3L) % 97 % 10);
    }

    /** One member's standing in the ladder. */
    private static final class Standing {
        String token;
        JsonObject user;
        int round;
        int total;
        int previousTotal;
        Integer adjusted;
    }

    /** Ranks (1 for the best, ties sharing one) of the standings by the value, best first. */
    private static Map<Standing, Integer> ranks(List<Standing> standings, java.util.function.ToIntFunction<Standing> value) {
        Map<Standing, Integer> ranks = new HashMap<>();
        for (Standing standing : standings) {
            int better = 0;
            for (Standing other : standings) {
                if (value.applyAsInt(other) > value.applyAsInt(standing)) {
                    better++;
                }
            }
            ranks.put(standing, better + 1);
        }
        return ranks;
    }

    private JsonElement ladder(String token, int competitionId, int ladderId) {
        server.signedIn(token);
        JsonObject competition = competition(competitionId);
        List<String> members = members(competitionId);
        boolean isMember = members.contains(token);
        if (!isMember && !competition.get("isPublic").getAsBoolean()) {
            throw new StubServer.Failure(403, "Only members see this competition's ladders");
        }
        JsonObject ladder = findLadder(competition, competitionId, ladderId);
        JsonObject data = ladderData(competitionId, ladderId);
        int round = ladder.get("round").getAsInt();
        boolean byRound = "round".equals(server.query().get("sort"));
        boolean whoTippedWhat = "true".equals(server.query().get("whoTippedWhat"));

        List<Standing> standings = new ArrayList<>();
        for (String member : members) {
            Standing standing = new Standing();
            standing.token = member;
            standing.user = server.account(member).getAsJsonObject("user");
            int userId = userId(server.account(member));
            for (int r = 1; r <= round; r++) {
                int score = score(data, competitionId, ladderId, member, userId, r);
                standing.total += score;
                if (r < round) {
                    standing.previousTotal += score;
                } else {
                    standing.round = score;
                }
            }
            standing.adjusted = adjusted(competitionId, userId, round);
            standings.add(standing);
        }
        Map<Standing, Integer> ranks = ranks(standings, s -> byRound ? s.round : s.total);
        Map<Standing, Integer> previous = ranks(standings, s -> s.previousTotal);
        standings.sort(Comparator.comparingInt((Standing s) -> ranks.get(s))
                .thenComparing(s -> StubServer.string(s.user, "displayName")));

        int offset = server.query().containsKey("offset") ? Integer.parseInt(server.query().get("offset")) : 0;
        int limit = server.query().containsKey("limit") ? Integer.parseInt(server.query().get("limit")) : 50;
        JsonArray results = new JsonArray();
        JsonArray currentUserPlace = new JsonArray();
        for (int i = 0; i < standings.size(); i++) {
            Standing standing = standings.get(i);
            boolean onPage = i >= offset && i < offset + limit;
            if (onPage || standing.token.equals(token)) {
                JsonObject rung = rung(standing, token, data, ranks.get(standing),
                        byRound ? 0 : previous.get(standing) - ranks.get(standing), whoTippedWhat);
                if (onPage) {
                    results.add(rung);
                }
                if (standing.token.equals(token)) {
                    currentUserPlace.add(rung);
                }
            }
        }

        JsonObject shown = new JsonObject();
        shown.addProperty("ladderId", ladderId);
        shown.add("ladderTitle", ladder.get("ladderTitle"));
        shown.add("gameType", ladder.get("gameType"));
        String gameType = StubServer.string(ladder, "gameType");
        shown.addProperty("type", "bracket".equals(gameType) ? "4" : "streak".equals(gameType) ? "3" : "0");
        shown.addProperty("view", whoTippedWhat ? "whoTippedWhat" : "ladder");
        shown.addProperty("round", round);
        shown.addProperty("roundLabel", "Round " + round);
        shown.addProperty("isBlindRound", false);
        shown.addProperty("isMember", isMember);
        shown.add("currentUserPlace", currentUserPlace);
        shown.add("results", results);
        JsonObject page = new JsonObject();
        page.add("ladder", shown);
        page.addProperty("sortedBy", byRound ? "round" : "total");
        if (whoTippedWhat) {
            page.add("events", data.has("events") ? data.get("events") : new JsonArray());
        }
        page.addProperty("resultsOffset", offset);
        page.addProperty("resultsCount", results.size());
        page.addProperty("resultsLimit", limit);
        page.addProperty("resultsTotal", standings.size());
        return page;
    }

    /** A rung: rank, movement, round and total scores (with badges), the user, and their tips when asked. */
    private JsonObject rung(Standing standing, String token, JsonObject data, int rank, int steps, boolean withTips) {
        JsonObject rung = new JsonObject();
        rung.addProperty("rank", rank);
        rung.addProperty("movement", steps > 0 ? "up" : steps < 0 ? "down" : "none");
        JsonObject round = new JsonObject();
        round.addProperty("score", standing.round);
        if (standing.adjusted != null) {
            round.addProperty("adjustedScore", standing.adjusted);
        }
        JsonObject adjustments = data.getAsJsonObject("adjustments");
        if (adjustments != null && adjustments.has(standing.token)) {
            round.add("adjustments", adjustments.get(standing.token));
        }
        rung.add("round", round);
        JsonObject total = new JsonObject();
        total.addProperty("score", standing.total);
        rung.add("total", total);
        JsonObject user = new JsonObject();
        user.add("userId", standing.user.get("userId"));
        user.add("displayName", standing.user.get("displayName"));
        if (standing.user.has("image")) {
            user.add("image", standing.user.get("image"));
        }
        user.addProperty("currentUser", standing.token.equals(token));
        rung.add("user", user);
        if (withTips) {
            rung.add("tips", tips(standing, data));
        }
        return rung;
    }

    /**
     * The member's tips for the round's matches: the seeded team, else home or away by their user
     * id; each correct or not once the match has a winner.
     */
    private static JsonArray tips(Standing standing, JsonObject data) {
        JsonArray tips = new JsonArray();
        JsonObject seeded = data.has("tips") && data.getAsJsonObject("tips").has(standing.token)
                ? data.getAsJsonObject("tips").getAsJsonObject(standing.token) : null;
        if (!data.has("events")) {
            return tips;
        }
        for (JsonElement element : data.getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            String eventId = event.get("eventId").getAsString();
            JsonArray teams = event.getAsJsonArray("competitors");
            JsonObject team;
            if (seeded != null && seeded.has(eventId)) {
                team = null;
                for (JsonElement candidate : teams) {
                    if (candidate.getAsJsonObject().get("teamId").getAsInt() == seeded.get(eventId).getAsInt()) {
                        team = candidate.getAsJsonObject();
                    }
                }
                if (team == null) {
                    continue;
                }
            } else {
                team = teams.get((standing.user.get("userId").getAsInt() + event.get("eventId").getAsInt()) % 2).getAsJsonObject();
            }
            JsonObject tip = new JsonObject();
            tip.add("eventId", event.get("eventId"));
            tip.add("teamId", team.get("teamId"));
            tip.add("teamName", team.get("name"));
            if (event.has("winner")) {
                tip.addProperty("correct", event.get("winner").getAsInt() == team.get("teamId").getAsInt());
            }
            tips.add(tip);
        }
        return tips;
    }

    /**
     * The league's seasons, for the competition the app names (its seasonId parameter carries the
     * competition's id): the current one (the league's seasonYear, active) with the competition's
     * ladders in the league, then the competition's past seasons in the league, inactive, with
     * theirs.
     */
    private JsonElement seasons() {
        String leagueSlug = server.query().get("league");
        String competitionId = server.query().get("seasonId");
        JsonObject league = league(leagueSlug);
        JsonArray seasons = new JsonArray();
        JsonObject current = new JsonObject();
        current.addProperty("seasonId", league.get("seasonYear").getAsInt());
        current.add("seasonName", league.get("seasonYear"));
        current.addProperty("isActive", true);
        JsonArray ladders = new JsonArray();
        if (competitionId != null) {
            for (JsonElement ladder : competition(Integer.parseInt(competitionId)).getAsJsonArray("laddersArray")) {
                if (leagueSlug.equals(StubServer.string(ladder.getAsJsonObject(), "league"))) {
                    JsonObject entry = new JsonObject();
                    entry.add("ladderId", ladder.getAsJsonObject().get("ladderId"));
                    entry.add("ladderDisplayName", ladder.getAsJsonObject().get("ladderTitle"));
                    entry.add("gameType", ladder.getAsJsonObject().get("gameType"));
                    ladders.add(entry);
                }
            }
        }
        current.add("ladders", ladders);
        seasons.add(current);
        if (competitionId != null) {
            for (JsonElement past : pastSeasons(Integer.parseInt(competitionId))) {
                if (leagueSlug.equals(StubServer.string(past.getAsJsonObject(), "league"))) {
                    JsonObject season = new JsonObject();
                    season.add("seasonId", past.getAsJsonObject().get("seasonId"));
                    season.add("seasonName", past.getAsJsonObject().get("seasonName"));
                    season.addProperty("isActive", false);
                    season.add("ladders", past.getAsJsonObject().get("ladders"));
                    seasons.add(season);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("seasons", seasons);
        return answer;
    }
}
