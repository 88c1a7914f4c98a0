package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A stand-in for the app's backend, which can't be had here. It answers the REST API the app calls
 * (com.dorvolin.footytips.data.net.FootytipsApi) from in-memory state seeded from seed.json, and
 * keeps what the app posts (sign-in, registration, user updates) in that state for the run.
 * Calls made for a user carry "Authorization: Bearer token", a token of the seed's users or of a
 * registered one. Error answers have the app's ResponseErrorModel shape. "{server}" in the data
 * reads as this server's URL. It listens on 127.0.0.1 only.
 *
 * Run: java stub.server.StubServer [port], port 0 picking a free one (default 8080).
 */
public class StubServer {
    private static final List<String> PROFILE_FIELDS = Arrays.asList("firstName", "lastName", "displayName", "gender",
            "postCode", "agreedToTerms", "league", "teamId", "imageFileName", "registrationDate", "swid", "type");

    private final Gson gson = new Gson();
    private final JsonObject state;
    private HttpServer server;
    /** The query parameters of the request being answered (answers run one at a time). */
    private Map<String, String> requestQuery = new HashMap<>();
    private String url;
    /** The parts of the API answered in files of their own, asked in turn before the calls here. */
    private final List<Area> areas = new ArrayList<>();

    /** One part of the API: answers a call of its own, or null for one that is not. */
    interface Area {
        JsonElement answer(String route, List<String> path, JsonObject body, String token);
    }

    public StubServer() {
        this(readSeed());
    }

    public StubServer(JsonObject seed) {
        state = seed;
        areas.add(new Push(this));
        areas.add(new Competitions(this));
        areas.add(new Ladders(this));
        areas.add(new Members(this));
        areas.add(new Wall(this));
        areas.add(new Brackets(this));
        areas.add(new Videos(this));
        areas.add(new Tipping(this));
        areas.add(new Account(this));
    }

