/*
 * Stand-in server routes of the DOC (day-old chick) order: the dealer's allocation, the day's DOC
 * rate revision and its rates, the hatcheries, and the sales order, stored under "docSalesOrders"
 * in the shape of the app's DocSoGenerationMaster so that the order-status list can read it back.
 * The data's allocations and rates are daily: they hold for whatever date is asked.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class DocRoutes {
    static void register(StandInServer server) {
        JsonObject data = server.data;
        server.route("GET", "/api/DailyDocRate/GetDailyDocAllocation", (query, body) -> {
            int agentId = Integer.parseInt(query.get("agentId"));
            JsonArray answer = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("docAllocations")) {
                JsonObject row = element.getAsJsonObject();
                if (row.get("AgentId").getAsInt() == agentId) {
                    JsonObject allocation = new JsonObject();
                    allocation.add("BroilerQty", row.get("BroilerQty"));
                    allocation.add("LayerQty", row.get("LayerQty"));
                    allocation.addProperty("ErrorStatus", false);
                    answer.add(allocation);
                }
            }
            if (answer.size() == 0) {
                JsonObject none = new JsonObject();
                none.addProperty("BroilerQty", 0);
                none.addProperty("LayerQty", 0);
                none.addProperty("ErrorStatus", true);
                none.addProperty("ErrorMessage", "No allocation for this agent on " + query.get("allocationDate"));
                answer.add(none);
            }
            return answer;
        });
        // Without RevisionNo: the day's highest revision for the area and territory (0 = no rate yet);
        // with it: that revision's rates.
        server.route("GET", "/api/DailyDocRate", (query, body) -> {
            int area = Integer.parseInt(query.get("SAreaID"));
            int territory = Integer.parseInt(query.get("STerritoryId"));
            JsonArray rates = data.getAsJsonArray("docRates");
            if (!query.containsKey("RevisionNo")) {
                int max = 0;
                for (JsonElement element : rates) {
                    JsonObject rate = element.getAsJsonObject();
                    if (rate.get("SAreaId").getAsInt() == area && rate.get("STerritoryId").getAsInt() == territory) {
                        max = Math.max(max, rate.get("RevisionNo").getAsInt());
                    }
                }
                JsonObject revision = new JsonObject();
                revision.addProperty("MaxRevision", max);
                return revision;
            }
            int revisionNo = Integer.parseInt(query.get("RevisionNo"));
            JsonObject place = Area(data, area, territory);
            JsonArray answer = new JsonArray();
            for (int i = 0; i < rates.size(); i++) {
                JsonObject rate = rates.get(i).getAsJsonObject();
                if (rate.get("SAreaId").getAsInt() == area && rate.get("STerritoryId").getAsInt() == territory
                        && rate.get("RevisionNo").getAsInt() == revisionNo) {
                    JsonObject row = rate.deepCopy();
                    row.addProperty("DailyRateDatabaseSID", i + 1);
                    row.addProperty("RateOf", query.get("rateOf"));
                    if (place != null) {
                        row.add("SAreaName", place.get("SAreaName"));
                    }
                    answer.add(row);
                }
            }
            return answer;
        });
        server.route("GET", "/api/DocSoGenaration/HatcharyInfo", (query, body) -> {
            // The list opens with a prompt row, which the app renames and never offers as a choice.
            JsonArray answer = new JsonArray();
            JsonObject prompt = new JsonObject();
            prompt.addProperty("HatcheryId", 0);
            prompt.addProperty("HatcheryName", "-- Select --");
            answer.add(prompt);
            answer.addAll(data.getAsJsonArray("hatcheries"));
            return answer;
        });
        server.route("POST", "/api/DocSoGenaration/SaveDocSoInfo", (query, body) -> {
            JsonObject model = body.getAsJsonObject();
            JsonObject master = model.getAsJsonObject("DocSoGenerationMaster").deepCopy();
            JsonArray lines = model.getAsJsonArray("DocSoGenerationDetails");
            JsonObject hatchery = Find(data.getAsJsonArray("hatcheries"), "HatcheryId", master.get("HatcheryID").getAsInt());
            JsonObject result = new JsonObject();
            if (lines == null || lines.size() == 0 || hatchery == null) {
                result.addProperty("pk", 0);
                return result;
            }
            JsonArray orders = data.getAsJsonArray("docSalesOrders");
            int pk = 1;
            for (JsonElement order : orders) {
                pk = Math.max(pk, order.getAsJsonObject().get("DocSoGenerationId").getAsInt() + 1);
            }
            double quantity = 0, amount = 0;
            for (JsonElement line : lines) {
                quantity += line.getAsJsonObject().get("TotalQty").getAsDouble();
                amount += line.getAsJsonObject().get("TotalAmount").getAsDouble();
            }
            JsonObject agent = Find(data.getAsJsonArray("users"), "LoginUserAgentId", master.get("AgentID").getAsInt());
            JsonObject place = Area(data, master.get("SAreaID").getAsInt(), master.get("STerritoryId").getAsInt());
            master.addProperty("DocSoGenerationId", pk);
            master.addProperty("DocSoGenerationNo", String.format("DSO-%05d", pk));
            master.add("HatcheryName", hatchery.get("HatcheryName"));
            master.add("AgentName", agent == null ? null : agent.get("AgentName"));
            master.add("SAreaName", place == null ? null : place.get("SAreaName"));
            master.add("TerritoryName", place == null ? null : place.get("TerritoryName"));
            master.addProperty("GrandTotalQty", quantity);
            master.addProperty("GrandTotalAmount", amount);
            master.add("DocSoGenDetails", lines.deepCopy());
            orders.add(master);
            result.addProperty("pk", pk);
            return result;
        });
    }

    private static JsonObject Area(JsonObject data, int area, int territory) {
        for (JsonElement element : data.getAsJsonArray("docAreas")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("SAreaId").getAsInt() == area && row.get("STerritoryId").getAsInt() == territory) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject Find(JsonArray rows, String key, int value) {
        for (JsonElement element : rows) {
            if (element.getAsJsonObject().get(key).getAsInt() == value) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
