package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stand-in server's competitions (part of StubServer): the user's competitions, search, one
 * competition by id or slug, join and leave, its details, settings, logo and deletion, and
 * creating one with its ladders (a league's seasons are Ladders'). Its state, as seed.json gives it:
 * <ul>
 * <li>"competitions": the competitions themselves ({competitionId, competitionName, slug, isPublic,
 * password ("" for none), welcomeMessage, entryFee, prizes, image, laddersArray}); isPublic ones
 * are found by search;</li>
 * <li>"memberships": by user token, the competitions each user is in ({competitionId,
 * isAdministrator, isAssistant, preferences, paid}; Members answers a competition's members from
 * them).</li>
 * </ul>
 * A competition is answered as the asking user sees it: isMember, isAdministrator, isAssistant
 * and memberCount are worked out from the memberships, and only its admins get its password (the
 * others get "" when it has none, and no password when it has one).
 */
final class Competitions implements StubServer.Area {
    private final StubServer server;

    Competitions(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonElement answer(String route, List<String> path, JsonObject body, String token) {
        if (route.equals("GET user/competitions")) {
            return userCompetitions(token);
        }
        if (route.startsWith("GET leagues/") && path.size() == 3 && path.get(2).equals("scoring")) {
            return scoringOptions();
        }
        if (path.isEmpty() || !path.get(0).equals("competitions") || path.size() > 3) {
            return null;
        }
        if (route.equals("POST competitions")) {
            return create(token, body);
        }
        if (route.equals("GET competitions/search")) {
            return search(token);
        }
        if (path.size() == 2) {
            if (route.startsWith("GET ")) {
                JsonObject answer = new JsonObject();
                answer.add("competition", view(find(path.get(1)), token));
                return answer;
            }
            return route.startsWith("DELETE ") ? delete(token, find(path.get(1))) : null;
        }
        String call = route.substring(0, route.indexOf(' ')) + " " + path.get(2);
        switch (call) {
            case "POST join":
                return join(token, find(path.get(1)), body);
            case "POST leave":
                return leave(token, find(path.get(1)));
            case "PUT details":
                return updateDetails(token, find(path.get(1)), body);
            case "PUT image":
                return updateImage(token, find(path.get(1)), body);
            case "GET settings":
            case "PUT settings":
                return settings(token, find(path.get(1)), call.startsWith("PUT") ? body : null);
            case "POST ladders":
                return addLadders(token, find(path.get(1)), body);
            default:
                return null;
        }
    }

    private JsonArray all() {
        if (!server.state().has("competitions")) {
            server.state().add("competitions", new JsonArray());
        }
        return server.state().getAsJsonArray("competitions");
    }

    /** The competition with this id, or this slug; else a 404. */
    private JsonObject find(String idOrSlug) {
        for (JsonElement competition : all()) {
            JsonObject candidate = competition.getAsJsonObject();
            if (idOrSlug.equals(candidate.get("competitionId").getAsString()) || idOrSlug.equals(StubServer.string(candidate, "slug"))) {
                return candidate;
            }
        }
        throw new StubServer.Failure(404, "No competition " + idOrSlug);
    }

    private static int id(JsonObject competition) {
        return competition.get("competitionId").getAsInt();
    }

    /** The user's memberships (made empty on first use); the token must be a user's. */
    private JsonArray memberships(String token) {
        server.signedIn(token);
        if (!server.state().has("memberships")) {
            server.state().add("memberships", new JsonObject());
        }
        JsonObject all = server.state().getAsJsonObject("memberships");
        if (!all.has(token)) {
            all.add(token, new JsonArray());
        }
        return all.getAsJsonArray(token);
    }

    /** The user's membership of the competition, or null when they are not in it. */
    private JsonObject membership(String token, JsonObject competition) {
        for (JsonElement membership : memberships(token)) {
            if (membership.getAsJsonObject().get("competitionId").getAsInt() == id(competition)) {
                return membership.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean flag(JsonObject object, String key) {
        return object != null && object.has(key) && object.get(key).getAsBoolean();
    }

    /** Whether the user runs the competition (its administrator or an assistant). */
    private boolean admin(String token, JsonObject competition) {
        JsonObject membership = membership(token, competition);
        return flag(membership, "isAdministrator") || flag(membership, "isAssistant");
    }

    private void requireAdmin(String token, JsonObject competition) {
        if (!admin(token, competition)) {
            throw new StubServer.Failure(403, "Only the competition's administrators may do this");
        }
    }

    /**
     * The competition as the user sees it, with its member count, administrator and assistants,
     * link, and the leagues of its ladders (leaguesDetails, the first one as compLeagueSlug and
     * sportId).
     */
    private JsonObject view(JsonObject competition, String token) {
        JsonObject view = competition.deepCopy();
        JsonObject membership = membership(token, competition);
        view.addProperty("isMember", membership != null);
        view.addProperty("isAdministrator", flag(membership, "isAdministrator"));
        view.addProperty("isAssistant", flag(membership, "isAssistant"));
        String password = StubServer.string(competition, "password");
        if (!admin(token, competition) && password != null && !password.isEmpty()) {
            view.remove("password");
        }
        int members = 0;
        JsonArray assistants = new JsonArray();
        for (Map.Entry<String, JsonElement> user : server.state().getAsJsonObject("memberships").entrySet()) {
            for (JsonElement other : user.getValue().getAsJsonArray()) {
                if (other.getAsJsonObject().get("competitionId").getAsInt() == id(competition)) {
                    members++;
                    JsonObject person = display(user.getKey(), token);
                    if (flag(other.getAsJsonObject(), "isAdministrator")) {
                        view.add("administrator", person);
                    } else if (flag(other.getAsJsonObject(), "isAssistant")) {
                        assistants.add(person);
                    }
                }
            }
        }
        view.addProperty("memberCount", members);
        view.add("assistants", assistants);
        view.addProperty("link", "footytips://deep-link/competitions/" + StubServer.string(competition, "slug"));
        JsonArray leagues = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement ladder : competition.getAsJsonArray("laddersArray")) {
            String league = StubServer.string(ladder.getAsJsonObject(), "league");
            if (!seen.contains(league)) {
                seen.add(league);
                JsonObject details = new JsonObject();
                details.addProperty("league", league);
                details.add("sportId", ladder.getAsJsonObject().get("sportId"));
                leagues.add(details);
            }
        }
        view.add("leaguesDetails", leagues);
        if (leagues.size() > 0) {
            view.add("compLeagueSlug", leagues.get(0).getAsJsonObject().get("league"));
            view.add("sportId", leagues.get(0).getAsJsonObject().get("sportId"));
        }
        return view;
    }

    /** A member as the app shows a user (userId, displayName, image, currentUser). */
    private JsonObject display(String memberToken, String token) {
        JsonObject user = server.account(memberToken).getAsJsonObject("user");
        JsonObject display = new JsonObject();
        display.add("userId", user.get("userId"));
        display.add("displayName", user.get("displayName"));
        if (user.has("image")) {
            display.add("image", user.get("image"));
        }
        display.addProperty("currentUser", memberToken.equals(token));
        return display;
    }

    /** The user's competitions, and by league the ids of those that play in it. */
    private JsonObject userCompetitions(String token) {
        JsonArray competitions = new JsonArray();
        JsonObject byLeague = new JsonObject();
        for (JsonElement membership : memberships(token)) {
            JsonObject competition = view(find(membership.getAsJsonObject().get("competitionId").getAsString()), token);
            competitions.add(competition);
            for (JsonElement league : competition.getAsJsonArray("leaguesDetails")) {
                String slug = StubServer.string(league.getAsJsonObject(), "league");
                if (!byLeague.has(slug)) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("league", slug);
                    entry.add("sportId", league.getAsJsonObject().get("sportId"));
                    entry.add("competitionIds", new JsonArray());
                    byLeague.add(slug, entry);
                }
                byLeague.getAsJsonObject(slug).getAsJsonArray("competitionIds").add(id(competition));
            }
        }
        JsonArray leagues = new JsonArray();
        byLeague.entrySet().forEach(entry -> leagues.add(entry.getValue()));
        JsonObject answer = new JsonObject();
        answer.add("competitions", competitions);
        answer.add("leagues", leagues);
        return answer;
    }

    /**
     * A page of the public competitions whose name contains q (any case); offset and limit as
     * asked (limit 10).
     */
    private JsonElement search(String token) {
        String q = server.query().get("q");
        JsonArray matching = new JsonArray();
        for (JsonElement competition : all()) {
            String name = StubServer.string(competition.getAsJsonObject(), "competitionName");
            if (flag(competition.getAsJsonObject(), "isPublic") && (q == null
                    || (name != null && name.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))))) {
                matching.add(view(competition.getAsJsonObject(), token));
            }
        }
        int offset = server.query().containsKey("offset") ? Integer.parseInt(server.query().get("offset")) : 0;
        int limit = server.query().containsKey("limit") ? Integer.parseInt(server.query().get("limit")) : 10;
        JsonArray competitions = new JsonArray();
        for (int i = offset; i < matching.size() && i < offset + limit; i++) {
            competitions.add(matching.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("competitions", competitions);
        page.addProperty("resultsOffset", offset);
        page.addProperty("resultsCount", competitions.size());
        page.addProperty("resultsLimit", limit);
        page.addProperty("resultsTotal", matching.size());
        return page;
    }

    /**
     * Makes the user a member; a competition with a password needs it as competitionPassword (else
     * a 403). Joining one the user is in changes nothing.
     */
    private JsonElement join(String token, JsonObject competition, JsonObject body) {
        String password = StubServer.string(competition, "password");
        String given = body == null ? null : StubServer.string(body, "competitionPassword");
        if (password != null && !password.isEmpty() && !password.equals(given)) {
            throw new StubServer.Failure(403, "That is not the competition's password");
        }
        if (membership(token, competition) == null) {
            JsonObject membership = new JsonObject();
            membership.addProperty("competitionId", id(competition));
            memberships(token).add(membership);
        }
        return new JsonObject();
    }

    /** Takes the competition out of the user's competitions; one the user is not in is a 404. */
    private JsonElement leave(String token, JsonObject competition) {
        JsonObject membership = membership(token, competition);
        if (membership == null) {
            throw new StubServer.Failure(404, "Not a member of competition " + id(competition));
        }
        memberships(token).remove(membership);
        return new JsonObject();
    }

    /** Deletes the competition and everyone's membership of it; its admins only. */
    private JsonElement delete(String token, JsonObject competition) {
        requireAdmin(token, competition);
        all().remove(competition);
        for (Map.Entry<String, JsonElement> user : server.state().getAsJsonObject("memberships").entrySet()) {
            JsonArray kept = new JsonArray();
            for (JsonElement membership : user.getValue().getAsJsonArray()) {
                if (membership.getAsJsonObject().get("competitionId").getAsInt() != id(competition)) {
                    kept.add(membership);
                }
            }
            user.setValue(kept);
        }
        return new JsonObject();
    }

    /**
     * Changes the details sent (name, description = welcome message, phone = prizes, email = entry
     * fee, entryCode = password; absent ones stay); its admins only. Answers the competition.
     */
    private JsonElement updateDetails(String token, JsonObject competition, JsonObject body) {
        if (body == null) {
            throw new StubServer.Failure(400, "No details to change");
        }
        requireAdmin(token, competition);
        String[][] fields = {{"name", "competitionName"}, {"description", "welcomeMessage"}, {"phone", "prizes"},
                {"email", "entryFee"}, {"entryCode", "password"}};
        for (String[] field : fields) {
            if (body.has(field[0]) && !body.get(field[0]).isJsonNull()) {
                competition.add(field[1], body.get(field[0]));
            }
        }
        return view(competition, token);
    }

    /**
     * Takes an uploaded logo (an image body, which StubServer reads as its size only) and gives the
     * competition its URL; admins only.
     */
    private JsonElement updateImage(String token, JsonObject competition, JsonObject body) {
        if (body == null || !body.has("imageBytes")) {
            throw new StubServer.Failure(400, "No image in the upload");
        }
        requireAdmin(token, competition);
        JsonObject image = new JsonObject();
        image.addProperty("imageURL", "{server}/images/competitions/" + id(competition) + ".jpg");
        image.addProperty("imageWidth", 200);
        image.addProperty("imageHeight", 200);
        competition.add("image", image);
        return new JsonObject();
    }

    /**
     * The user's settings in the competition ({"preferences": {showAdminMyEmail, allowAdminEdit}},
     * both off until a PUT stores new ones); members only.
     */
    private JsonElement settings(String token, JsonObject competition, JsonObject body) {
        JsonObject membership = membership(token, competition);
        if (membership == null) {
            throw new StubServer.Failure(404, "Not a member of competition " + id(competition));
        }
        if (body != null) {
            if (!body.has("preferences")) {
                throw new StubServer.Failure(400, "Settings need their preferences");
            }
            membership.add("preferences", body.get("preferences"));
        }
        if (!membership.has("preferences")) {
            JsonObject preferences = new JsonObject();
            preferences.addProperty("showAdminMyEmail", false);
            preferences.addProperty("allowAdminEdit", false);
            membership.add("preferences", preferences);
        }
        JsonObject settings = new JsonObject();
        settings.add("preferences", membership.get("preferences"));
        return settings;
    }

    /**
     * The custom scoring options a competition's ladders can take: the state's "scoringOptions"
     * when set, else one group (a correct tip's points) whose default is the standard scoring.
     */
    private JsonElement scoringOptions() {
        if (server.state().has("scoringOptions")) {
            return server.state().get("scoringOptions");
        }
        return JsonParser.parseString("{\"scoringOptions\": [{\"name\": \"correctTip\", \"title\": \"Correct tip\","
                + " \"options\": [{\"label\": \"Standard\", \"value\": \"standard\", \"default\": true},"
                + " {\"label\": \"Bonus\", \"value\": \"bonus\", \"modifier\": [{\"label\": \"1\", \"value\": 1, \"default\": true},"
                + " {\"label\": \"2\", \"value\": 2}], \"applyTo\": [{\"label\": \"All rounds\", \"value\": \"all\", \"default\": true}]}]}]}");
    }

    /**
     * Creates a competition (ids from 1000) from the body's details, public when it has no
     * password, with the ladders of the body's leagues, run by the user; answers it and its ladders.
     */
    private JsonElement create(String token, JsonObject body) {
        if (body == null || !body.has("competition")) {
            throw new StubServer.Failure(400, "A competition needs its details");
        }
        JsonArray owned = memberships(token);
        int id = 1000;
        for (JsonElement existing : all()) {
            id = Math.max(id, id(existing.getAsJsonObject()) + 1);
        }
        JsonObject details = body.getAsJsonObject("competition");
        String password = StubServer.string(details, "password");
        JsonObject competition = new JsonObject();
        competition.addProperty("competitionId", id);
        competition.addProperty("competitionName", StubServer.string(details, "competitionName"));
        competition.addProperty("slug", String.valueOf(id));
        competition.addProperty("isPublic", password == null || password.isEmpty());
        competition.addProperty("password", password == null ? "" : password);
        competition.addProperty("welcomeMessage", StubServer.string(details, "welcomeMessage"));
        competition.addProperty("entryFee", StubServer.string(details, "entryFeeDescription"));
        competition.addProperty("prizes", StubServer.string(details, "prizesDescription"));
        competition.add("laddersArray", new JsonArray());
        all().add(competition);
        JsonObject membership = new JsonObject();
        membership.addProperty("competitionId", id);
        membership.addProperty("isAdministrator", true);
        owned.add(membership);
        JsonArray ladders = new JsonArray();
        if (body.has("ladders") && body.get("ladders").isJsonArray()) {
            for (JsonElement ladder : body.getAsJsonArray("ladders")) {
                ladders.addAll(addLadder(competition, ladder.getAsJsonObject()));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("competition", view(competition, token));
        answer.add("ladders", ladders);
        return answer;
    }

    /** Adds the body's league's ladders to a competition the user runs; answers it and them. */
    private JsonElement addLadders(String token, JsonObject competition, JsonObject body) {
        if (body == null) {
            throw new StubServer.Failure(400, "Ladders need a league and its game types");
        }
        requireAdmin(token, competition);
        JsonArray added = addLadder(competition, body);
        JsonObject answer = new JsonObject();
        answer.add("competition", view(competition, token));
        answer.add("ladders", added);
        return answer;
    }

    /**
     * One ladder per game type of the request (league, sport, gameTypes), named after the league's
     * game type, with the request's custom scoringOptions when it has them.
     */
    private JsonArray addLadder(JsonObject competition, JsonObject request) {
        String league = StubServer.string(request, "league");
        JsonObject leagueData = null;
        for (JsonElement candidate : server.state().getAsJsonArray("leagues")) {
            if (candidate.getAsJsonObject().has("slug") && candidate.getAsJsonObject().get("slug").getAsString().equals(league)) {
                leagueData = candidate.getAsJsonObject();
            }
        }
        JsonArray all = competition.getAsJsonArray("laddersArray");
        JsonArray added = new JsonArray();
        if (request.has("gameTypes") && request.get("gameTypes").isJsonArray()) {
            for (JsonElement gameType : request.getAsJsonArray("gameTypes")) {
                JsonObject ladder = new JsonObject();
                ladder.addProperty("ladderId", all.size() + 1);
                ladder.addProperty("league", league);
                ladder.addProperty("sport", StubServer.string(request, "sport"));
                ladder.addProperty("gameType", gameType.getAsString());
                if (request.has("scoringOptions")) {
                    ladder.add("scoringOptions", request.get("scoringOptions"));
                }
                String displayName = gameType.getAsString();
                if (leagueData != null) {
                    ladder.addProperty("leagueDescription", StubServer.string(leagueData, "description"));
                    ladder.addProperty("sportId", leagueData.get("sportId").getAsInt());
                    for (JsonElement type : leagueData.getAsJsonArray("gameTypes")) {
                        if (gameType.getAsString().equals(StubServer.string(type.getAsJsonObject(), "slug"))) {
                            displayName = StubServer.string(type.getAsJsonObject(), "displayName");
                            ladder.add("gameTypeId", type.getAsJsonObject().get("gameTypeId"));
                        }
                    }
                }
                ladder.addProperty("gameDisplayName", displayName);
                ladder.addProperty("ladderTitle", displayName);
                all.add(ladder);
                added.add(ladder);
            }
        }
        return added;
    }
}
