/*
 * Stand-in server routes of the Realtime Database's data: a node read in the database's REST
 * form (GET /firebase/<node>.json). The offers' pictures are served from stubs/images, and a
 * node's picture paths are answered as this server's URLs.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

class FirebaseRoutes {
    static void register(StandInServer server) {
        for (Map.Entry<String, JsonElement> node : server.data.getAsJsonObject("firebase").entrySet()) {
            for (Map.Entry<String, JsonElement> child : node.getValue().getAsJsonObject().entrySet()) {
                for (JsonElement image : Images(child.getValue())) {
                    String path = image.getAsString();
                    server.route("GET", path, (query, body) -> Files.readAllBytes(Paths.get("stubs", "images", Paths.get(path).getFileName().toString())));
                }
            }
            server.route("GET", "/firebase/" + node.getKey() + ".json", (query, body) -> {
                JsonElement value = node.getValue().deepCopy();
                for (Map.Entry<String, JsonElement> child : value.getAsJsonObject().entrySet()) {
                    JsonArray images = Images(child.getValue());
                    for (int i = 0; i < images.size(); i++) {
                        images.set(i, new JsonPrimitive(server.url(images.get(i).getAsString())));
                    }
                }
                return value;
            });
        }
    }

    private static JsonArray Images(JsonElement child) {
        JsonObject object = child.getAsJsonObject();
        return object.has("offerImages") ? object.getAsJsonArray("offerImages") : new JsonArray();
    }
}