    public static JsonObject readSeed() {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json is not readable", e);
        }
    }

    /**
     * Starts listening on port (0: a free one) and returns the base URL, ending in "/".
     */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The live state, for tests that change what the server answers.
     */
    public JsonObject state() {
        return state;
    }

    /** The query parameters of the request being answered. */
    Map<String, String> query() {
        return requestQuery;
    }

    public static void main(String[] args) throws IOException {
        String url = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Footytips stand-in server at " + url);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        String page = null;
        try {
            List<String> path = new ArrayList<>();
            for (String segment : exchange.getRequestURI().getPath().split("/")) {
                if (!segment.isEmpty()) {
                    path.add(segment);
                }
            }
            String route = exchange.getRequestMethod() + " " + String.join("/", path);
            page = route.startsWith("GET news/") ? "text/html; charset=utf-8"
                    : route.startsWith("GET images/users/") ? "image/jpeg" : null;
            String rawQuery = exchange.getRequestURI().getRawQuery();
            JsonObject body = readBody(exchange);
            String token = bearer(exchange.getRequestHeaders().getFirst("Authorization"));
            synchronized (state) {
                requestQuery = parseQuery(rawQuery);
                answer = route.equals("GET editorial") ? editorial(exchange.getRequestURI().getQuery())
                        : answer(route, path, body, token);
            }
        } catch (RuntimeException e) {
            status = e instanceof Failure ? ((Failure) e).status : 500;
            JsonObject error = new JsonObject();
            error.addProperty("message", e instanceof Failure ? e.getMessage() : e.toString());
            error.addProperty("code", status);
            answer = error;
        }
        // An article page (GET news/...) is answered as the HTML text its area gives, a user's
        // picture (GET images/users/...) as the image its area gives in Base64.
        page = answer.isJsonPrimitive() ? page : null;
        byte[] bytes = page != null && page.startsWith("image/") ? java.util.Base64.getDecoder().decode(answer.getAsString())
                : (page != null ? answer.getAsString() : gson.toJson(answer)).replace("{server}", url.substring(0, url.length() - 1))
                        .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", page != null ? page : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement answer(String route, List<String> path, JsonObject body, String token) {
        for (Area area : areas) {
            JsonElement answer = area.answer(route, path, body, token);
            if (answer != null) {
                return answer;
            }
        }
        switch (route) {
            case "GET config":
                return state.get("config");
            case "GET terms":
                JsonObject terms = new JsonObject();
                terms.add("termsAndConditions", state.get("terms"));
                return terms;
            case "GET leagues":
                JsonObject leagues = new JsonObject();
                leagues.add("sports", state.get("sports"));
                leagues.add("leagues", state.get("leagues"));
                return leagues;
            case "POST login":
                JsonObject known = account(body == null ? null : string(body, "token"));
                if (known == null) {
                    throw new Failure(404, "No user is registered for this token");
                }
                store(known.getAsJsonObject("user"), body);
                return userEnvelope(known);
            case "POST register":
                return userEnvelope(register(token, body));
            case "GET user":
                JsonObject profile = userEnvelope(signedIn(token));
                profile.addProperty("message", "");
                profile.addProperty("unreadMessages", 0);
                return profile;
            case "PUT user":
                JsonObject updated = signedIn(token);
                store(updated.getAsJsonObject("user"), body);
                return userEnvelope(updated);
            case "POST user/image":
                JsonObject pictured = signedIn(token);
                if (body == null || !body.has("image")) {
                    throw new Failure(400, "No image in the upload");
                }
                pictured.add("imageData", body.get("image"));
                // Each upload has an address of its own, so a picture loaded before is not taken for it.
                int upload = pictured.has("uploads") ? pictured.get("uploads").getAsInt() + 1 : 1;
                pictured.addProperty("uploads", upload);
                JsonObject image = new JsonObject();
                image.addProperty("imageURL", "{server}/images/users/" + pictured.getAsJsonObject("user").get("userId").getAsString() + "-" + upload + ".jpg");
                image.addProperty("imageWidth", 200);
                image.addProperty("imageHeight", 200);
                pictured.getAsJsonObject("user").add("image", image);
                return userEnvelope(pictured);
            case "GET user/settings":
                return settingsOf(signedIn(token));
            case "PUT user/settings":
                JsonObject settingsOwner = signedIn(token);
                JsonArray settings = settingsOf(settingsOwner);
                applyChoices(settings, body);
                for (JsonElement choice : choices(body)) {
                    if ("DISPLAYNAME".equals(string(choice.getAsJsonObject(), "name"))) {
                        settingsOwner.getAsJsonObject("user").add("displayName", choice.getAsJsonObject().get("selected"));
                    }
                }
                return settings;
            case "GET participation":
                return signedIn(token).get("participation");
            case "GET editorial/filters":
                JsonObject filters = new JsonObject();
                filters.add("filters", state.getAsJsonObject("editorial").get("filters"));
                return filters;
            default:
                return answerForLeague(route, path, body, token);
        }
    }

    private JsonElement answerForLeague(String route, List<String> path, JsonObject body, String token) {
        if (path.size() == 2 && path.get(0).equals("preferences") && (route.startsWith("GET ") || route.startsWith("PUT "))) {
            JsonObject owner = signedIn(token);
            if (!owner.has("preferences")) {
                owner.add("preferences", new JsonObject());
            }
            JsonObject byLeague = owner.getAsJsonObject("preferences");
            if (!byLeague.has(path.get(1))) {
                byLeague.add(path.get(1), state.get("settings").deepCopy());
            }
            if (route.startsWith("PUT ")) {
                applyChoices(byLeague.getAsJsonArray(path.get(1)), body);
            }
            JsonObject league = new JsonObject();
            league.addProperty("slug", path.get(1));
            JsonObject answer = new JsonObject();
            answer.add("league", league);
            answer.add("preferences", byLeague.get(path.get(1)));
            return answer;
        }
        if (route.startsWith("GET dashboard/") && path.size() == 3) {
            JsonElement dashboard = signedIn(token).getAsJsonObject("dashboards").get(path.get(1) + "/" + path.get(2));
            return found(dashboard, "No dashboard for " + path.get(1) + "/" + path.get(2));
        }
        if (route.startsWith("GET leagues/") && path.size() == 3 && path.get(2).equals("summary")) {
            JsonObject summary = new JsonObject();
            summary.add("league", found(state.getAsJsonObject("summaries").get(path.get(1)), "No league " + path.get(1)));
            return summary;
        }
        if (route.startsWith("GET livescores/") && path.size() == 2) {
            return found(state.getAsJsonObject("liveScores").get(path.get(1)), "No league " + path.get(1));
        }
        throw new Failure(404, "No such call: " + route);
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> parameters = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    parameters.put(java.net.URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            java.net.URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return parameters;
    }

    /**
     * The news for the query's filter (filter=AFL): the articles tagged with it, every article for
     * "All" or no filter, with the sponsor logo.
     */
    private JsonObject editorial(String query) {
        String filter = null;
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("filter=")) {
                    filter = pair.substring("filter=".length());
                }
            }
        }
        JsonObject editorial = state.getAsJsonObject("editorial");
        JsonArray articles = new JsonArray();
        for (JsonElement article : editorial.getAsJsonArray("editorials")) {
            if (filter == null || filter.equals("All") || filter.equals(string(article.getAsJsonObject(), "filter"))) {
                articles.add(article);
            }
        }
        JsonObject news = new JsonObject();
        news.add("logo", editorial.get("logo"));
        news.add("editorials", articles);
        return news;
    }

    private JsonObject register(String token, JsonObject details) {
        if (token == null || details == null) {
            throw new Failure(400, "Registration needs a token and the account details");
        }
        if (account(token) != null) {
            throw new Failure(409, "This token is registered already");
        }
        JsonArray users = state.getAsJsonArray("users");
        int userId = 100;
        for (JsonElement user : users) {
            userId = Math.max(userId, user.getAsJsonObject().getAsJsonObject("user").get("userId").getAsInt());
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId + 1);
        store(user, details);
        JsonObject participation = new JsonObject();
        for (String list : Arrays.asList("myLeagues", "tipsRequired", "promoLeagues", "brackets", "promoBrackets")) {
            participation.add(list, new JsonArray());
        }
        JsonObject account = new JsonObject();
        account.addProperty("token", token);
        account.add("user", user);
        account.add("participation", participation);
        account.add("dashboards", new JsonObject());
        users.add(account);
        return account;
    }

    /**
     * Copies the posted profile fields that are set into the stored user; the app posts the email
     * as emailAddress, the user has it as email.
     */
    private static void store(JsonObject user, JsonObject posted) {
        if (posted == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> field : posted.entrySet()) {
            if (field.getValue().isJsonNull()) {
                continue;
            }
            if (field.getKey().equals("emailAddress")) {
                user.add("email", field.getValue());
            } else if (PROFILE_FIELDS.contains(field.getKey())) {
                user.add(field.getKey(), field.getValue());
            }
        }
    }

    /** The user's settings: their own copy of the seed's, made on first use. */
    private JsonArray settingsOf(JsonObject account) {
        if (!account.has("settings")) {
            account.add("settings", state.get("settings").deepCopy());
        }
        return account.getAsJsonArray("settings");
    }

    private static JsonArray choices(JsonObject body) {
        return body != null && body.has("preferences") && body.get("preferences").isJsonArray()
                ? body.getAsJsonArray("preferences") : new JsonArray();
    }

    /** Sets each posted choice ({name, selected}) on the question of that name, as a string. */
    private static void applyChoices(JsonArray groups, JsonObject body) {
        for (JsonElement choice : choices(body)) {
            String name = string(choice.getAsJsonObject(), "name");
            JsonElement selected = choice.getAsJsonObject().get("selected");
            for (JsonElement group : groups) {
                for (JsonElement question : group.getAsJsonObject().getAsJsonArray("questions")) {
                    if (name != null && name.equals(string(question.getAsJsonObject(), "name")) && selected != null) {
                        question.getAsJsonObject().addProperty("selected", selected.getAsString());
                    }
                }
            }
        }
    }

    JsonObject account(String token) {
        if (token != null) {
            for (JsonElement account : state.getAsJsonArray("users")) {
                if (token.equals(string(account.getAsJsonObject(), "token"))) {
                    return account.getAsJsonObject();
                }
            }
        }
        return null;
    }

    JsonObject signedIn(String token) {
        JsonObject account = account(token);
        if (account == null) {
            throw new Failure(401, "Not signed in");
        }
        return account;
    }

    /**
     * The user as answered: its favourite teams by league ("favouriteTeams": [{league, teamId}])
     * hold its team as the entry of its league (its favourite sport).
     */
    private static JsonObject userEnvelope(JsonObject account) {
        JsonObject user = account.getAsJsonObject("user");
        String league = string(user, "league");
        if (league != null && user.has("teamId")) {
            if (!user.has("favouriteTeams")) {
                user.add("favouriteTeams", new JsonArray());
            }
            JsonObject entry = null;
            for (JsonElement team : user.getAsJsonArray("favouriteTeams")) {
                if (league.equals(string(team.getAsJsonObject(), "league"))) {
                    entry = team.getAsJsonObject();
                }
            }
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("league", league);
                user.getAsJsonArray("favouriteTeams").add(entry);
            }
            entry.add("teamId", user.get("teamId"));
        }
        JsonObject envelope = new JsonObject();
        envelope.add("user", account.get("user"));
        return envelope;
    }

    static JsonElement found(JsonElement element, String message) {
        if (element == null) {
            throw new Failure(404, message);
        }
        return element;
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String bearer(String authorization) {
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        if (bytes.length == 0) {
            return null;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("image/")) {
            JsonObject image = new JsonObject();
            image.addProperty("imageBytes", bytes.length);
            return image;
        }
        try {
            return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Failure(400, "The body is not a JSON object");
        }
    }

    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
