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

    /**
     * A POST route answering the month's entry for the parlor: the body names the parlor (parlorField), year and month
     * (0-11 where zeroBasedMonth, else 1-12). Found: {flag: ok, data}; none: {flag: !ok, message}.
     */
    static void monthly(StandInServer server, String path, final List<JsonObject> entries, final String parlorField,
                        final boolean zeroBasedMonth, final String flag, final boolean ok) {
        monthly(server, path, entries, parlorField, zeroBasedMonth, flag, ok, null);
    }

    /** As above, but a month without an entry answers {flag: ok, data: none} when none is given. */
    static void monthly(StandInServer server, String path, final List<JsonObject> entries, final String parlorField,
                        final boolean zeroBasedMonth, final String flag, final boolean ok, final JsonElement none) {
        server.on("POST", path, new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject body = request.json();
                JsonElement data = null;
                if (body.has(parlorField) && body.has("year") && body.has("month")) {
                    int month = body.get("month").getAsInt() + (zeroBasedMonth ? 1 : 0);
                    data = find(entries, body.get(parlorField).getAsString(), "month",
                            monthOffset(body.get("year").getAsInt(), month));
                    if (data == null) {
                        data = none;
                    }
                }
                if (data == null) {
                    return object(flag, !ok, "message", "No report for this month");
                }
                return object(flag, ok, "data", data);
            }
        });
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // emp {pId} -> EmployeeListResponse {error, data: [{employeeDetails: {uId, name}}]}: the parlor's employees.
        server.on("POST", "employeeApp/emp", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String parlorId = request.field("pId");
                if (parlorId == null || store.parlor(parlorId) == null) {
                    return object("success", false, "error", true, "message", "Parlor not found");
                }
                JsonArray data = new JsonArray();
                for (Store.Employee employee : store.employees) {
                    if (employee.parlorIds.contains(parlorId)) {
                        data.add(object("employeeDetails", StaffRoutes.employeeDetails(store, employee)));
                    }
                }
                return object("success", true, "error", false, "data", data);
            }
        });

        // incentiveModel {eId, month (0-11), year} -> EmployeeProfileResponse {success, data: [Employee {name, details}]};
        // a month without figures answers one entry with no details.
        server.on("POST", "employeeApp/incentiveModel", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject body = request.json();
                if (body.has("startYear") && body.get("startYear").getAsInt() > 0) {
                    return StaffRoutes.profile(store, body); // the employee profile's date range (job 33)
                }
                String employeeId = request.field("eId");
                JsonElement data = null;
                if (employeeId != null && body.has("year") && body.has("month")) {
                    int offset = monthOffset(body.get("year").getAsInt(), body.get("month").getAsInt() + 1);
                    for (JsonObject entry : store.incentives) {
                        if (entry.get("employeeId").getAsString().equals(employeeId) && entry.get("month").getAsInt() == offset) {
                            data = entry.get("data");
                        }
                    }
                }
                if (data == null) {
                    JsonArray none = new JsonArray();
                    none.add(object("details", new JsonArray()));
                    data = none;
                }
                return object("success", true, "data", data);
            }
        });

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

        // The month screens send the month as Calendar gives it (0-11), except profit & loss (1-12).
        // dayWiseCollection {pId, year, month} -> {success, data: [{key, values: [{label, value}]}] (card, cash, Be U)}.
        monthly(server, "employeeApp/dayWiseCollection", store.dayWiseCollections, "pId", true, "success", true);
        // expenseProfitLoss {parlorId, month, year} -> {success, data: ProfitLoss_data}.
        monthly(server, "employeeApp/expenseProfitLoss", store.profitLoss, "parlorId", false, "success", true);
        // VitalReport {pId, month, year} -> {success, data: Vital_data}; a month without sales: zero figures.
        JsonArray noCustomers = new JsonArray();
        noCustomers.add(object("number", 0));
        noCustomers.add(object("number", 0));
        monthly(server, "employeeApp/VitalReport", store.vitalReports, "pId", true, "success", true,
                object("totalRevenue", 0, "totalNoServices", 0, "totalAppointments", 0, "customers", noCustomers));
        // employeePerformanceReport {pId, year, month} -> {error, data: [{key, values: [{label, value}]}]}.
        monthly(server, "employeeApp/employeePerformanceReport", store.employeePerformance, "pId", true, "error", false);

        // weeklyReport {pId, month (0-11, of this year)} -> {success, data: [service, product, total: {values: [{label, value}]}]};
        // a month without sales: the three series without weeks.
        server.on("POST", "employeeApp/weeklyReport", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject body = request.json();
                JsonElement data = null;
                if (body.has("pId") && body.has("month")) {
                    data = find(store.weeklyReports, body.get("pId").getAsString(), "month",
                            monthOffset(LocalDate.now().getYear(), body.get("month").getAsInt() + 1));
                    if (data == null) {
                        JsonArray series = new JsonArray();
                        for (int i = 0; i < 3; i++) {
                            series.add(object("values", new JsonArray()));
                        }
                        data = series;
                    }
                }
                if (data == null) {
                    return object("success", false, "message", "No report for this month");
                }
                return object("success", true, "data", data);
            }
        });

        // serviceReport {pId, year, month (0-11)} -> {success, data: {departments, categories: [{key, count, revenue}]}}.
        monthly(server, "employeeApp/serviceReport", store.serviceReports, "pId", true, "success", true);

        // getSalonSupportReport?parlorId=&month= (0-11)&year= -> {success, data: SalonBeuSupportData}.
        server.on("GET", "employeeApp/getSalonSupportReport", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonElement data = null;
                try {
                    data = find(store.salonSupportReports, request.query("parlorId"), "month",
                            monthOffset(Integer.parseInt(request.query("year")), Integer.parseInt(request.query("month")) + 1));
                } catch (NumberFormatException | NullPointerException e) {
                    data = null;
                }
                if (data == null) {
                    return object("success", false, "message", "No report for this month");
                }
                return object("success", true, "data", data);
            }
        });

        // salonKpiForApp?parlorId= and subscriberReportLastMonth?parlorId= -> {success, data} of the parlor.
        perParlor(server, "employeeApp/salonKpiForApp", store.salonKpis);
        perParlor(server, "employeeApp/subscriberReportLastMonth", store.subscriberReports);

        // dashboard {date, pId, role, eId} -> {success, data: DashboardData (revenues, collections)} for the parlor and day.
        server.on("POST", "employeeApp/dashboard", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String date = request.field("date");
                JsonElement data = date == null ? null : find(store.dashboards, request.field("pId"), "day", dayOffset(date));
                if (data == null) {
                    return object("success", false, "message", "No dashboard for this day");
                }
                return object("success", true, "data", data);
            }
        });

        // salonSupportReport {parlorId} -> {success, data: the parlor's report as HTML}.
        server.on("POST", "employeeApp/salonSupportReport", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String parlorId = request.field("parlorId");
                for (JsonObject entry : store.crmReports) {
                    if (entry.get("parlorId").getAsString().equals(parlorId)) {
                        return object("success", true, "data", entry.get("data"));
                    }
                }
                return object("success", false, "message", "No report for this parlor");
            }
        });
    }

    /** A GET route answering the entry for the parlor named by the parlorId query: {success, data}. */
    static void perParlor(StandInServer server, String path, final List<JsonObject> entries) {
        server.on("GET", path, new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String parlorId = request.query("parlorId");
                for (JsonObject entry : entries) {
                    if (entry.get("parlorId").getAsString().equals(parlorId)) {
                        return object("success", true, "data", entry.get("data"));
                    }
                }
                return object("success", false, "message", "Parlor not found");
            }
        });
    }
}
