/*
 * Stand-in server route of the dealers' credit: the approved limit of a company from the data,
 * and what is available of it once the dealer's open booked orders of that company are taken off.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class CreditRoutes {
    static void register(StandInServer server) {
        server.route("POST", "/api/IBCSToLIL/CustomerCreditLimit", (query, body) -> {
            String company = body.getAsJsonObject().get("com").getAsString();
            String customer = body.getAsJsonObject().getAsJsonObject("crlm").get("customer").getAsString();
            double approved = 0;
            for (JsonElement limit : server.data.getAsJsonArray("creditLimits")) {
                JsonObject row = limit.getAsJsonObject();
                if (row.get("customer").getAsString().equals(customer) && row.get("com").getAsString().equals(company)) {
                    approved = row.get("approved_limit").getAsDouble();
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("approved_limit", approved);
            answer.addProperty("avabile_limit", approved - OpenBookings(server.data, customer, company));
            JsonObject user = LoginRoutes.User(server.data, customer);
            answer.addProperty("delivery_to", user == null ? "" : user.get("DeliveryLocation").getAsString());
            return answer;
        });
    }

    /** The total of the dealer's booked orders of the company that are not rejected. */
    static double OpenBookings(JsonObject data, String customer, String company) {
        double total = 0;
        for (JsonElement element : StandInServer.Rows(data, "bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (booking.get("customer").getAsString().equals(customer) && booking.get("com").getAsString().equals(company)
                    && booking.get("DeleteStatus").getAsInt() != 1) {
                for (JsonElement line : booking.getAsJsonArray("item")) {
                    total += line.getAsJsonObject().get("total_amount").getAsDouble();
                }
            }
        }
        return total;
    }
}
