package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's competition walls (part of StubServer): a competition's comments page by
 * page, posting, deleting and reporting one, and the same for a comment's replies. Its state, as
 * seed.json gives it: "comments", by competition id, the wall's comments newest first, each
 * {commentId, userId, text, dateTime, reportedBy: [userIds], replies: [{subCommentId, userId, text,
 * dateTime, reportedBy}]}, its replies newest first too. Comment and reply ids are one sequence per
 * competition.
 * Only the competition's members see and write on its wall (others get no comments and a message).
 * Each comment or reply is answered as the asking user sees it: canDelete (their own, or any to the
 * competition's admins), canReport (someone else's), hasReported (they reported it); a page's
 * "users" are its authors and the asking user (currentUser), so the app can name them.
 */
final class Wall implements StubServer.Area {
    private final StubServer server;

    Wall(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonElement answer(String route, List<String> path, JsonObject body, String token) {
        if (path.size() < 3 || !path.get(0).equals("competitions") || !path.get(2).equals("comments")) {
            return null;
        }
        int competitionId = Integer.parseInt(path.get(1));
        String method = route.substring(0, route.indexOf(' '));
        server.signedIn(token);
        JsonArray comments = comments(competitionId);
        if (path.size() == 3) {
            return method.equals("GET") ? page(comments, competitionId, token)
                    : method.equals("POST") ? post(comments, competitionId, null, token, body) : null;
        }
        JsonObject comment = find(comments, "commentId", path.get(3));
        if (path.size() == 4 && method.equals("DELETE")) {
            return delete(comments, comment, competitionId, token);
        }
        if (path.size() == 5 && path.get(4).equals("report") && method.equals("PUT")) {
            return report(comment, token, body);
        }
        if (path.size() < 5 || !path.get(4).equals("replies")) {
            return null;
        }
        JsonArray replies = comment.getAsJsonArray("replies");
        if (path.size() == 5) {
            return method.equals("GET") ? page(replies, competitionId, token)
                    : method.equals("POST") ? post(replies, competitionId, comment, token, body) : null;
        }
        JsonObject reply = find(replies, "subCommentId", path.get(5));
        if (path.size() == 6 && method.equals("DELETE")) {
            return delete(replies, reply, competitionId, token);
        }
        return path.size() == 7 && path.get(6).equals("report") && method.equals("PUT") ? report(reply, token, body) : null;
    }

    private JsonArray comments(int competitionId) {
        if (!server.state().has("comments")) {
            server.state().add("comments", new JsonObject());
        }
        JsonObject all = server.state().getAsJsonObject("comments");
        if (!all.has(String.valueOf(competitionId))) {
            all.add(String.valueOf(competitionId), new JsonArray());
        }
        return all.getAsJsonArray(String.valueOf(competitionId));
    }

    private static JsonObject find(JsonArray items, String idKey, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(idKey).getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(404, "No comment " + id);
    }

    private void requireMember(int competitionId, String token) {
        if (Members.membership(server, token, competitionId) == null) {
            throw new StubServer.Failure(403, "Only the competition's members may write on its wall");
        }
    }

    /** A page of the comments or replies (offset, limit as asked, limit 15) as the user sees them. */
    private JsonElement page(JsonArray items, int competitionId, String token) {
        boolean member = Members.membership(server, token, competitionId) != null;
        int offset = server.query().containsKey("offset") ? Integer.parseInt(server.query().get("offset")) : 0;
        int limit = server.query().containsKey("limit") ? Integer.parseInt(server.query().get("limit")) : 15;
        JsonArray shown = new JsonArray();
        JsonArray users = new JsonArray();
        List<JsonElement> named = new ArrayList<>();
        named.add(userId(token));
        users.add(Members.person(server.account(token), token));
        for (int i = offset; member && i < items.size() && i < offset + limit; i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            shown.add(view(item, competitionId, token));
            JsonObject author = author(item.get("userId").getAsInt());
            if (author != null && !named.contains(item.get("userId"))) {
                named.add(item.get("userId"));
                users.add(Members.person(author, token));
            }
        }
        JsonObject page = new JsonObject();
        page.add("comments", shown);
        page.add("users", users);
        page.addProperty("canComment", member);
        if (!member) {
            page.addProperty("message", "Join the competition to see its wall.");
        }
        page.addProperty("resultsOffset", offset);
        page.addProperty("resultsCount", shown.size());
        page.addProperty("resultsLimit", limit);
        page.addProperty("resultsTotal", member ? items.size() : 0);
        return page;
    }

    private JsonElement userId(String token) {
        return server.account(token).getAsJsonObject("user").get("userId");
    }

    private JsonObject author(int userId) {
        for (JsonElement account : server.state().getAsJsonArray("users")) {
            if (account.getAsJsonObject().getAsJsonObject("user").get("userId").getAsInt() == userId) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    /** A comment or reply as the user sees it (a reply also names its comment, as commentId). */
    private JsonObject view(JsonObject item, int competitionId, String token) {
        JsonObject view = item.deepCopy();
        view.remove("reportedBy");
        view.remove("replies");
        JsonElement userId = userId(token);
        boolean own = item.get("userId").equals(userId);
        view.addProperty("canDelete", own || Members.runs(server, token, competitionId));
        view.addProperty("canReport", !own);
        view.addProperty("hasReported", item.has("reportedBy") && item.getAsJsonArray("reportedBy").contains(userId));
        view.addProperty("canComment", true);
        return view;
    }

    /** Adds a comment (comment null) or a reply to it at the top, from the body's text; members only. */
    private JsonElement post(JsonArray items, int competitionId, JsonObject comment, String token, JsonObject body) {
        requireMember(competitionId, token);
        String text = body == null ? null : StubServer.string(body, "text");
        if (text == null || text.trim().isEmpty()) {
            throw new StubServer.Failure(400, "A comment needs its text");
        }
        int id = 0;
        for (JsonElement existing : comments(competitionId)) {
            id = Math.max(id, existing.getAsJsonObject().get("commentId").getAsInt());
            for (JsonElement reply : existing.getAsJsonObject().getAsJsonArray("replies")) {
                id = Math.max(id, reply.getAsJsonObject().get("subCommentId").getAsInt());
            }
        }
        JsonObject item = new JsonObject();
        if (comment == null) {
            item.addProperty("commentId", id + 1);
        } else {
            item.add("commentId", comment.get("commentId"));
            item.addProperty("subCommentId", id + 1);
        }
        item.add("userId", userId(token));
        item.addProperty("text", text);
        item.addProperty("dateTime", OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS)
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        item.add("reportedBy", new JsonArray());
        if (comment == null) {
            item.add("replies", new JsonArray());
        }
        items.add(item);
        for (int i = items.size() - 1; i > 0; i--) {
            items.set(i, items.get(i - 1));
        }
        items.set(0, item);
        JsonObject answer = new JsonObject();
        answer.add("comment", view(item, competitionId, token));
        answer.add("user", Members.person(server.account(token), token));
        return answer;
    }

    /** Deletes one's own comment or reply; the competition's admins may delete any. */
    private JsonElement delete(JsonArray items, JsonObject item, int competitionId, String token) {
        if (!item.get("userId").equals(userId(token)) && !Members.runs(server, token, competitionId)) {
            throw new StubServer.Failure(403, "Only its author or the competition's administrators may delete this");
        }
        items.remove(item);
        return new JsonObject();
    }

    /** Reports ({"report": true}) or takes back the user's report of a comment or reply. */
    private JsonElement report(JsonObject item, String token, JsonObject body) {
        if (body == null || !body.has("report")) {
            throw new StubServer.Failure(400, "A report needs report: true or false");
        }
        JsonArray reportedBy = item.has("reportedBy") ? item.getAsJsonArray("reportedBy") : new JsonArray();
        item.add("reportedBy", reportedBy);
        reportedBy.remove(userId(token));
        if (body.get("report").getAsBoolean()) {
            reportedBy.add(userId(token));
        }
        return new JsonObject();
    }
}
