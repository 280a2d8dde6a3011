/*
 * Stand-in server routes of the payments: the bank list, saving a dealer's collection (stored as
 * pending under "salesCollections"), listing the stored collections of a customer and company in a
 * date range with each company's short name from "companies", and deleting one that is still pending.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

class PaymentRoutes {
    static void register(StandInServer server) {
        JsonObject data = server.data;
        server.route("GET", "/api/SalesCollection/GetAllBank", (query, body) -> data.get("banks"));
        server.route("POST", "/api/SalesCollection/SaveSalesCollectionMaster", (query, body) -> {
            JsonObject collection = body.getAsJsonObject().deepCopy();
            int id = 0;
            for (JsonElement stored : data.getAsJsonArray("salesCollections")) {
                id = Math.max(id, stored.getAsJsonObject().get("SalesCollectionMasterId").getAsInt());
            }
            collection.addProperty("SalesCollectionMasterId", ++id);
            collection.addProperty("ReceiveStatus", "Pending");
            collection.addProperty("CreateDate", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            data.getAsJsonArray("salesCollections").add(collection);
            return Pk(id);
        });
        server.route("GET", "/api/SalesCollection/SalesCollectionList_shofol", (query, body) -> {
            LocalDate from = StandInServer.Day(query.get("fromDate"));
            LocalDate to = StandInServer.Day(query.get("toDate"));
            int company = Integer.parseInt(query.get("companyId"));
            JsonArray found = new JsonArray();
            for (JsonElement element : data.getAsJsonArray("salesCollections")) {
                JsonObject collection = element.getAsJsonObject();
                LocalDate paid = StandInServer.Day(collection.get("PaymentDate").getAsString());
                if (collection.get("CustomerId").getAsString().equals(query.get("customerId"))
                        && (company == 0 || collection.get("CompanyId").getAsInt() == company)
                        && !paid.isBefore(from) && !paid.isAfter(to)) {
                    // The short name is the server's own, from the company id (1 is the first company).
                    JsonObject row = collection.deepCopy();
                    row.add("CompanyShortName", data.getAsJsonArray("companies").get(collection.get("CompanyId").getAsInt() - 1));
                    found.add(row);
                }
            }
            return found;
        });
        server.route("POST", "/api/SalesCollection/DeleteSalesCollectionMaster", (query, body) -> {
            JsonArray stored = data.getAsJsonArray("salesCollections");
            for (int i = 0; i < stored.size(); i++) {
                JsonObject collection = stored.get(i).getAsJsonObject();
                if (collection.get("SalesCollectionMasterId").getAsString().equals(query.get("collectionId"))
                        && collection.get("ReceiveStatus").getAsString().equals("Pending")) {
                    stored.remove(i);
                    return Pk(collection.get("SalesCollectionMasterId").getAsInt());
                }
            }
            return Pk(0);
        });
    }

    private static JsonObject Pk(int pk) {
        JsonObject answer = new JsonObject();
        answer.addProperty("pk", pk);
        return answer;
    }
}
