/* Stand-in for the app's backend, which can't be had: the routes of working one home-service appointment (job 42)
 * that AppointmentRoutes doesn't serve: products sold on the appointment and their cash captured, a service's
 * description, and a new start time. What is posted is stored on the appointment, so the next read shows it. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static backend.StandInServer.object;

final class AppointmentWorkRoutes {

    private AppointmentWorkRoutes() {
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // ProductOrder {homeServiceAppointmentId, products: [{productId, quantity}]} -> AppointmentDetailsResponse
        // {data: {appointmentId, productAmount}}: the order's amount; the lines are added to the appointment's products.
        server.on("POST", "employeeApp/orderCustomerProduct", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject body = request.json();
                Store.Appointment appointment = AppointmentRoutes.appointment(store, request.field("homeServiceAppointmentId"));
                if (appointment == null || !body.has("products") || !body.get("products").isJsonArray()) {
                    return new StandInServer.Reply(400, object("success", false, "message", "No appointment or products"));
                }
                JsonObject extra = AppointmentRoutes.details(store, appointment);
                JsonArray sold = extra.has("userProducts") ? extra.getAsJsonArray("userProducts") : new JsonArray();
                int amount = 0;
                for (JsonElement element : body.getAsJsonArray("products")) {
                    JsonObject line = element.getAsJsonObject();
                    JsonObject product = product(store, line.get("productId").getAsString());
                    int quantity = line.get("quantity").getAsInt();
                    if (product == null || quantity <= 0) {
                        continue;
                    }
                    int price = product.get("price").getAsInt() * quantity;
                    amount += price;
                    sold.add(object("productId", product.get("productId").getAsString(),
                            "name", product.get("name").getAsString(), "quantity", quantity, "price", price));
                }
                extra.add("userProducts", sold);
                extra.addProperty("productAmount", (extra.has("productAmount") ? extra.get("productAmount").getAsInt() : 0) + amount);
                return object("success", true, "data", object("appointmentId", appointment.id, "productAmount", amount));
            }
        });

        // PaymentSuccessPost {appointmentId, amount, paymentMethod 1 cash} -> PaymentSuccessResponse {success}: cash for
        // the products, at most what is still due on them.
        server.on("POST", "employeeApp/captureCodAppointment", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Appointment appointment = AppointmentRoutes.appointment(store, request.field("appointmentId"));
                if (appointment == null || request.field("amount") == null) {
                    return object("success", false);
                }
                JsonObject extra = AppointmentRoutes.details(store, appointment);
                int paid = extra.has("productPaid") ? extra.get("productPaid").getAsInt() : 0;
                int due = (extra.has("productAmount") ? extra.get("productAmount").getAsInt() : 0) - paid;
                int amount = (int) Double.parseDouble(request.field("amount"));
                if (amount <= 0 || amount > due) {
                    return object("success", false);
                }
                extra.addProperty("productPaid", paid + amount);
                return object("success", true);
            }
        });

        // ?serviceCode= -> DescriptionResponse {success, data: [{title, description}]} of the service of that code.
        server.on("GET", "employeeApp/getServiceDescriptionById", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                for (JsonObject service : store.serviceDescriptions) {
                    if (String.valueOf(AppointmentRoutes.serviceCode(service.get("service").getAsString())).equals(request.query("serviceCode"))) {
                        return object("success", true, "data", service.get("details"));
                    }
                }
                return object("success", false, "data", new JsonArray());
            }
        });

        // ReschedulePost {appointmentId, appointmentStartTime "EEE MMM dd yyyy HH:mm:ss"} -> GenericResponse: the
        // appointment moves to that day and time.
        server.on("POST", "employeeApp/requestAppointmentTimeChange", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Appointment appointment = AppointmentRoutes.appointment(store, request.field("appointmentId"));
                String start = request.field("appointmentStartTime");
                Date when;
                try {
                    when = start == null ? null : new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.US).parse(start);
                } catch (ParseException e) {
                    when = null;
                }
                if (appointment == null || when == null) {
                    return object("success", false, "data", "The appointment or the time is unknown");
                }
                appointment.date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(when);
                appointment.time = new SimpleDateFormat("hh:mm a", Locale.US).format(when);
                return object("success", true, "data", "Appointment moved to " + appointment.date + " " + appointment.time);
            }
        });
    }

    private static JsonObject product(Store store, String productId) {
        for (JsonObject product : store.appointmentProducts) {
            if (product.get("productId").getAsString().equals(productId)) {
                return product;
            }
        }
        return null;
    }
}
