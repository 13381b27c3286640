/* Stand-in for the app's backend, which can't be had: the POS counter routes (jobs 63-65): the salon's services by gender
 * for the counter (from the billing menu, with the employees of each service's category and the brands of seed key
 * posBrands), the booking of a cart for a customer's phone with its bill and offers (subscription credit after the
 * customer's OTP, coupon BEU10), the capture of a booking's payment, the Paytm QR order and its status, and the upcoming
 * appointments. Paytm is a billing service: an order stays unpaid (status PENDING); only a test sets one paid. Bookings
 * are billing appointments of the Store, so billing/changeStatus, changePaymentMethod and updateEmployee close, change
 * and re-staff them. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Locale;
import java.util.Random;

import static backend.StandInServer.object;

final class PosRoutes {

    private static final Random RANDOM = new Random();
    private static final DateTimeFormatter STARTS_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private static final DateTimeFormatter POSTED = DateTimeFormatter.ofPattern("EEE MMM dd yyyy HH:mm:ss", Locale.US);
    private static final String COUPON = "BEU10";
    /** The QR picture of an order: a plain 1x1 PNG (the counter's customer scans nothing here). */
    private static final String QR_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";

    private PosRoutes() {
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // ?parlorId= -> [ServiceGenderData F, ServiceGenderData M]: categories with their services, brands and employees.
        server.on("GET", "employeeApp/salonServiceForPaytmApp", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String parlorId = request.query("parlorId");
                JsonObject salon = BillingRoutes.salon(store, parlorId);
                if (salon == null) {
                    return new StandInServer.Reply(404, object("message", "No services for this salon"));
                }
                JsonArray genders = new JsonArray();
                for (String gender : new String[]{"F", "M"}) {
                    JsonArray categories = new JsonArray();
                    for (JsonElement group : salon.getAsJsonArray("departments")) {
                        if (!group.getAsJsonObject().get("gender").getAsString().equals(gender)) {
                            continue;
                        }
                        for (JsonElement department : group.getAsJsonObject().getAsJsonArray("departments")) {
                            for (JsonElement category : department.getAsJsonObject().getAsJsonArray("services")) {
                                JsonArray services = new JsonArray();
                                for (JsonElement service : category.getAsJsonObject().getAsJsonArray("services")) {
                                    services.add(counterService(store, parlorId, service.getAsJsonObject()));
                                }
                                categories.add(object("name", category.getAsJsonObject().get("name").getAsString(),
                                        "image", department.getAsJsonObject().get("image").getAsString(), "services", services));
                            }
                        }
                    }
                    genders.add(object("categories", categories));
                }
                return genders;
            }
        });

        // UserDetailPost -> UserDataResponse: books (or re-books) the cart for the phone number and answers the bill
        // with the chosen offer (0 none, 1 subscription credit once the customer's OTP is verified, 3 coupon).
        server.on("POST", "employeeApp/bookAppointmentForPaytmApp", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject post = request.json();
                String parlorId = string(post, "parlorId");
                String phone = string(post, "phoneNumber");
                String coupon = string(post, "couponCode");
                int offerType = post.has("offerType") ? post.get("offerType").getAsInt() : 0;
                if (BillingRoutes.salon(store, parlorId) == null || phone == null || !phone.matches("\\d{10}")
                        || !post.has("services") || post.getAsJsonArray("services").size() == 0) {
                    return new StandInServer.Reply(400, object("message", "Can't book this cart"));
                }
                if (coupon != null && !COUPON.equalsIgnoreCase(coupon)) {
                    return new StandInServer.Reply(400, object("message", "Invalid coupon"));
                }
                JsonObject customer = customer(store, parlorId, phone);
                JsonObject appointment = BillingRoutes.appointment(store, string(post, "appointmentId"));
                if (appointment == null) {
                    appointment = object("appointmentId", "SA" + (301 + store.billingAppointments.size()), "parlorId", parlorId,
                            "clientId", customer.get("id").getAsString(), "appointmentType", 1, "paid", false);
                    store.billingAppointments.add(appointment);
                }
                LocalDateTime when = LocalDateTime.parse(post.get("datetime").getAsString().replace(" GMT+0530 (India Standard Time)", ""), POSTED);
                appointment.addProperty("date", when.toLocalDate().toString());
                appointment.addProperty("time", when.toLocalTime().toString());
                appointment.addProperty("paymentMethod", post.has("paymentMethod") ? post.get("paymentMethod").getAsInt() : 1);
                appointment.add("services", cartServices(store, parlorId, post.getAsJsonArray("services")));
                appointment.addProperty("state", "current");

                double subtotal = subtotal(appointment);
                double tax = Math.round(subtotal * 0.18);
                double credit = Math.min(customer.get("subscriptionLoyality").getAsDouble(), subtotal + tax);
                double couponOff = coupon == null ? 0 : Math.round(subtotal * 0.1);
                if (post.has("sendOtp") && post.get("sendOtp").getAsInt() == 1) {
                    Store.otps().put(phone, String.valueOf(1000 + RANDOM.nextInt(9000)));
                    StandInServer.log("OTP for " + phone + ": " + Store.otps().get(phone));
                }
                boolean creditUsed = offerType == 1 && appointment.has("subscriptionVerified");
                double payable = subtotal + tax - (creditUsed ? credit : 0) - (offerType == 3 ? couponOff : 0);
                appointment.addProperty("loyalitySubscription", creditUsed ? credit : 0);
                appointment.addProperty("discount", offerType == 3 ? couponOff : 0);
                appointment.addProperty("payableAmount", payable);

                JsonArray offers = new JsonArray();
                offers.add(object("name", "Pay Full Amount", "value", 0, "offerType", 0, "otpRequired", false, "payableAmount", subtotal + tax));
                if (credit > 0) {
                    offers.add(object("name", "Subscription Credit", "value", credit, "offerType", 1, "otpRequired", true,
                            "payableAmount", subtotal + tax - credit));
                }
                offers.add(object("name", "Coupon", "value", couponOff, "offerType", 3, "otpRequired", false,
                        "payableAmount", subtotal + tax - couponOff));
                boolean known = customer.has("name") && !customer.get("name").getAsString().isEmpty();
                return object("appointmentId", appointment.get("appointmentId").getAsString(),
                        "clientUserId", customer.get("id").getAsString(), "user", known ? object("name", customer.get("name")) : null,
                        "offers", offers, "payableAmount", payable, "tax", tax,
                        "couponLoyality", offerType == 3 ? couponOff : 0, "subscriptionLoyality", creditUsed ? credit : 0);
            }
        });

        // Send_Otp_checkout {otp, appointmentId}: the customer's OTP lets the booking use the subscription credit.
        server.on("POST", "employeeApp/verifyOtpForSubscription", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject appointment = BillingRoutes.appointment(store, request.field("appointmentId"));
                if (appointment == null) {
                    return object("success", false);
                }
                String phone = BillingRoutes.customer(store, appointment.get("clientId").getAsString()).get("phoneNumber").getAsString();
                if (request.field("otp") == null || !request.field("otp").equals(Store.otps().get(phone))) {
                    return object("success", false);
                }
                Store.otps().remove(phone);
                appointment.addProperty("subscriptionVerified", true);
                return object("success", true);
            }
        });

        // BookAndCapturePost -> DefaulResponse: takes the payment of a booking (cash or card now; a Paytm QR payment only
        // once its order is paid); a new customer's name and gender come with it.
        server.on("POST", "employeeApp/bookAndCaptureAppointment", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject post = request.json();
                JsonObject appointment = BillingRoutes.appointment(store, string(post, "appointmentId"));
                if (appointment == null || !"current".equals(appointment.get("state").getAsString())) {
                    return new StandInServer.Reply(400, object("data", "Appointment not found"));
                }
                int method = post.has("paymentMethod") ? post.get("paymentMethod").getAsInt() : 1;
                if (method == 5 && !paidOrder(store, appointment.get("appointmentId").getAsString())) {
                    return new StandInServer.Reply(400, object("data", "The Paytm payment is not received"));
                }
                JsonObject customer = BillingRoutes.customer(store, appointment.get("clientId").getAsString());
                if (string(post, "clientname") != null) {
                    customer.addProperty("name", string(post, "clientname"));
                    customer.addProperty("gender", string(post, "gender"));
                }
                appointment.addProperty("paymentMethod", method);
                if (post.has("paynow") && post.get("paynow").getAsInt() == 1) {
                    appointment.addProperty("paid", true);
                }
                return object("data", "Appointment booked");
            }
        });

        // SetQr_Data {appointmentId, userId, amount} -> QrSuccess_response: a Paytm order for the booking, unpaid.
        server.on("POST", "loggedapi/initPaytmQRPayment", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                if (BillingRoutes.appointment(store, request.field("appointmentId")) == null) {
                    return new StandInServer.Reply(400, object("success", false));
                }
                String orderId = "ORD" + (7001 + store.paytmOrders.size());
                store.paytmOrders.add(object("orderId", orderId, "appointmentId", request.field("appointmentId"),
                        "amount", request.field("amount"), "paid", false));
                String checksum = Base64.getEncoder().encodeToString((orderId + "|" + request.field("amount")).getBytes());
                return object("success", true, "data", object("mid", "BEUPOS00001", "orderId", orderId,
                        "checksumhash", checksum, "image", QR_PNG));
            }
        });

        // ?JsonData={MID, ORDERID, CHECKSUMHASH} -> Transa_Response {STATUS, RESPMSG}: PENDING until the order is paid.
        server.on("POST", "merchant-status/getTxnStatus", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                // Only ORDERID is read from the query; the MID and CHECKSUMHASH go unchecked in
                // this stub, unlike Paytm's transaction status API, which verifies the checksum
                // against the merchant's key.
                JsonObject query = JsonParser.parseString(request.query("JsonData")).getAsJsonObject();
                JsonObject order = order(store, string(query, "ORDERID"));
                if (order == null) {
                    return object("STATUS", "TXN_FAILURE", "RESPMSG", "Invalid order id");
                }
                return order.get("paid").getAsBoolean() ? object("STATUS", "TXN_SUCCESS", "RESPMSG", "Txn Success", "ORDERID", string(query, "ORDERID"))
                        : object("STATUS", "PENDING", "RESPMSG", "Payment not received yet", "ORDERID", string(query, "ORDERID"));
            }
        });

        // UpcomingPost {parlorId} -> UpcomingApooimtmentResponse: the salon's open appointments from today on.
        server.on("POST", "employeeApp/salonappointments", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                java.util.List<JsonObject> found = new java.util.ArrayList<>();
                for (JsonObject appointment : store.billingAppointments) {
                    String state = appointment.get("state").getAsString();
                    if (appointment.get("parlorId").getAsString().equals(request.field("parlorId"))
                            && (state.equals("current") || state.equals("unallotted"))
                            && !BillingRoutes.when(appointment).toLocalDate().isBefore(LocalDate.now())) {
                        found.add(appointment);
                    }
                }
                found.sort((a, b) -> BillingRoutes.when(a).compareTo(BillingRoutes.when(b)));
                JsonArray rows = new JsonArray();
                for (JsonObject appointment : found) {
                    rows.add(upcoming(store, appointment));
                }
                return object("data", rows);
            }
        });
    }

    /** A billing menu service as the counter lists it (ServiceListData). */
    private static JsonObject counterService(Store store, String parlorId, JsonObject service) {
        JsonArray employees = new JsonArray();
        for (JsonObject group : store.billingEmployees) {
            if (group.get("parlorId").getAsString().equals(parlorId)
                    && group.get("categoryId").getAsString().equals(service.get("categoryId").getAsString())) {
                for (JsonElement employee : group.getAsJsonArray("employees")) {
                    JsonObject e = employee.getAsJsonObject();
                    employees.add(object("employeeId", e.get("employeeId").getAsString(),
                            "name", e.get("firstName").getAsString() + " " + e.get("lastName").getAsString(), "selected", false));
                }
            }
        }
        JsonArray brands = new JsonArray();
        for (JsonObject entry : store.posBrands) {
            if (entry.get("parlorId").getAsString().equals(parlorId) && entry.get("serviceCode").getAsInt() == service.get("serviceCode").getAsInt()) {
                brands = entry.getAsJsonArray("brands");
            }
        }
        return object("name", service.get("name").getAsString(), "serviceCode", service.get("serviceCode").getAsInt(),
                "price", service.get("price").getAsInt(), "quantity", 0, "brandId", "", "brands", brands, "employees", employees);
    }

    /** The cart lines (CartServiceListData) as booked services; the picked employees share a service equally. */
    private static JsonArray cartServices(Store store, String parlorId, JsonArray lines) {
        JsonArray services = new JsonArray();
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            JsonArray picked = new JsonArray();
            JsonArray employees = line.has("employees") ? line.getAsJsonArray("employees") : new JsonArray();
            for (JsonElement employee : employees) {
                if (employee.getAsJsonObject().has("selected") && employee.getAsJsonObject().get("selected").getAsBoolean()) {
                    picked.add(employee.getAsJsonObject().get("employeeId").getAsString());
                }
            }
            JsonArray shares = new JsonArray();
            for (int i = 0; i < picked.size(); i++) {
                shares.add(object("employeeId", picked.get(i).getAsString(),
                        "distribution", 100 / picked.size() + (i == 0 ? 100 % picked.size() : 0)));
            }
            JsonObject menu = null;
            for (JsonElement category : counterMenu(store, parlorId)) {
                if (category.getAsJsonObject().get("serviceCode").getAsInt() == line.get("serviceCode").getAsInt()) {
                    menu = category.getAsJsonObject();
                }
            }
            services.add(object("serviceId", menu == null ? null : menu.get("serviceId").getAsString(),
                    "serviceCode", line.get("serviceCode").getAsInt(), "name", string(line, "name"),
                    "categoryId", menu == null ? null : menu.get("categoryId").getAsString(), "brandId", string(line, "brandId"),
                    "quantity", line.has("quantity") ? line.get("quantity").getAsInt() : 1,
                    "price", (int) line.get("price").getAsDouble(), "actualDealPrice", 0, "employees", shares));
        }
        return services;
    }

    /** Every service of the salon's billing menu. */
    private static JsonArray counterMenu(Store store, String parlorId) {
        JsonArray all = new JsonArray();
        JsonObject salon = BillingRoutes.salon(store, parlorId);
        for (JsonElement group : salon.getAsJsonArray("departments")) {
            for (JsonElement department : group.getAsJsonObject().getAsJsonArray("departments")) {
                for (JsonElement category : department.getAsJsonObject().getAsJsonArray("services")) {
                    all.addAll(category.getAsJsonObject().getAsJsonArray("services"));
                }
            }
        }
        return all;
    }

    /** The salon's customer of that phone; a new one (no name until the payment brings it) when there is none. */
    private static JsonObject customer(Store store, String parlorId, String phone) {
        for (JsonObject customer : store.billingCustomers) {
            if (customer.get("parlorId").getAsString().equals(parlorId) && customer.get("phoneNumber").getAsString().equals(phone)) {
                return customer;
            }
        }
        JsonObject customer = object("parlorId", parlorId, "id", "U" + (401 + store.billingCustomers.size()), "name", "",
                "phoneNumber", phone, "subscriptionLoyality", 0);
        store.billingCustomers.add(customer);
        return customer;
    }

    private static double subtotal(JsonObject appointment) {
        double subtotal = 0;
        for (JsonElement service : appointment.getAsJsonArray("services")) {
            subtotal += service.getAsJsonObject().get("price").getAsInt() * service.getAsJsonObject().get("quantity").getAsInt();
        }
        return subtotal;
    }

    private static JsonObject order(Store store, String orderId) {
        for (JsonObject order : store.paytmOrders) {
            if (order.get("orderId").getAsString().equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    private static boolean paidOrder(Store store, String appointmentId) {
        for (JsonObject order : store.paytmOrders) {
            if (order.get("appointmentId").getAsString().equals(appointmentId) && order.get("paid").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** One open appointment as UpcomingAppointmentData; a service lists only the employees booked on it. */
    private static JsonObject upcoming(Store store, JsonObject appointment) {
        JsonObject customer = BillingRoutes.customer(store, appointment.get("clientId").getAsString());
        JsonArray services = new JsonArray();
        for (JsonElement element : appointment.getAsJsonArray("services")) {
            JsonObject service = element.getAsJsonObject();
            JsonArray employees = new JsonArray();
            for (JsonElement share : service.getAsJsonArray("employees")) {
                String id = share.getAsJsonObject().get("employeeId").getAsString();
                employees.add(object("employeeId", id, "name", employeeName(store, appointment.get("parlorId").getAsString(), id), "selected", true));
            }
            services.add(object("name", service.get("name").getAsString(), "serviceCode", service.get("serviceCode").getAsInt(),
                    "price", service.get("price").getAsInt(), "quantity", service.get("quantity").getAsInt(),
                    "brandId", string(service, "brandId"), "brands", new JsonArray(), "employees", employees));
        }
        double subtotal = subtotal(appointment);
        double tax = Math.round(subtotal * 0.18);
        double credit = appointment.has("loyalitySubscription") ? appointment.get("loyalitySubscription").getAsDouble() : 0;
        double payable = appointment.get("paid").getAsBoolean() ? 0 : subtotal + tax - credit;
        return object("appointmentId", appointment.get("appointmentId").getAsString(), "clientName", customer.get("name").getAsString(),
                "clientUserId", customer.get("id").getAsString(), "phoneNumber", customer.get("phoneNumber").getAsString(),
                "payableAmount", payable, "appointmentStartTime", BillingRoutes.when(appointment).minusHours(5).minusMinutes(30).format(STARTS_AT),
                "paymentMethod", appointment.get("paymentMethod").getAsInt(), "services", services, "parlorTax", "18",
                "subtotal", subtotal, "tax", tax, "loyalityPoints", 0, "subscriptionLoyality", credit);
    }

    private static String employeeName(Store store, String parlorId, String employeeId) {
        for (JsonObject group : store.billingEmployees) {
            if (group.get("parlorId").getAsString().equals(parlorId)) {
                for (JsonElement employee : group.getAsJsonArray("employees")) {
                    JsonObject e = employee.getAsJsonObject();
                    if (e.get("employeeId").getAsString().equals(employeeId)) {
                        return e.get("firstName").getAsString() + " " + e.get("lastName").getAsString();
                    }
                }
            }
        }
        return employeeId;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
