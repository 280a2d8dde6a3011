/*
 * Stand-in server routes of the order status screen: the dealer's feed bookings (stored under
 * "bookings" by SaveSalesBookingEntry) as the ERP's sales order history, their approval and
 * rejection, and the DOC sales orders (stored under "docSalesOrders" by SaveDocSoInfo) by the
 * search's filters. A booking's stages follow its state: an approved booking has its sales order,
 * and one approved with a delivery request has its challan, carried by its depot's transport
 * ("feedTransports"). No payment is recorded against a booking here.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

class OrderStatusRoutes {
    static void register(StandInServer server) {
        JsonObject data = server.data;
        server.route("POST", "/api/IBCSToLIL/SalesOrdersHistory", (query, body) -> {
            String company = body.getAsJsonObject().get("com").getAsString();
            JsonObject soh = body.getAsJsonObject().getAsJsonObject("soh");
            String bookingNo = soh.get("booking_no").getAsString();
            LocalDate from = StandInServer.Day(soh.get("TransFromDate").getAsString());
            LocalDate to = StandInServer.Day(soh.get("TransToDate").getAsString());
            JsonArray answer = new JsonArray();
            for (JsonElement element : StandInServer.Rows(data, "bookings")) {
                JsonObject booking = element.getAsJsonObject();
                LocalDate day = StandInServer.Day(booking.get("booking_date").getAsString());
                if (booking.get("customer").getAsString().equals(soh.get("customer").getAsString())
                        && booking.get("com").getAsString().equals(company) && !day.isBefore(from) && !day.isAfter(to)
                        && (bookingNo.isEmpty() || bookingNo.equals("BK-" + booking.get("OrderId").getAsInt()))) {
                    answer.add(History(data, booking));
                }
            }
            return answer;
        });
        server.route("POST", "/api/IBCSToLIL/ApproveSalesBookingEntry", (query, body) -> {
            JsonObject booking = Draft(data, query.get("order_Id"));
            booking.addProperty("ApprovalState", Integer.parseInt(query.get("ApprovalState")));
            booking.addProperty("ApprovalDate", LocalDate.now().toString());
            return Done(booking);
        });
        server.route("POST", "/api/IBCSToLIL/DeleteSalesBookingEntry", (query, body) -> {
            JsonObject booking = Draft(data, query.get("order_Id"));
            booking.addProperty("DeleteStatus", 1);
            return Done(booking);
        });
        server.route("GET", "/api/DocSoGenaration/LoadSoGenarationData", (query, body) -> {
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement element : StandInServer.Rows(data, "docSalesOrders")) {
                JsonObject order = element.getAsJsonObject();
                LocalDate day = LocalDate.parse(order.get("SoDate").getAsString().substring(0, 10));
                if ((query.get("soDateFrom").isEmpty() || !day.isBefore(StandInServer.Day(query.get("soDateFrom"))))
                        && (query.get("soDateTo").isEmpty() || !day.isAfter(StandInServer.Day(query.get("soDateTo"))))
                        && Matches(query.get("hatcheryId"), order.get("HatcheryID").getAsString())
                        && Matches(query.get("agentId"), order.get("AgentID").getAsString())
                        && Matches(query.get("salesPersonId"), order.get("SalesPerson").getAsString())
                        && (query.get("soNumber").isEmpty() || query.get("soNumber").equals(order.get("DocSoGenerationNo").getAsString()))) {
                    orders.add(0, order.deepCopy());
                }
            }
            int top = Integer.parseInt(query.get("top"));
            JsonArray answer = new JsonArray();
            // Newest first; top 0 lists them all.
            for (JsonObject order : top > 0 && orders.size() > top ? orders.subList(0, top) : orders) {
                answer.add(order);
            }
            return answer;
        });
    }

    /** An id filter of the DOC search: "0" asks for every value. */
    private static boolean Matches(String wanted, String value) {
        return wanted.equals("0") || wanted.equals(value);
    }

    /** The booking with this order id, which must still be a draft that nobody rejected. */
    private static JsonObject Draft(JsonObject data, String orderId) {
        for (JsonElement element : StandInServer.Rows(data, "bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (booking.get("OrderId").getAsString().equals(orderId)) {
                if (booking.get("ApprovalState").getAsInt() != 1 || booking.get("DeleteStatus").getAsInt() == 1) {
                    throw new IllegalStateException("booking " + orderId + " is no longer a draft");
                }
                return booking;
            }
        }
        throw new IllegalArgumentException("no booking " + orderId);
    }

    private static JsonObject Done(JsonObject booking) {
        JsonObject answer = new JsonObject();
        answer.add("OrderId", booking.get("OrderId"));
        answer.addProperty("status", "success");
        return answer;
    }

    /** One booking in the ERP's history shape: header, booking lines and the stages it reached. */
    private static JsonObject History(JsonObject data, JsonObject booking) {
        int orderId = booking.get("OrderId").getAsInt();
        boolean rejected = booking.get("DeleteStatus").getAsInt() == 1;
        boolean approved = booking.get("ApprovalState").getAsInt() == 12 && !rejected;
        String day = booking.has("ApprovalDate") ? booking.get("ApprovalDate").getAsString() : booking.get("booking_date").getAsString();
        String deliveryDate = booking.get("DeliveryDate").getAsString();
        JsonObject user = LoginRoutes.User(data, booking.get("customer").getAsString());
        JsonArray sb = new JsonArray(), so = new JsonArray(), do2 = new JsonArray();
        for (JsonElement element : booking.getAsJsonArray("item")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = Find(StandInServer.Rows(data, "feedItems"), "ItemCode", line.get("item_code").getAsString());
            JsonObject booked = new JsonObject();
            booked.addProperty("booking_no", "BK-" + orderId);
            booked.add("booking_date", booking.get("booking_date"));
            booked.add("customer_name", user.get("AgentName"));
            booked.add("group", item.get("FeedGroupName"));
            booked.add("item_code", line.get("item_code"));
            booked.add("Item_description", item.get("ItemName"));
            booked.addProperty("booking_qty", line.get("qty").getAsString());
            booked.addProperty("base_price", line.get("price").getAsString());
            booked.add("total_amount", line.get("total_amount"));
            booked.addProperty("DeliveryDate", deliveryDate.length() == 10 ? deliveryDate + "T00:00:00" : deliveryDate);
            booked.add("Comments", booking.get("Comments"));
            sb.add(booked);
            if (approved) {
                JsonObject ordered = new JsonObject();
                ordered.addProperty("order_no", "SO-" + orderId);
                ordered.addProperty("order_date", day);
                ordered.add("group", item.get("FeedGroupName"));
                ordered.add("item_code", line.get("item_code"));
                ordered.add("Item_description", item.get("ItemName"));
                ordered.addProperty("order_qty", line.get("qty").getAsString());
                ordered.add("total_amount", line.get("total_amount"));
                so.add(ordered);
            }
        }
        if (approved && booking.has("DeliveryRequest") && booking.get("DeliveryRequest").getAsBoolean()) {
            JsonObject challan = Find(StandInServer.Rows(data, "feedTransports"), "depo_code", booking.get("depo_code").getAsString()).deepCopy();
            challan.remove("depo_code");
            challan.addProperty("challan_no", "CH-" + orderId);
            challan.addProperty("challan_date", day);
            challan.add("delivery_to", booking.get("delivery_to"));
            challan.add("customer_address", user.get("AgentAddress"));
            do2.add(challan);
        }
        JsonObject history = new JsonObject();
        history.addProperty("OrderId", String.valueOf(orderId));
        history.addProperty("OrderRefNo", (approved ? "SO-" : "BK-") + orderId);
        history.addProperty("ApprovalStatus", approved ? 1 : 0);
        history.addProperty("DeleteStatus", rejected ? 1 : 0);
        history.add("Remarks", booking.get("Comments"));
        history.add("sb", sb);
        history.add("so", so);
        history.add("Do2", do2);
        history.add("payments", new JsonArray());
        history.add("invoice", new JsonArray());
        return history;
    }

    private static JsonObject Find(JsonArray rows, String key, String value) {
        for (JsonElement element : rows) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no " + key + " " + value);
    }
}
