/*
 * Stand-in server routes of the complaints (second server): a dealer's complaint is stored with a
 * new id, its date and the server's time, and listed back by dealer and date range.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

class ComplaintRoutes {
    /** Dates as the app sends the range ("Mar 5, 2024") and as complaints are stored ("2024-03-05"). */
    private static final DateTimeFormatter RANGE = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    static void register(StandInServer server) {
        JsonArray complaints = server.data.getAsJsonArray("complaints");
        server.route("POST", "/api/FeedSales/SaveAgentComments", (query, body) -> {
            JsonObject in = body.getAsJsonObject();
            String agent = in.get("AgentCode").getAsString();
            if (LoginRoutes.User(server.data, agent) == null) {
                throw new IllegalArgumentException("unknown dealer " + agent);
            }
            int id = 1;
            for (JsonElement complaint : complaints) {
                id = Math.max(id, complaint.getAsJsonObject().get("CommentId").getAsInt() + 1);
            }
            JsonObject complaint = new JsonObject();
            complaint.addProperty("AgentCode", agent);
            complaint.addProperty("CommentId", id);
            complaint.addProperty("Comments", in.get("Comments").getAsString());
            complaint.addProperty("CreateDate", LocalDate.parse(in.get("CreateDate").getAsString()).toString());
            complaint.addProperty("CreateTime", LocalTime.now().format(TIME));
            complaints.add(complaint);
            JsonObject saved = new JsonObject();
            saved.addProperty("isSuccess", true);
            saved.addProperty("msg", "Saved");
            saved.addProperty("pk", id);
            return saved;
        });
        server.route("GET", "/api/FeedSales/GetAgentComments", (query, body) -> {
            LocalDate from = LocalDate.parse(query.get("FromDate"), RANGE);
            LocalDate to = LocalDate.parse(query.get("ToDate"), RANGE);
            JsonArray list = new JsonArray();
            for (JsonElement element : complaints) {
                JsonObject complaint = element.getAsJsonObject();
                LocalDate date = LocalDate.parse(complaint.get("CreateDate").getAsString());
                if (complaint.get("AgentCode").getAsString().equals(query.get("AgentCode"))
                        && !date.isBefore(from) && !date.isAfter(to)) {
                    list.add(complaint);
                }
            }
            return list;
        });
    }
}
