package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The stand-in server's push part: PUT user/fcm keeps the body (the install's push token, app
 * version, platform and time zone) for the signed-in user, under "push" by the user's token, the
 * last one sent replacing the one before.
 */
final class Push implements StubServer.Area {
    private final StubServer server;

    Push(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonElement answer(String route, List<String> path, JsonObject body, String token) {
        if (!route.equals("PUT user/fcm")) {
            return null;
        }
        server.signedIn(token);
        JsonObject push = server.state().getAsJsonObject("push");
        if (push == null) {
            push = new JsonObject();
            server.state().add("push", push);
        }
        push.add(token, body);
        return body;
    }
}
