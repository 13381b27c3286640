/* Stand-in for the app's backend, which can't be had: the home-service employee's appointment routes (jobs 10, 42,
 * 44, 45, 46): the ID card, history by status (this week, or upcoming), history of a month, one appointment's detail
 * and state (with the products sold on it), accept/reject, the customer's start OTP and the start / left home / complete
 * steps (the distances are ScheduleRoutes'). All is read from and written to the Store. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Random;

import static backend.StandInServer.object;

final class AppointmentRoutes {

    private static final Random RANDOM = new Random();
    private static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    private AppointmentRoutes() {
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // ?employeeId= -> IdentityRes {success, data: IdentityResponseData}.
        server.on("GET", "employeeApp/employeeCardInfo", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Employee employee = store.employee(request.query("employeeId"));
                if (employee == null) {
                    return object("success", false);
                }
                return object("success", true, "data", object(
                        "_id", employee.id,
                        "firstName", employee.fname,
                        "lastName", employee.lname,
                        "phoneNumber", employee.phoneNumber,
                        "imageUrl", StandInServer.media(employee.profilePic),
                        "numericId", Integer.parseInt(employee.id.replaceAll("\\D", ""))));
            }
        });

        // Appointment_Post {eId, status} -> JobHistoryResponse: status 1 pending, 2 cancelled, 3 completed over the
        // last seven days; 5 the upcoming ones (after today).
        server.on("POST", "role4/getAppointmentWithStatus", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String status = request.field("status");
                String today = LocalDate.now().toString();
                String from = LocalDate.now().minusDays(6).toString();
                JsonArray rows = new JsonArray();
                for (Store.Appointment appointment : store.appointmentsOf(request.field("eId"))) {
                    boolean upcoming = appointment.date.compareTo(today) > 0;
                    boolean week = appointment.date.compareTo(from) >= 0 && appointment.date.compareTo(today) <= 0;
                    int code = code(appointment);
                    if ("5".equals(status) ? upcoming && code == 1 : week && String.valueOf(code).equals(status)) {
                        rows.add(row(store, appointment));
                    }
                }
                return object("success", true, "data", rows);
            }
        });

        // Appointment_Post {eId, month (1-12), year} -> JobHistoryResponse: completed and cancelled of that month.
        server.on("POST", "role4/getMonthCancelAndCompletedAppointment", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String month = String.format(Locale.US, "%s-%02d", request.field("year"), Integer.parseInt(request.field("month")));
                JsonArray rows = new JsonArray();
                for (Store.Appointment appointment : store.appointmentsOf(request.field("eId"))) {
                    int code = code(appointment);
                    if (appointment.date.startsWith(month) && (code == 2 || code == 3)) {
                        rows.add(row(store, appointment));
                    }
                }
                return object("success", true, "data", rows);
            }
        });

        // Emp_Appointment_detail_Post {appointmentId} -> AppointmentDetailsResponse {data: AppoinrmentDetailsData}.
        server.on("POST", "employeeApp/missedAppointmentReason", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Appointment appointment = appointment(store, request.field("appointmentId"));
                if (appointment == null) {
                    return new StandInServer.Reply(404, object("message", "Appointment not found"));
                }
                JsonObject extra = details(store, appointment);
                int amount = extra.has("amount") ? extra.get("amount").getAsInt() : 0;
                JsonArray services = new JsonArray();
                for (String name : appointment.serviceName.split(",\\s*")) {
                    services.add(object("name", name, "count", 1, "code", serviceCode(name),
                            "estimatedTime", 45, "brandProductDetail", "", "employees", new JsonArray(),
                            "serviceDetail", new JsonArray()));
                }
                return object("success", true, "data", object(
                        "appointmentId", appointment.id,
                        "parlorId", appointment.parlorId,
                        "status", code(appointment),
                        "appointmentStatus", appointment.status,
                        "missedReason", "Missed".equals(appointment.status) ? "Customer was not at home" : "",
                        "startsAt", startsAt(appointment),
                        "isPaid", false,
                        "paymentMethod", 1,
                        "client", object("name", appointment.clientName, "phoneNumber", extra.get("phone")),
                        "customerAddress", object("name", appointment.clientName, "address", extra.get("address"),
                                "landmark", extra.get("landmark"), "city", extra.get("city"),
                                "latitude", extra.get("latitude"), "longitude", extra.get("longitude")),
                        "services", services,
                        "userProducts", extra.has("userProducts") ? extra.get("userProducts") : new JsonArray(),
                        "allPaymentMethods", new JsonArray(),
                        "subtotal", amount, "payableAmount", amount,
                        "productAmount", extra.has("productAmount") ? extra.get("productAmount").getAsInt() : 0, "tax", 0.0, "discount", 0,
                        "creditUsed", 0, "loyalityPoints", 0, "advanceCredits", 0, "membershipDiscount", 0,
                        "convenienceFee", 0.0));
            }
        });

        // StartAppointmentPost {appointmentId} -> ImagesResponseData {success, data: {status, paymentMethod, userId,
        // otp, images, products}}; the otp is the one the appointment was started with.
        server.on("POST", "employeeApp/homeServiceAppointmentImages", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Appointment appointment = appointment(store, request.field("appointmentId"));
                if (appointment == null) {
                    return object("success", false);
                }
                JsonObject extra = details(store, appointment);
                return object("success", true, "data", object(
                        "status", code(appointment),
                        "paymentMethod", 1,
                        "userId", "U" + extra.get("phone").getAsString(),
                        "otp", code(appointment) >= 3 && extra.has("otp") ? extra.get("otp").getAsString() : "",
                        "images", new JsonArray(),
                        "products", store.appointmentProducts));
            }
        });

        // -> GenericResponse {success, data}: the server's time.
        server.on("GET", "api/serverTime", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                return object("success", true, "data", LocalDateTime.now(ZoneOffset.UTC).format(SERVER_TIME));
            }
        });

        // AcceptRejectPost {appointmentId, employeeId, status 1 accept / 2 reject} -> GenericResponse; only the
        // employee's own pending appointment can be answered.
        server.on("POST", "employeeApp/acceptHomeServiceAppointmentRequest", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Appointment appointment = appointment(store, request.field("appointmentId"));
                if (appointment == null || !appointment.employeeId.equals(request.field("employeeId"))
                        || !"Pending".equals(appointment.status)) {
                    return object("success", false, "data", "This appointment can't be answered");
                }
                boolean accept = "1".equals(request.field("status"));
                appointment.status = accept ? "Accepted" : "Cancelled";
                return object("success", true, "data", accept ? "Appointment accepted" : "Appointment rejected");
            }
        });

        // StartAppointmentPost {appointmentId} -> GenericResponse: makes the start OTP and "sends" it to the customer's
        // phone (the stand-in's log).
        server.on("POST", "employeeApp/sentAppointmentOtpv2", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Appointment appointment = appointment(store, request.field("appointmentId"));
                if (appointment == null) {
                    return object("success", false, "data", "Appointment not found");
                }
                JsonObject extra = details(store, appointment);
                String otp = String.valueOf(1000 + RANDOM.nextInt(9000));
                extra.addProperty("otp", otp);
                Store.otps().put(extra.get("phone").getAsString(), otp);
                StandInServer.log("start OTP for appointment " + appointment.id + " to " + extra.get("phone").getAsString() + ": " + otp);
                return object("success", true, "data", "OTP sent");
            }
        });

        // StartAppointmentPost {appointmentId, status 1 taken on (StartAppointmentActivity) / 7 left home / 4 start (with
        // the customer's otp) / 3 complete}; a wrong OTP or status, or status 1 on an appointment that is under way,
        // finished or cancelled, is refused with HTTP 400 (the app reads only whether the call succeeded).
        server.on("POST", "employeeApp/startHomeServiceAppointment", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Appointment appointment = appointment(store, request.field("appointmentId"));
                if (appointment == null) {
                    return object("success", false, "message", "Appointment not found");
                }
                String status = request.field("status");
                JsonObject extra = details(store, appointment);
                if ("4".equals(status)) {
                    if (!extra.has("otp") || !extra.get("otp").getAsString().equals(request.field("otp"))) {
                        return new StandInServer.Reply(400, object("success", false, "message", "Wrong OTP"));
                    }
                    appointment.status = "Started";
                } else if ("7".equals(status)) {
                    appointment.status = "LeftHome";
                } else if ("3".equals(status)) {
                    appointment.status = "Completed";
                } else if ("1".equals(status)) {
                    // the app's status 1: pending/accepted, the detail screen's first step (before leaving home)
                    if (code(appointment) != 1) {
                        return new StandInServer.Reply(400, object("success", false, "message", "Appointment " + appointment.status));
                    }
                    appointment.status = "Accepted";
                } else {
                    return new StandInServer.Reply(400, object("success", false, "message", "Unknown status " + status));
                }
                return object("success", true, "message", "Appointment " + appointment.status);
            }
        });
    }

    /** The app's status code of an appointment: 1 pending/accepted, 2 cancelled/missed, 3 completed, 4 started, 7 left home. */
    static int code(Store.Appointment appointment) {
        switch (appointment.status) {
            case "Cancelled":
            case "Missed":
                return 2;
            case "Completed":
                return 3;
            case "Started":
                return 4;
            case "LeftHome":
                return 7;
            default:
                return 1;
        }
    }

    /** The code of a service of an appointment (the seed names services only). */
    static int serviceCode(String name) {
        return Math.abs(name.hashCode() % 1000);
    }

    static Store.Appointment appointment(Store store, String id) {
        for (Store.Appointment appointment : store.appointments) {
            if (appointment.id.equals(id)) {
                return appointment;
            }
        }
        return null;
    }

    static JsonObject details(Store store, Store.Appointment appointment) {
        JsonObject extra = store.appointmentDetails.get(appointment.id);
        if (extra == null) {
            extra = object("phone", "", "address", "", "landmark", "", "city", "", "latitude", "0", "longitude", "0", "amount", 0);
            store.appointmentDetails.put(appointment.id, extra);
        }
        return extra;
    }

    /** The appointment's start as the server writes times: UTC, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'". */
    static String startsAt(Store.Appointment appointment) {
        LocalTime time = LocalTime.parse(appointment.time, DateTimeFormatter.ofPattern("hh:mm a", Locale.US));
        return LocalDateTime.of(LocalDate.parse(appointment.date), time).atZone(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneOffset.UTC).format(SERVER_TIME);
    }

    /** A JobHistoryData row. */
    private static JsonObject row(Store store, Store.Appointment appointment) {
        JsonObject extra = details(store, appointment);
        JsonArray services = new JsonArray();
        for (String name : appointment.serviceName.split(",\\s*")) {
            services.add(object("name", name));
        }
        return object(
                "_id", appointment.id,
                "client", object("name", appointment.clientName),
                "status", code(appointment),
                "statusText", appointment.status,
                "appointmentType", 3,
                "appointmentStartTime", startsAt(appointment),
                "appointmentOriginalStartTime", startsAt(appointment),
                "services", services,
                "customerAddress", object("address", extra.get("address")),
                "payableAmount", extra.get("amount"));
    }
}
