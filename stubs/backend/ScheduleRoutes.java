/* Stand-in for the app's backend, which can't be had: the day schedule and the leads (jobs 10, 41, 43): a day's
 * appointments of a parlor (and employee), the Google Distance Matrix (straight-line distances from the coordinates
 * sent, at city speed) and the missed appointments and lead requests of an employee by lead type, five a page. All
 * is read from the Store. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static backend.StandInServer.object;

/**
 * Most routes answer from the Store, but the Distance Matrix route departs from Google's service:
 * it takes the great-circle distance between plain coordinates and derives the duration at a fixed
 * 20 km/h, where Google routes along roads for the travel mode asked.
 */
final class ScheduleRoutes {

    private static final int PAGE_SIZE = 5;
    /** Minutes an appointment takes per service, for its end time. */
    private static final int MINUTES_PER_SERVICE = 45;
    /** Average speed in the city, for the durations. */
    private static final double KM_PER_HOUR = 20;
    /** An origin within this distance of a known place is named after it. */
    private static final double NEAR_KM = 1;

    private ScheduleRoutes() {
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // Appointment_Post {pId, eId (home-service employee only), date "yyyy-MM-ddT..."} -> Appointment_Response
        // {error, data: [AppointmentData]}: the appointments of that parlor (and employee) on that day, by time. The
        // newHomePage tabs send a type in place of the date: 2 tomorrow's, 4 the pending ones from today on.
        server.on("POST", "employeeApp/appointments", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String date = request.field("date");
                String type = request.field("type");
                boolean pending = "4".equals(type);
                if ("2".equals(type)) {
                    date = LocalDate.now().plusDays(1).toString();
                } else if (type != null && !pending) {
                    return object("error", true, "message", "Unknown type " + type);
                }
                if (!pending && (date == null || date.length() < 10)) {
                    return object("error", true, "message", "date is required");
                }
                String today = LocalDate.now().toString();
                String parlorId = request.field("pId");
                String employeeId = request.field("eId");
                List<Store.Appointment> day = new ArrayList<>();
                for (Store.Appointment appointment : store.appointments) {
                    if ((pending ? "Pending".equals(appointment.status) && appointment.date.compareTo(today) >= 0
                            : appointment.date.equals(date.substring(0, 10)))
                            && (parlorId == null || parlorId.equals(appointment.parlorId))
                            && (employeeId == null || employeeId.equals(appointment.employeeId))) {
                        day.add(appointment);
                    }
                }
                day.sort(Comparator.comparing(AppointmentRoutes::startsAt));
                JsonArray rows = new JsonArray();
                for (Store.Appointment appointment : day) {
                    rows.add(appointmentData(store, appointment));
                }
                return object("error", false, "data", rows);
            }
        });

        // ?origins=lat,lng&destinations=lat,lng|lat,lng -> DistanceResponseData as Google's Distance Matrix answers:
        // {status, origin_addresses, rows: [{elements: [{status, distance {text, value}, duration {text, value}}]}]}.
        server.on("GET", "maps/api/distancematrix/json", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                // Only one origin is read: several origins joined by "|" do not parse as one point
                // and give INVALID_REQUEST, whereas Google answers with one row per origin.
                double[] origin = point(request.query("origins"));
                List<double[]> destinations = new ArrayList<>();
                // Destinations must be "lat,lng" here; Google also accepts addresses, which here
                // come back as NOT_FOUND elements.
                for (String each : String.valueOf(request.query("destinations")).split("\\|")) {
                    if (!each.trim().isEmpty()) {
                        destinations.add(point(each));
                    }
                }
                // The key and any mode or units parameters are ignored in this stub, while Google
                // refuses a request without a valid key with REQUEST_DENIED.
                if (origin == null || destinations.isEmpty()) {
                    return object("status", "INVALID_REQUEST", "origin_addresses", new JsonArray(), "rows", new JsonArray());
                }
                JsonArray elements = new JsonArray();
                for (double[] destination : destinations) {
                    if (destination == null) {
                        elements.add(object("status", "NOT_FOUND"));
                        continue;
                    }
                    double km = km(origin, destination);
                    long minutes = Math.round(km / KM_PER_HOUR * 60);
                    elements.add(object("status", "OK",
                            "distance", object("text", String.format(Locale.US, "%.1f km", km), "value", Math.round(km * 1000)),
                            "duration", object("text", minutes + " mins", "value", minutes * 60)));
                }
                JsonArray originAddresses = new JsonArray();
                // origin_addresses holds the name of a stored parlor or customer address within 1
                // km, or else the coordinates themselves, not a geocoded address as Google gives.
                originAddresses.add(placeNear(store, origin));
                JsonArray rows = new JsonArray();
                rows.add(object("elements", elements));
                // The reply has no destination_addresses list, which Google's responses include.
                return object("status", "OK", "origin_addresses", originAddresses, "rows", rows);
            }
        });

        // MissedAptPost {employeeId, page (from 0), leadType} -> MissedAppointmentResponse {success, data:
        // [MissedAptData]}: lead type 4 (missed) also lists the employee's missed appointments; no lead type lists all.
        server.on("POST", "employeeApp/fetchMissedApt", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String employeeId = request.field("employeeId");
                if (store.employee(employeeId) == null) {
                    return object("success", false, "message", "Employee not found");
                }
                String leadType = request.field("leadType");
                List<JsonObject> all = new ArrayList<>();
                if (leadType == null || "4".equals(leadType)) {
                    for (Store.Appointment appointment : store.appointmentsOf(employeeId)) {
                        if ("Missed".equals(appointment.status)) {
                            all.add(object("appointmentId", appointment.id, "clientName", appointment.clientName,
                                    "date", appointment.date, "time", appointment.time, "services", appointment.serviceName,
                                    "appointmentType", appointment.appointmentType, "status", 4, "statusText", "Missed",
                                    "reason", "Customer was not at home"));
                        }
                    }
                }
                for (JsonObject lead : store.leads) {
                    if (employeeId.equals(lead.get("employeeId").getAsString())
                            && (leadType == null || leadType.equals(lead.get("leadType").getAsString()))) {
                        JsonObject row = lead.deepCopy();
                        row.addProperty("date", LocalDate.now().plusDays(lead.get("day").getAsInt()).toString());
                        all.add(row);
                    }
                }
                all.sort(Comparator.comparing((JsonObject row) -> row.get("date").getAsString() + " " + hour(row.get("time").getAsString()))
                        .reversed());
                int page = request.field("page") == null ? 0 : Integer.parseInt(request.field("page"));
                JsonArray rows = new JsonArray();
                for (int i = page * PAGE_SIZE; i >= 0 && i < all.size() && i < (page + 1) * PAGE_SIZE; i++) {
                    rows.add(missedAptData(all.get(i)));
                }
                return object("success", true, "data", rows);
            }
        });
    }

    /** An AppointmentData of the day list. */
    static JsonObject appointmentData(Store store, Store.Appointment appointment) {
        JsonObject extra = AppointmentRoutes.details(store, appointment);
        Store.Parlor parlor = store.parlor(appointment.parlorId);
        Store.Employee employee = store.employee(appointment.employeeId);
        JsonArray services = new JsonArray();
        String[] names = appointment.serviceName.split(",\\s*");
        for (String name : names) {
            services.add(object("name", name));
        }
        JsonArray employees = new JsonArray();
        if (employee != null) {
            employees.add(employee.fname + " " + employee.lname);
        }
        String start = AppointmentRoutes.startsAt(appointment);
        DateTimeFormatter server = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        String end = LocalDateTime.parse(start, server).plusMinutes((long) MINUTES_PER_SERVICE * names.length).format(server);
        return object(
                "appointmentId", appointment.id,
                "parlorAppointmentId", Long.parseLong(appointment.id.replaceAll("\\D", "")),
                "time", start,
                "endsAt", end,
                "clientName", appointment.clientName,
                "employees", employees,
                "status", AppointmentRoutes.code(appointment),
                "statusText", appointment.status,
                "appointmentType", appointment.appointmentType,
                "services", services,
                "homeServiceOnly", parlor != null && parlor.parlorType == 2,
                "isPaid", false,
                "total", extra.get("amount"),
                "customerAddress", object("address", extra.get("address"), "landmark", extra.get("landmark"),
                        "city", extra.get("city"), "latitude", extra.get("latitude"), "longitude", extra.get("longitude")));
    }

    /** A MissedAptData row of a lead or missed appointment. */
    private static JsonObject missedAptData(JsonObject row) {
        return object(
                "appointmentId", row.get("appointmentId").getAsString(),
                "clientName", row.get("clientName").getAsString(),
                "appointmentTime", row.get("date").getAsString() + ", " + row.get("time").getAsString(),
                "requestTime", row.has("requestTime") ? row.get("requestTime").getAsString() : "",
                "appointmentType", row.get("appointmentType").getAsString(),
                "notificationWave", row.has("notificationWave") ? row.get("notificationWave").getAsString() : "",
                "services", row.get("services").getAsString(),
                "status", row.get("status").getAsInt(),
                "statusText", row.get("statusText").getAsString(),
                "reason", row.has("reason") ? row.get("reason").getAsString() : "",
                "allotedToYou", row.has("allotedToYou") && row.get("allotedToYou").getAsBoolean());
    }

    /** "hh:mm a" as "HH:mm", so that rows sort by time. */
    private static String hour(String time) {
        return LocalTime.parse(time, DateTimeFormatter.ofPattern("hh:mm a", Locale.US)).toString();
    }

    /** "lat,lng" as two numbers, or null when it isn't one. */
    private static double[] point(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in km. */
    private static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** The name of the nearest parlor or customer address of the store within NEAR_KM, else the coordinates. */
    private static String placeNear(Store store, double[] origin) {
        String name = String.format(Locale.US, "%.4f,%.4f", origin[0], origin[1]);
        double best = NEAR_KM;
        for (Store.Parlor parlor : store.parlors) {
            double[] at = point(parlor.latitude + "," + parlor.longitude);
            if (at != null && km(origin, at) < best) {
                best = km(origin, at);
                name = parlor.name;
            }
        }
        for (JsonObject extra : store.appointmentDetails.values()) {
            double[] at = point(extra.get("latitude").getAsString() + "," + extra.get("longitude").getAsString());
            if (at != null && km(origin, at) < best) {
                best = km(origin, at);
                name = extra.get("address").getAsString() + extra.get("city").getAsString();
            }
        }
        return name;
    }
}
