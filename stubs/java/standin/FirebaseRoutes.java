/*
 * Stand-in server routes of the Realtime Database's data: a node read in the database's REST
 * form (GET /firebase/<node>.json), with the offers' picture paths answered as this server's URLs.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.Map;

class FirebaseRoutes {
    static void register(StandInServer server) {
        // Unlike the Realtime Database REST API, which returns data at any path as stored, only
        // top-level nodes get routes here, with offerImages rewritten.
        for (Map.Entry<String, JsonElement> node : server.data.getAsJsonObject("firebase").entrySet()) {
            server.route("GET", "/firebase/" + node.getKey() + ".json", (query, body) -> {
                JsonElement value = node.getValue().deepCopy();
                for (Map.Entry<String, JsonElement> child : value.getAsJsonObject().entrySet()) {
                    if (child.getValue().getAsJsonObject().has("offerImages")) {
                        JsonArray images = child.getValue().getAsJsonObject().getAsJsonArray("offerImages");
                        for (int i = 0; i < images.size(); i++) {
                            images.set(i, new JsonPrimitive(server.url(images.get(i).getAsString())));
                        }
                    }
                }
                return value;
            });
        }
    }
}
