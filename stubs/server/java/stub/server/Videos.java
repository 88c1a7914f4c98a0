package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The stand-in server's videos (part of StubServer): GET videos?competitionId=&seasonId=&page=&limit=
 * answers a page (from 0; limit 10) of the videos the state's "videos" holds under
 * "competitionId/seasonId" (a league's id and season), none for another.
 */
class Videos implements StubServer.Area {
    private final StubServer server;

    Videos(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonElement answer(String route, List<String> path, JsonObject body, String token) {
        if (!route.equals("GET videos")) {
            return null;
        }
        JsonObject state = server.state();
        String key = server.query().get("competitionId") + "/" + server.query().get("seasonId");
        JsonArray all = state.has("videos") && state.getAsJsonObject("videos").has(key)
                ? state.getAsJsonObject("videos").getAsJsonArray(key) : new JsonArray();
        int limit = server.query().containsKey("limit") ? Integer.parseInt(server.query().get("limit")) : 10;
        int offset = (server.query().containsKey("page") ? Integer.parseInt(server.query().get("page")) : 0) * limit;
        JsonArray videos = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) {
            videos.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("videos", videos);
        page.addProperty("resultsOffset", offset);
        page.addProperty("resultsCount", videos.size());
        page.addProperty("resultsLimit", limit);
        page.addProperty("resultsTotal", all.size());
        return page;
    }
}
