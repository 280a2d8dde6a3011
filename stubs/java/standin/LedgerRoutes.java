/*
 * Stand-in server route of the ledger (the ERP bridge's GL account inquiry): the dealer's own
 * entries from the data file ("ledgerEntries"), the feed orders booked since ("bookings", debit)
 * and the payments stored since ("salesCollections", credit), for one GL code and company.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class LedgerRoutes {
    /** The payment form's company names for the ERP company codes. */
    private static final Map<String, String> COMPANY_NAMES = Map.of("afpl", "AFPL", "abflc", "ABFL Control",
            "abflf", "ABFL Fisheries", "abfla", "ABFL Agriculture", "ahl", "AHL", "agpfl", "AGPFL", "ahnl", "AHNL");

    static void register(StandInServer server) {
        JsonObject data = server.data;
        server.route("POST", "/api/IBCSToLIL/GlAccountInquiry", (query, body) -> {
            String com = body.getAsJsonObject().get("com").getAsString();
            JsonObject gli = body.getAsJsonObject().getAsJsonObject("gli");
            String glCode = gli.get("GlCode").getAsString();
            LocalDate from = StandInServer.Day(gli.get("TransFromDate").getAsString());
            LocalDate to = StandInServer.Day(gli.get("TransToDate").getAsString());
            if (from.isAfter(to)) {
                throw new IllegalArgumentException("TransFromDate is after TransToDate");
            }
            List<JsonObject> entries = Entries(data, com, glCode);
            BigDecimal opening = BigDecimal.ZERO, debit = BigDecimal.ZERO, credit = BigDecimal.ZERO;
            JsonArray lines = new JsonArray();
            for (JsonObject entry : entries) {
                LocalDate date = StandInServer.Day(entry.get("tran_date").getAsString());
                BigDecimal dr = entry.get("debit").getAsBigDecimal(), cr = entry.get("credit").getAsBigDecimal();
                if (date.isBefore(from)) {
                    opening = opening.add(dr).subtract(cr);
                } else if (!date.isAfter(to)) {
                    debit = debit.add(dr);
                    credit = credit.add(cr);
                    JsonObject line = entry.deepCopy();
                    line.addProperty("tran_date", date.toString());
                    line.addProperty("debit", dr.toPlainString());
                    line.addProperty("credit", cr.toPlainString());
                    line.addProperty("amount", dr.subtract(cr).toPlainString());
                    lines.add(line);
                }
            }
            JsonArray answer = new JsonArray();
            if (lines.size() == 0) {
                return answer;
            }
            JsonObject ledger = new JsonObject();
            ledger.addProperty("sys_gl", glCode);
            ledger.addProperty("opening_balance", opening.toPlainString());
            ledger.addProperty("debit", debit.toPlainString());
            ledger.addProperty("credit", credit.toPlainString());
            ledger.addProperty("amount", opening.add(debit).subtract(credit).toPlainString());
            ledger.add("glchild", lines);
            answer.add(ledger);
            return answer;
        });
    }

    /** The entries of one GL code and company, by date: its own, its users' bookings and payments. */
    private static List<JsonObject> Entries(JsonObject data, String com, String glCode) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement element : StandInServer.Rows(data, "ledgerEntries")) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.get("GlCode").getAsString().equals(glCode) && entry.get("com").getAsString().equals(com)) {
                entries.add(entry);
            }
        }
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (!user.has("GLCode") || !user.get("GLCode").getAsString().equals(glCode)) {
                continue;
            }
            String customer = user.get("LoginUserName").getAsString();
            for (JsonElement b : StandInServer.Rows(data, "bookings")) {
                JsonObject booking = b.getAsJsonObject();
                if (booking.get("customer").getAsString().equals(customer) && booking.get("com").getAsString().equals(com)
                        && booking.get("DeleteStatus").getAsInt() != 1) {
                    BigDecimal total = BigDecimal.ZERO;
                    for (JsonElement line : StandInServer.Rows(booking, "item")) {
                        total = total.add(line.getAsJsonObject().get("total_amount").getAsBigDecimal());
                    }
                    entries.add(Entry(booking.get("booking_date").getAsString().replace('/', '-'),
                            booking.get("OrderId").getAsString(), "Feed booking", total, BigDecimal.ZERO));
                }
            }
            String name = COMPANY_NAMES.getOrDefault(com, com);
            for (JsonElement c : StandInServer.Rows(data, "salesCollections")) {
                JsonObject collection = c.getAsJsonObject();
                String company = collection.get("CompanyShortName").getAsString();
                if (collection.get("CustomerCode").getAsString().equals(customer)
                        && (company.equals(name) || company.contains("(" + name + ")"))) {
                    BigDecimal paid = BigDecimal.ZERO;
                    for (JsonElement d : StandInServer.Rows(collection, "salesCollectionDetails")) {
                        paid = paid.add(d.getAsJsonObject().get("PaymentAmount").getAsBigDecimal());
                    }
                    String id = collection.has("SalesCollectionMasterId") ? collection.get("SalesCollectionMasterId").getAsString() : "";
                    entries.add(Entry(collection.get("PaymentDate").getAsString().split(" ")[0], id, "Payment", BigDecimal.ZERO, paid));
                }
            }
        }
        entries.sort(Comparator.comparing((JsonObject e) -> StandInServer.Day(e.get("tran_date").getAsString()))
                .thenComparing(e -> e.get("trans_no").getAsString()));
        return entries;
    }

    private static JsonObject Entry(String date, String transNo, String memo, BigDecimal debit, BigDecimal credit) {
        JsonObject entry = new JsonObject();
        entry.addProperty("tran_date", date);
        entry.addProperty("trans_no", transNo);
        entry.addProperty("memo", memo);
        entry.addProperty("debit", debit);
        entry.addProperty("credit", credit);
        return entry;
    }
}
