/*
 * Stand-in server routes of the feed order: the feed categories, the depots, the ERP rate and
 * commission request, the ERP sales booking (kept in memory under "bookings") and the order
 * tracking record.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class FeedSalesRoutes {
    static final String CREDIT_ERROR = "The order cannot be process due to exceeding credit limit.";

    static void register(StandInServer server) {
        JsonObject data = server.data;
        server.route("GET", "/api/FeedSales/GetFeedCategory", (query, body) -> {
            JsonArray categories = new JsonArray();
            for (JsonElement category : data.getAsJsonArray("feedCategories")) {
                if (category.getAsJsonObject().get("FeedTypeId").getAsString().equals(query.get("FeedTypeId"))) {
                    categories.add(category);
                }
            }
            // A feed type without categories is answered with an empty list.
            return categories;
        });
        server.route("GET", "/api/FeedSales/GetFeedDepoInfo", (query, body) -> {
            JsonArray depots = new JsonArray();
            JsonObject prompt = new JsonObject();
            // The app overwrites the first row with its "select depot" prompt.
            prompt.addProperty("LocationId", 0);
            prompt.addProperty("LocationCode", "");
            prompt.addProperty("LocationName", "");
            depots.add(prompt);
            for (JsonElement element : data.getAsJsonArray("feedDepots")) {
                JsonObject depot = element.getAsJsonObject();
                if (depot.getAsJsonArray("Dealers").contains(new JsonPrimitive(query.get("customerCode")))) {
                    JsonObject row = depot.deepCopy();
                    row.remove("Dealers");
                    depots.add(row);
                }
            }
            return depots;
        });
        server.route("POST", "/api/IBCSToLIL/SalesBookingEntry", (query, body) -> {
            JsonObject sb = body.getAsJsonObject().getAsJsonObject("sb");
            JsonObject user = LoginRoutes.User(data, sb.get("customer").getAsString());
            JsonArray items = sb.getAsJsonArray("item");
            JsonObject answer = new JsonObject();
            JsonObject first = items.get(0).getAsJsonObject();
            answer.addProperty("price", Price(data, first.get("item_code").getAsString()));
            answer.addProperty("unit", "KG");
            answer.addProperty("available_qty", Item(data, first.get("item_code").getAsString()).get("available_qty").getAsInt());
            if (!first.has("qty")) {
                return answer;
            }
            // With quantities: commission, retention and transport subsidy of the lines by the rules.
            JsonObject rules = data.getAsJsonObject("feedBookingRules");
            double commission = 0, retention = 0, subsidy = 0;
            for (JsonElement element : items) {
                double qty = element.getAsJsonObject().get("qty").getAsDouble();
                commission += qty * rules.get("commission_per_kg").getAsDouble();
                retention += qty * rules.get("retention_per_kg").getAsDouble();
                if (qty >= rules.get("transport_subsidy_min_qty").getAsDouble()) {
                    subsidy += qty * rules.get("transport_subsidy_per_kg").getAsDouble();
                }
            }
            answer.addProperty("commission", commission);
            answer.addProperty("retention", retention);
            answer.addProperty("transport_subsidy", subsidy);
            // Whether the subsidy counts is the dealer's switch, the same for every line of an order.
            boolean subsidised = rules.getAsJsonArray("transport_subsidy_dealers").contains(sb.get("customer"));
            answer.addProperty("calculate_transport_subsidy", subsidised ? "1" : "0");
            answer.addProperty("total_ts", subsidy);
            answer.addProperty("delivery_to", user == null ? "" : user.get("DeliveryLocation").getAsString());
            answer.addProperty("contact_no", user == null ? "" : user.get("LoginUserMobile").getAsString());
            return answer;
        });
        server.route("POST", "/api/IBCSToLIL/SaveSalesBookingEntry", (query, body) -> {
            String com = body.getAsJsonObject().get("com").getAsString();
            JsonObject sb = body.getAsJsonObject().getAsJsonObject("sb");
            String customer = sb.get("customer").getAsString();
            JsonArray bookings = data.getAsJsonArray("bookings");
            JsonObject answer = new JsonObject();
            int orderId = 5001;
            for (JsonElement element : bookings) {
                JsonObject booking = element.getAsJsonObject();
                orderId = Math.max(orderId, booking.get("OrderId").getAsInt() + 1);
                if (booking.get("win_mc_id").getAsString().equals(sb.get("win_mc_id").getAsString())) {
                    answer.addProperty("status", "exist 1");
                    return answer;
                }
            }
            JsonArray lines = new JsonArray();
            double total = 0;
            for (JsonElement element : sb.getAsJsonArray("item")) {
                String code = element.getAsJsonObject().get("item_code").getAsString();
                int qty = element.getAsJsonObject().get("qty").getAsInt();
                JsonObject item = Item(data, code);
                JsonObject line = new JsonObject();
                line.addProperty("item_code", code);
                line.addProperty("Item_description", item.get("ItemName").getAsString());
                line.addProperty("group", item.get("FeedGroupName").getAsString());
                line.addProperty("qty", qty);
                line.addProperty("price", Price(data, code));
                line.addProperty("total_amount", qty * Price(data, code));
                lines.add(line);
                total += qty * Price(data, code);
            }
            if (total > Available(data, customer, com)) {
                answer.add("status", JsonNull.INSTANCE);
                answer.addProperty("error_mgs", CREDIT_ERROR);
                return answer;
            }
            for (JsonElement element : lines) {
                JsonObject line = element.getAsJsonObject();
                String code = line.get("item_code").getAsString();
                if (line.get("price").getAsDouble() == 0 || line.get("qty").getAsInt() > Item(data, code).get("available_qty").getAsInt()) {
                    answer.add("status", JsonNull.INSTANCE);
                    answer.addProperty("error_mgs", "Stock is not available for item " + code + ".");
                    return answer;
                }
            }
            JsonObject booking = new JsonObject();
            booking.addProperty("OrderId", orderId);
            booking.addProperty("customer", customer);
            booking.addProperty("com", com);
            booking.addProperty("win_mc_id", sb.get("win_mc_id").getAsString());
            booking.addProperty("booking_date", sb.get("booking_date").getAsString().replace('/', '-'));
            booking.addProperty("ApprovalState", sb.get("ApprovalState").getAsInt());
            booking.addProperty("DeleteStatus", 0);
            booking.addProperty("DeliveryDate", sb.get("DeliveryDate").getAsString());
            booking.addProperty("DeliveryRequest", sb.get("DeliveryRequest").getAsBoolean());
            booking.addProperty("Comments", sb.get("Comments").getAsString());
            booking.addProperty("delivery_to", sb.get("delivery_to").getAsString());
            booking.addProperty("contact_no", sb.get("contact_no").getAsString());
            booking.addProperty("depo_code", sb.get("depo_code").getAsString());
            booking.addProperty("total_amount", total);
            booking.add("item", lines);
            bookings.add(booking);
            answer.addProperty("status", "success");
            answer.addProperty("order", orderId);
            return answer;
        });
        server.route("POST", "/api/FeedSales/SaveDealerOrderTracking", (query, body) -> {
            JsonArray tracking = data.getAsJsonArray("orderTracking");
            tracking.add(body);
            JsonObject result = new JsonObject();
            result.addProperty("pk", tracking.size());
            return result;
        });
    }

    /** The feed item of the data file with this item code. */
    static JsonObject Item(JsonObject data, String itemCode) {
        for (JsonElement element : data.getAsJsonArray("feedItems")) {
            if (element.getAsJsonObject().get("ItemCode").getAsString().equals(itemCode)) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no feed item " + itemCode);
    }

    /** The item's price from the price list; 0 (stock-out) when none is in stock. */
    static double Price(JsonObject data, String itemCode) {
        if (Item(data, itemCode).get("available_qty").getAsInt() == 0) {
            return 0;
        }
        for (JsonElement element : data.getAsJsonArray("feedPrices")) {
            if (element.getAsJsonObject().get("item_code").getAsString().equals(itemCode)) {
                return element.getAsJsonObject().get("price").getAsDouble();
            }
        }
        return 0;
    }

    /** The dealer's approved limit of the company less its open bookings (CreditRoutes). */
    static double Available(JsonObject data, String customer, String com) {
        double approved = 0;
        for (JsonElement element : data.getAsJsonArray("creditLimits")) {
            JsonObject limit = element.getAsJsonObject();
            if (limit.get("customer").getAsString().equals(customer) && limit.get("com").getAsString().equals(com)) {
                approved = limit.get("approved_limit").getAsDouble();
            }
        }
        return approved - CreditRoutes.OpenBookings(data, customer, com);
    }
}
