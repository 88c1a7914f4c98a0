package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stand-in server's competition members (part of StubServer): a competition's members page by
 * page, narrowed by name or email (q) and by payment (paid=true|false); marking members paid or
 * unpaid and removing them (its admins only); a member's round scores; the users suggested to
 * invite; and the invitations sent. Its state, as seed.json gives it:
 * <ul>
 * <li>"memberships" (Competitions' too): by user token, the competitions each user is in. An entry
 * {competitionId, isAdministrator, isAssistant, preferences, paid} makes that user a member of
 * that competition; paid (absent: false) says whether they paid its entry fee. Removing a member
 * takes the entry away, so the member count and the members listed stay the same set.</li>
 * <li>"memberScores": by "competitionId/userId", {"scores": [{round, roundScore, adjustedScore}]}:
 * what the member scored each round in the competition, adjustedScore only on the rounds an admin
 * changed (it then counts instead of roundScore).</li>
 * <li>"suggestedUsers": by user token, the users suggested to them to invite ({userId,
 * displayName}); those already in the competition are left out.</li>
 * <li>"invitations": by competition id, each batch sent ({emailAddresses, userIds}).</li>
 * </ul>
 * Members are listed in the order of the seed's "users", as the app shows a user (userId,
 * displayName, image, currentUser) with paid, canEdit (the asking user runs the competition) and,
 * to its admins only, email.
 */
final class Members implements StubServer.Area {
    private final StubServer server;

