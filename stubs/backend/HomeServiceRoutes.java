/* Stand-in for the app's backend, which can't be had: the home-service employee's home routes (jobs 8, 39, 40).
 * Dashboard figures are counted from the employee's appointments (today's list, and late/repeat counts over the
 * last 30 days), the wallet and rating come from the employee; a products reminder when she holds less stock than
 * her thresholds ask for; active state and location are stored. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Locale;

import static backend.StandInServer.object;

final class HomeServiceRoutes {

    private HomeServiceRoutes() {
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // ?employeeId= -> HomeServiceDashBoardResponse {success, data}; v1 (MainActivity) and v2 (HomeFragment) answer
        // the same fields.
        StandInServer.Handler dashboard = new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Employee employee = store.employee(request.query("employeeId"));
                if (employee == null) {
                    return object("success", false, "message", "Employee not found");
                }
                return object("success", true, "data", dashboard(store, employee));
            }
        };
        server.on("GET", "employeeApp/homeServiceDashboard", dashboard);
        server.on("GET", "employeeApp/homeServiceDashboardv2", dashboard);

        // ?employeeId= -> PendingTaskResponse {success, data: {categoryId}}: the first training chapter not yet
        // watched to the end ("" when all are done).
        server.on("GET", "employeeApp/employeeHomeServicePendingTask", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Employee employee = store.employee(request.query("employeeId"));
                if (employee == null) {
                    return object("success", false, "message", "Employee not found");
                }
                String pending = "";
                for (Store.TrainingGroup group : store.training) {
                    for (Store.Chapter chapter : group.chapters) {
                        if (pending.isEmpty() && store.progress(employee, chapter.chapterId) < 100) {
                            pending = chapter.chapterId;
                        }
                    }
                }
                return object("success", true, "data", object("categoryId", pending));
            }
        });

        // ?userId= -> GetUserStateResponse {success, data: {userState, block}}.
        server.on("GET", "employeeApp/getActiveStatus", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Employee employee = store.employee(request.query("userId"));
                if (employee == null) {
                    return object("success", false, "message", "Employee not found");
                }
                return object("success", true, "data", object("userState", employee.active, "block", employee.blocked));
            }
        });

        // UserState {userId, userState} -> UserActiveResponse {data}.
        server.on("POST", "employeeApp/changeActiveStatus", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Employee employee = store.employee(request.field("userId"));
                if (employee == null) {
                    return object("success", false, "data", "Employee not found");
                }
                if (employee.blocked) {
                    return object("success", false, "data", "Blocked User");
                }
                employee.active = Boolean.parseBoolean(request.field("userState"));
                return object("success", true, "data", employee.active ? "You are active now" : "You are inactive now");
            }
        });

        // UpdateLatLongPost {employeeId, latitude, longitude} -> GenericResponse {success, data}.
        server.on("POST", "employeeApp/updateLatitudeLongitude", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Employee employee = store.employee(request.field("employeeId"));
                if (employee == null) {
                    return object("success", false, "data", "Employee not found");
                }
                employee.latitude = request.field("latitude");
                employee.longitude = request.field("longitude");
                return object("success", true, "data", "Location updated");
            }
        });
    }

    /** How many products of the employee's productThresholds she holds fewer of (productInventory) than it asks for. */
    private static int lowProducts(Store store, String employeeId) {
        JsonObject threshold = ProductRoutes.byEmployee(store.productThresholds, employeeId);
        JsonObject inventory = ProductRoutes.byEmployee(store.productInventory, employeeId);
        int low = 0;
        for (JsonElement wanted : threshold == null ? new JsonArray() : threshold.getAsJsonArray("productList")) {
            int held = 0;
            for (JsonElement category : inventory == null ? new JsonArray() : inventory.getAsJsonArray("productList")) {
                for (JsonElement item : category.getAsJsonObject().getAsJsonArray("items")) {
                    if (item.getAsJsonObject().get("productId").equals(wanted.getAsJsonObject().get("productId"))) {
                        held += item.getAsJsonObject().get("quantity").getAsInt();
                    }
                }
            }
            low += held < wanted.getAsJsonObject().get("orderQuantity").getAsInt() ? 1 : 0;
        }
        return low;
    }

    /** HomeServiceDashBoardData of an employee. */
    static JsonObject dashboard(Store store, Store.Employee employee) {
        LocalDate today = LocalDate.now();
        String todayText = today.toString();
        String from = today.minusDays(29).toString();
        int total = 0;
        int late = 0;
        int repeat = 0;
        int missed = 0;
        int pendingToday = 0;
        JsonArray todays = new JsonArray();
        for (Store.Appointment appointment : store.appointmentsOf(employee.id)) {
            boolean inWindow = appointment.date.compareTo(from) >= 0 && appointment.date.compareTo(todayText) <= 0;
            if (inWindow && "Completed".equals(appointment.status)) {
                total++;
                late += appointment.late ? 1 : 0;
                repeat += appointment.repeat ? 1 : 0;
            }
            if (inWindow && "Missed".equals(appointment.status)) {
                missed++;
            }
            if (appointment.date.equals(todayText) && !"Cancelled".equals(appointment.status)) {
                if ("Pending".equals(appointment.status)) {
                    pendingToday++;
                }
                todays.add(object(
                        "appointmentId", appointment.id,
                        "clientName", appointment.clientName,
                        "time", appointment.time,
                        "serviceName", appointment.serviceName,
                        "appointmentType", appointment.appointmentType,
                        "appointmentStatus", appointment.status));
            }
        }
        JsonArray reminders = new JsonArray();
        int lowProducts = lowProducts(store, employee.id);
        if (lowProducts > 0) {
            reminders.add(object("type", "PRODUCTS", "title", "Products running low",
                    "description", lowProducts + " product(s) below the stock you should hold", "action", "BUY NOW"));
        }
        if (pendingToday > 0) {
            reminders.add(object("type", "PENDING_APPOINTMENTS", "title", "Pending appointments",
                    "description", pendingToday + " appointment(s) today wait for you to accept", "action", "VIEW ALL"));
        }
        if (missed > 0) {
            reminders.add(object("type", "MISSED_APPOINTMENTS", "title", "Missed appointments",
                    "description", missed + " appointment(s) missed in the last 30 days", "action", "VIEW ALL"));
        }
        int leads = 0;
        for (JsonObject lead : store.leads) {
            leads += employee.id.equals(lead.get("employeeId").getAsString()) && lead.get("leadType").getAsInt() == 1 ? 1 : 0;
        }
        if (leads > 0) {
            reminders.add(object("type", "LEADS", "title", "Leads", "description", leads + " appointment request(s) open", "action", "VIEW ALL"));
        }
        double onTime = total == 0 ? 5.0 : Math.round(50.0 * (total - late) / total) / 10.0;
        String ratingText;
        if (employee.rating >= 4.5) {
            ratingText = "Excellent customer rating";
        } else if (employee.rating >= 4.0) {
            ratingText = "Good customer rating";
        } else if (employee.rating > 0) {
            ratingText = "Customer rating needs improvement";
        } else {
            ratingText = "No ratings yet";
        }
        return object(
                "message", employee.locked ? employee.lockMessage : "",
                "title", employee.locked ? employee.lockTitle : "",
                "isLocked", employee.locked,
                "walletBalance", employee.walletBalance,
                "rating", employee.rating,
                "ratingText", ratingText,
                "box1Heading", "Late Appointments",
                "box1Text", "in the last 30 days",
                "box1Number", String.valueOf(late),
                "box2Heading", "Repeat Customers",
                "box2Text", "in the last 30 days",
                "box2Number", String.valueOf(repeat),
                "lateAppointmentText", late + " of " + total + " appointments late",
                "repeatAppointmentText", repeat + " of " + total + " appointments by repeat customers",
                "totalAppointment", total,
                "totalLateAppointment", late,
                "totalRepeatAppointment", repeat,
                "percent1", total == 0 ? 0 : late * 100 / total,
                "percent2", total == 0 ? 0 : repeat * 100 / total,
                "allotmentScore", onTime,
                "avgPunctualScore", String.valueOf(onTime),
                "avgReview", String.format(Locale.US, "%.1f", employee.rating),
                "reminders", reminders,
                "todayAppointments", todays);
    }
}
