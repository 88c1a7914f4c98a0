package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

/**
 * The stand-in server's account and news part (a part of StubServer, a stand-in for the app's
 * backend): the news articles' pages, served from this server's own address (GET news/...): the
 * page of the "editorial" item whose link is that address, made from its headline, description
 * and writer; and the pictures users uploaded (GET images/users/...), at the address their user's
 * image has.
 */
class Account implements StubServer.Area {
    private final StubServer server;

    Account(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonElement answer(String route, List<String> path, JsonObject body, String token) {
        if (route.startsWith("GET news/")) {
            return article("/" + String.join("/", path));
        }
        if (route.startsWith("GET images/users/")) {
            return picture("/" + String.join("/", path));
        }
        return null;
    }

    /** The uploaded picture (Base64) of the user whose image is at the address. */
    private JsonElement picture(String address) {
        for (JsonElement item : server.state().getAsJsonArray("users")) {
            JsonObject account = item.getAsJsonObject();
            JsonObject image = account.getAsJsonObject("user").getAsJsonObject("image");
            String imageUrl = image == null ? null : StubServer.string(image, "imageURL");
            if (imageUrl != null && imageUrl.endsWith(address) && account.has("imageData")) {
                return account.get("imageData");
            }
        }
        throw new StubServer.Failure(404, "No picture at " + address);
    }

    private JsonElement article(String address) {
        for (JsonElement item : server.state().getAsJsonObject("editorial").getAsJsonArray("editorials")) {
            JsonObject editorial = item.getAsJsonObject();
            String link = StubServer.string(editorial, "link");
            if (link != null && link.endsWith(address)) {
                JsonObject writer = editorial.getAsJsonObject("writer");
                String byline = writer == null ? "" : StubServer.string(writer, "firstName") + " " + StubServer.string(writer, "lastName");
                return new JsonPrimitive("<!DOCTYPE html><html><head><title>" + html(StubServer.string(editorial, "headline"))
                        + "</title></head><body><h1>" + html(StubServer.string(editorial, "headline")) + "</h1><p>"
                        + html(byline) + "</p><p>" + html(StubServer.string(editorial, "description")) + "</p></body></html>");
            }
        }
        throw new StubServer.Failure(404, "No article at " + address);
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