    Members(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonElement answer(String route, List<String> path, JsonObject body, String token) {
        if (path.size() < 3 || !path.get(0).equals("competitions")) {
            return null;
        }
        int competitionId;
        try {
            competitionId = Integer.parseInt(path.get(1));
        } catch (NumberFormatException notAnId) {
            return null;
        }
        String call = route.substring(0, route.indexOf(' ')) + " " + String.join("/", path.subList(2, path.size()));
        if (path.size() == 5 && path.get(2).equals("members") && path.get(4).equals("scores")) {
            return memberScores(competitionId + "/" + path.get(3), call.startsWith("PUT ") ? body : null);
        }
        switch (call) {
            case "GET members":
                return members(token, competitionId);
            case "PUT members/payment":
                return payment(token, competitionId, body);
            case "POST members/remove":
                return remove(token, competitionId, body);
            case "GET suggestions":
                return suggestions(token, competitionId);
            case "POST invitations":
                return invite(path.get(1), body);
            default:
                return null;
        }
    }

    /** The user's membership of the competition, or null when they are not in it. */
    static JsonObject membership(StubServer server, String token, int competitionId) {
        JsonObject all = server.state().getAsJsonObject("memberships");
        if (all == null || token == null || !all.has(token)) {
            return null;
        }
        for (JsonElement membership : all.getAsJsonArray(token)) {
            if (membership.getAsJsonObject().get("competitionId").getAsInt() == competitionId) {
                return membership.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the user runs the competition (its administrator or an assistant). */
    static boolean runs(StubServer server, String token, int competitionId) {
        JsonObject membership = membership(server, token, competitionId);
        return flag(membership, "isAdministrator") || flag(membership, "isAssistant");
    }

    /** A user as the app shows one: userId, displayName, image, and whether it is the asking user. */
    static JsonObject person(JsonObject account, String token) {
        JsonObject user = account.getAsJsonObject("user");
        JsonObject person = new JsonObject();
        person.add("userId", user.get("userId"));
        person.add("displayName", user.get("displayName"));
        if (user.has("image")) {
            person.add("image", user.get("image"));
        }
        person.addProperty("currentUser", account.get("token").getAsString().equals(token));
        return person;
    }

    private static boolean flag(JsonObject object, String key) {
        return object != null && object.has(key) && object.get(key).getAsBoolean();
    }

    private void requireRuns(String token, int competitionId) {
        server.signedIn(token);
        if (!runs(server, token, competitionId)) {
            throw new StubServer.Failure(403, "Only the competition's administrators may do this");
        }
    }

    /** The accounts of the users whose memberships hold the competition, in the order of "users". */
    private JsonArray memberAccounts(int competitionId) {
        JsonArray accounts = new JsonArray();
        for (JsonElement account : server.state().getAsJsonArray("users")) {
            String memberToken = StubServer.string(account.getAsJsonObject(), "token");
            if (membership(server, memberToken, competitionId) != null) {
                accounts.add(account);
            }
        }
        return accounts;
    }

    private int intQuery(String name, int otherwise) {
        String value = server.query().get(name);
        return value == null ? otherwise : Integer.parseInt(value);
    }

    /** A page of the members, for anyone signed in (as anyone may open the competition); emails for its admins. */
    private JsonElement members(String token, int competitionId) {
        server.signedIn(token);
        boolean admin = runs(server, token, competitionId);
        String q = server.query().get("q");
        String paid = server.query().get("paid");
        JsonArray matching = new JsonArray();
        for (JsonElement account : memberAccounts(competitionId)) {
            JsonObject user = account.getAsJsonObject().getAsJsonObject("user");
            JsonObject membership = membership(server, StubServer.string(account.getAsJsonObject(), "token"), competitionId);
            String name = StubServer.string(user, "displayName");
            String email = StubServer.string(user, "email");
            if (q != null && !contains(name, q) && !(admin && contains(email, q))) {
                continue;
            }
            if (paid != null && Boolean.parseBoolean(paid) != flag(membership, "paid")) {
                continue;
            }
            JsonObject member = person(account.getAsJsonObject(), token);
            member.addProperty("paid", flag(membership, "paid"));
            member.addProperty("canEdit", admin);
            if (admin && email != null) {
                member.addProperty("email", email);
            }
            matching.add(member);
        }
        JsonObject page = page(matching, intQuery("offset", 0), intQuery("limit", 20));
        page.add("users", page.remove("items"));
        return page;
    }

    private static boolean contains(String text, String part) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    /** The items from offset (at most limit) under "items", with the paging counters. */
    private static JsonObject page(JsonArray all, int offset, int limit) {
        JsonArray items = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) {
            items.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("items", items);
        page.addProperty("resultsOffset", offset);
        page.addProperty("resultsCount", items.size());
        page.addProperty("resultsLimit", limit);
        page.addProperty("resultsTotal", all.size());
        return page;
    }

    /** The token of the member with this user id, or a 404. */
    private String memberToken(int competitionId, int userId) {
        for (JsonElement account : memberAccounts(competitionId)) {
            if (account.getAsJsonObject().getAsJsonObject("user").get("userId").getAsInt() == userId) {
                return StubServer.string(account.getAsJsonObject(), "token");
            }
        }
        throw new StubServer.Failure(404, "No member " + userId + " in competition " + competitionId);
    }

    /** Marks the members of paidUserIds paid and those of unpaidUserIds unpaid (either may be absent). */
    private JsonElement payment(String token, int competitionId, JsonObject body) {
        requireRuns(token, competitionId);
        if (body == null) {
            throw new StubServer.Failure(400, "No payment status to save");
        }
        for (String list : new String[]{"paidUserIds", "unpaidUserIds"}) {
            if (body.has(list) && body.get(list).isJsonArray()) {
                for (JsonElement userId : body.getAsJsonArray(list)) {
                    membership(server, memberToken(competitionId, userId.getAsInt()), competitionId)
                            .addProperty("paid", list.equals("paidUserIds"));
                }
            }
        }
        return new JsonObject();
    }

    /** Takes the members of userIds out of the competition. */
    private JsonElement remove(String token, int competitionId, JsonObject body) {
        requireRuns(token, competitionId);
        if (body == null || !body.has("userIds")) {
            throw new StubServer.Failure(400, "No members to remove");
        }
        for (JsonElement userId : body.getAsJsonArray("userIds")) {
            String memberToken = memberToken(competitionId, userId.getAsInt());
            JsonArray kept = new JsonArray();
            for (JsonElement membership : server.state().getAsJsonObject("memberships").getAsJsonArray(memberToken)) {
                if (membership.getAsJsonObject().get("competitionId").getAsInt() != competitionId) {
                    kept.add(membership);
                }
            }
            server.state().getAsJsonObject("memberships").add(memberToken, kept);
        }
        return new JsonObject();
    }

    /**
     * A member's round scores in a competition (none until set). A PUT (body: {"scores": [{round,
     * adjustedScore}]}) gives each round the adjustedScore sent for it and takes it away from
     * rounds not sent.
     */
    private JsonElement memberScores(String key, JsonObject body) {
        if (!server.state().has("memberScores")) {
            server.state().add("memberScores", new JsonObject());
        }
        JsonObject all = server.state().getAsJsonObject("memberScores");
        if (!all.has(key)) {
            JsonObject empty = new JsonObject();
            empty.add("scores", new JsonArray());
            all.add(key, empty);
        }
        JsonObject list = all.getAsJsonObject(key);
        if (body != null) {
            if (!body.has("scores")) {
                throw new StubServer.Failure(400, "No scores to save");
            }
            Map<Integer, JsonElement> adjusted = new HashMap<>();
            for (JsonElement score : body.getAsJsonArray("scores")) {
                adjusted.put(score.getAsJsonObject().get("round").getAsInt(), score.getAsJsonObject().get("adjustedScore"));
            }
            for (JsonElement score : list.getAsJsonArray("scores")) {
                JsonObject round = score.getAsJsonObject();
                JsonElement value = adjusted.get(round.get("round").getAsInt());
                if (value == null) {
                    round.remove("adjustedScore");
                } else {
                    round.add("adjustedScore", value);
                }
            }
        }
        return list;
    }

    /**
     * A page of the users suggested to the user who are not in the competition, those whose
     * displayName contains q (any case) when q is given; offset and limit as asked (limit 10).
     */
    private JsonElement suggestions(String token, int competitionId) {
        server.signedIn(token);
        JsonObject byUser = server.state().getAsJsonObject("suggestedUsers");
        JsonArray all = byUser != null && byUser.has(token) ? byUser.getAsJsonArray(token) : new JsonArray();
        JsonArray members = memberAccounts(competitionId);
        String q = server.query().get("q");
        JsonArray matching = new JsonArray();
        for (JsonElement user : all) {
            boolean member = false;
            for (JsonElement account : members) {
                member |= account.getAsJsonObject().getAsJsonObject("user").get("userId").equals(user.getAsJsonObject().get("userId"));
            }
            if (!member && (q == null || contains(StubServer.string(user.getAsJsonObject(), "displayName"), q))) {
                matching.add(user);
            }
        }
        JsonObject page = page(matching, intQuery("offset", 0), intQuery("limit", 10));
        page.add("users", page.remove("items"));
        return page;
    }

    /** Keeps each batch of invitations sent, under "invitations" by competition id, and answers it back. */
    private JsonElement invite(String competitionId, JsonObject body) {
        if (body == null) {
            throw new StubServer.Failure(400, "Invitations need emailAddresses and userIds");
        }
        if (!server.state().has("invitations")) {
            server.state().add("invitations", new JsonObject());
        }
        JsonObject all = server.state().getAsJsonObject("invitations");
        if (!all.has(competitionId)) {
            all.add(competitionId, new JsonArray());
        }
        all.getAsJsonArray(competitionId).add(body);
        return body;
    }
}
