/*
 * Stand-in server routes of the app's start: the app version, the feed catalogue and the login
 * check against the users of the data file.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class LoginRoutes {
    static void register(StandInServer server) {
        JsonObject data = server.data;
        server.route("GET", "/api/DealerAppUtility", (query, body) -> {
            JsonObject version = data.getAsJsonObject("appVersion").deepCopy();
            version.addProperty("AppDownloadUrl", server.url(version.get("AppDownloadUrl").getAsString()));
            return version;
        });
        server.route("GET", "/api/FeedSales/GetFeedSalesAllItem", (query, body) -> data.get("feedItems"));
        server.route("GET", "/api/FeedSales/CheckLogin", (query, body) -> {
            JsonObject user = User(data, query.get("userName"));
            if (user == null || !user.get("Password").getAsString().equals(query.get("pass"))) {
                JsonObject refused = new JsonObject();
                refused.addProperty("DealerLoginUserId", 0);
                refused.addProperty("ErrorStatus", true);
                refused.addProperty("ErrorMessage", "Wrong user name or password");
                return refused;
            }
            JsonObject info = user.deepCopy();
            info.remove("Password");
            return info;
        });
    }

    /** The user whose login name or mobile number is given, or null. */
    static JsonObject User(JsonObject data, String name) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("LoginUserName").getAsString().equals(name) || user.get("LoginUserMobile").getAsString().equals(name)) {
                return user;
            }
        }
        return null;
    }
}
