/* Stand-in for the app's backend, which can't be had: the report routes (jobs 9, 19-27). Each answers the figures the
 * Store holds for the parlor and the day or month the request names (seed entries carry a day offset from today or a
 * month offset from this month); it computes nothing the app computes. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import static backend.StandInServer.object;

final class ReportRoutes {

    private ReportRoutes() {
    }

    /** Days from today to an ISO date ("2024-03-04" or "2024-03-04T11:14:41.000Z"). */
    static int dayOffset(String date) {
        LocalDate day = LocalDate.parse(date.substring(0, 10));
        return (int) (day.toEpochDay() - LocalDate.now().toEpochDay());
    }

    /** Months from this month to the given year and month (1-12). */
    static int monthOffset(int year, int month) {
        LocalDate now = LocalDate.now();
        return (year * 12 + month) - (now.getYear() * 12 + now.getMonthValue());
    }

    /** The data of the entry for the parlor whose key (day or month) has the given offset, or null. */
    static JsonElement find(List<JsonObject> entries, String parlorId, String key, int offset) {
        for (JsonObject entry : entries) {
            if (entry.get("parlorId").getAsString().equals(parlorId) && entry.get(key).getAsInt() == offset) {
                return entry.get("data");
            }
        }
        return null;
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // dailyreport {date, pId} -> DailyReportResponse {success, data: DailyReportData}.
        server.on("POST", "employeeApp/dailyreport", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String date = request.field("date");
                JsonElement data = date == null ? null : find(store.dailyReports, request.field("pId"), "day", dayOffset(date));
                if (data == null) {
                    return object("success", false, "message", "No report for this day");
                }
                return object("success", true, "data", data);
            }
        });
    }
}
