/* Stand-in for the app's backend, which can't be had: the in-salon billing routes (jobs 58-61): a salon's departments,
 * services and employees, its current / unallotted / completed appointments, customers found or registered by phone,
 * appointments booked or edited (/billing/appointment, /billing/updateEmployee), cancelled or completed (billing/
 * changeStatus, also the POS close), the payment split (billing/changePaymentMethod) and the customer's OTPs (the
 * completion OTP the app makes and the subscription OTP made here; both written to the log as the SMS). All is read
 * from and written to the Store (seed keys billingSalons, billingEmployees, billingCustomers, billingAppointments). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Random;

import static backend.StandInServer.object;

final class BillingRoutes {

    private static final Random RANDOM = new Random();
    private static final int PAGE_SIZE = 10;
    /** The app reads startsAt as UTC and adds 5:30 for the salon's time. */
    private static final DateTimeFormatter STARTS_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /** The booking's datetime as the app sends it: "EEE MMM dd yyyy HH:mm:ss GMT+0530 (India Standard Time)". */
    private static final DateTimeFormatter POSTED = DateTimeFormatter.ofPattern("EEE MMM dd yyyy HH:mm:ss", Locale.US);

    private BillingRoutes() {
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // ?parlorId= -> HomeBillingResponse: the salon with its departments (names and categories, no services).
        server.on("GET", "api/parlorHomeDepartment", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject salon = salon(store, request.query("parlorId"));
                if (salon == null) {
                    return object("success", false);
                }
                JsonObject data = salon.deepCopy();
                for (JsonElement group : data.getAsJsonArray("departments")) {
                    for (JsonElement department : group.getAsJsonObject().getAsJsonArray("departments")) {
                        department.getAsJsonObject().remove("services");
                    }
                }
                return object("success", true, "data", data);
            }
        });

        // ?parlorId= -> HomeBillingResponse: the salon with every department's services by category.
        server.on("GET", "billing/parlorService", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject salon = salon(store, request.query("parlorId"));
                return salon == null ? object("success", false) : object("success", true, "data", salon);
            }
        });

        // ?gender=&departmentId=&parlorId= -> ServiceResponse {data: {categories, slabs}}.
        server.on("GET", "api/parlorServiceByDepartmentV2", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject salon = salon(store, request.query("parlorId"));
                if (salon != null) {
                    for (JsonElement group : salon.getAsJsonArray("departments")) {
                        if (!group.getAsJsonObject().get("gender").getAsString().equalsIgnoreCase(request.query("gender"))) {
                            continue;
                        }
                        for (JsonElement department : group.getAsJsonObject().getAsJsonArray("departments")) {
                            if (department.getAsJsonObject().get("departmentId").getAsString().equals(request.query("departmentId"))) {
                                return object("success", true, "data", object(
                                        "categories", department.getAsJsonObject().get("services"),
                                        "slabs", salon.getAsJsonArray("slabs").get(0)));
                            }
                        }
                    }
                }
                return object("success", false);
            }
        });

        // EmployeeBillingPost {parlorId} -> EmployeeBillingResponse {data: [{categoryId, employees}]}.
        server.on("POST", "billing/employee", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonArray groups = new JsonArray();
                for (JsonObject group : store.billingEmployees) {
                    if (group.get("parlorId").getAsString().equals(request.field("parlorId"))) {
                        groups.add(object("categoryId", group.get("categoryId"), "employees", group.get("employees")));
                    }
                }
                return object("success", groups.size() > 0, "data", groups);
            }
        });

        // CurrentBillingPost {parlorId, page} -> CurrentBillingResponse: today's and later open appointments, ten a page.
        server.on("POST", "billing/currentAppointments", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                int page = request.field("page") == null ? 1 : Integer.parseInt(request.field("page"));
                JsonArray all = list(store, request.field("parlorId"), "current", false);
                JsonArray rows = new JsonArray();
                for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < all.size() && i < page * PAGE_SIZE; i++) {
                    rows.add(all.get(i));
                }
                return object("success", true, "data", rows);
            }
        });

        // CurrentBillingPost {parlorId} -> the appointments still waiting for an employee.
        server.on("POST", "billing/unallotedAppointments", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                return object("success", true, "data", list(store, request.field("parlorId"), "unallotted", false));
            }
        });

        // CurrentBillingPost {parlorId, page} -> the completed appointments, newest first.
        server.on("POST", "billing/completedAppointments", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                return object("success", true, "data", list(store, request.field("parlorId"), "completed", true));
            }
        });

        // UserPost {parlorId, phoneNumber} -> UserResponse: the salon's customer of that number, or success false.
        server.on("POST", "billing/user", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject customer = customerByPhone(store, request.field("parlorId"), request.field("phoneNumber"));
                return customer == null ? object("success", false) : object("success", true, "data", client(customer));
            }
        });

        // RegistrationBillingPost {parlorId, phoneNumber, name, gender} -> RegistrationBillingResponse {data: Client}.
        server.on("POST", "billing/createUser", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String phone = request.field("phoneNumber");
                String name = request.field("name");
                if (phone == null || !phone.matches("\\d{10}") || name == null || name.trim().isEmpty()
                        || customerByPhone(store, request.field("parlorId"), phone) != null) {
                    return object("success", false);
                }
                JsonObject customer = object("parlorId", request.field("parlorId"), "id", "U" + (401 + store.billingCustomers.size()),
                        "name", name.trim(), "phoneNumber", phone, "gender", request.field("gender"), "subscriptionLoyality", 0);
                store.billingCustomers.add(customer);
                return object("success", true, "data", client(customer));
            }
        });

        // AppointmentPost -> AppointmentResponse: a new booking (no appointmentId) or the edit of an open one.
        server.on("POST", "billing/appointment", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject post = request.json();
                JsonObject appointment = post.has("appointmentId") ? appointment(store, post.get("appointmentId").getAsString()) : null;
                if (post.has("appointmentId") && (appointment == null || !open(appointment))) {
                    return object("success", false);
                }
                JsonObject customer = customer(store, string(post, "userId"));
                JsonArray services = services(store, string(post, "parlorId"), post.getAsJsonArray("services"), false);
                if (customer == null || services == null) {
                    return object("success", false);
                }
                if (appointment == null) {
                    appointment = object("appointmentId", "SA" + (301 + store.billingAppointments.size()),
                            "parlorId", post.get("parlorId").getAsString(), "clientId", customer.get("id").getAsString(),
                            "appointmentType", 1, "paymentMethod", post.has("paymentMethod") ? post.get("paymentMethod").getAsInt() : 1,
                            "paid", false, "receptionistId", string(post, "receptionistId"));
                    store.billingAppointments.add(appointment);
                }
                LocalDateTime when = LocalDateTime.parse(post.get("datetime").getAsString().replace(" GMT+0530 (India Standard Time)", ""), POSTED);
                appointment.addProperty("date", when.toLocalDate().toString());
                appointment.addProperty("time", when.toLocalTime().toString());
                appointment.add("services", services);
                appointment.addProperty("state", allotted(services) ? "current" : "unallotted");
                return object("success", true);
            }
        });

        // AppointmentPost of a Be U app booking (appointmentType 3) -> only its employees change.
        server.on("POST", "billing/updateEmployee", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject post = request.json();
                JsonObject appointment = appointment(store, string(post, "appointmentId"));
                if (appointment == null || !open(appointment)) {
                    return object("success", false, "data", "Appointment not found");
                }
                JsonArray services = services(store, appointment.get("parlorId").getAsString(), post.getAsJsonArray("services"), true);
                if (services == null) {
                    return object("success", false, "data", "Unknown service");
                }
                for (JsonElement posted : services) {
                    for (JsonElement booked : appointment.getAsJsonArray("services")) {
                        if (booked.getAsJsonObject().get("serviceCode").getAsInt() == posted.getAsJsonObject().get("serviceCode").getAsInt()) {
                            booked.getAsJsonObject().add("employees", posted.getAsJsonObject().get("employees"));
                            if (posted.getAsJsonObject().has("comboServices")) {
                                booked.getAsJsonObject().add("comboServices", posted.getAsJsonObject().get("comboServices"));
                            }
                        }
                    }
                }
                appointment.addProperty("state", allotted(appointment.getAsJsonArray("services")) ? "current" : "unallotted");
                return object("success", true, "data", "Employees updated");
            }
        });

        // CompletePost {appointmentId, status 2 cancel / 3 complete, otp} or the POS BookAndCapturePost {appointmentId,
        // status, ...} -> {success, data}. Completing needs the OTP last sent to the customer, when one is sent.
        server.on("POST", "billing/changeStatus", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject appointment = appointment(store, request.field("appointmentId"));
                String status = request.field("status");
                if (appointment == null || !open(appointment) || !("2".equals(status) || "3".equals(status))) {
                    return object("success", false, "data", "Appointment can't be changed");
                }
                if ("3".equals(status) && request.field("otp") != null) {
                    String phone = customer(store, appointment.get("clientId").getAsString()).get("phoneNumber").getAsString();
                    if (!request.field("otp").equals(Store.otps().get(phone))) {
                        return object("success", false, "data", "Wrong OTP");
                    }
                    Store.otps().remove(phone);
                }
                appointment.addProperty("state", "2".equals(status) ? "cancelled" : "completed");
                // Completing takes the cash or card of the counter; a booking with no payment yet (0) stays unpaid.
                int method = appointment.get("paymentMethod").getAsInt();
                if ("3".equals(status) && (method == 1 || method == 2)) {
                    appointment.addProperty("paid", true);
                }
                return object("success", true, "data", "2".equals(status) ? "Appointment cancelled" : "Appointment closed");
            }
        });

        // ChangePaymentPost or the POS Change_pay_method {appointmentId, paymentMethod: [{name, value, amount}]}: the ways
        // and amounts paid, put on that appointment (its method is the first way).
        server.on("POST", "billing/changePaymentMethod", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject post = request.json();
                JsonObject appointment = appointment(store, string(post, "appointmentId"));
                if (appointment == null || !post.has("paymentMethod") || post.getAsJsonArray("paymentMethod").size() == 0) {
                    return object("success", false, "data", "No payment method for this appointment");
                }
                store.billingPayments.add(post);
                appointment.add("paymentMethod", post.getAsJsonArray("paymentMethod").get(0).getAsJsonObject().get("value"));
                appointment.add("payments", post.get("paymentMethod"));
                return object("success", true, "data", "Payment method changed");
            }
        });

        // OtpPost {appointmentId, numbers, otp, ...}: the completion OTP the app made, sent by SMS to the customer.
        server.on("POST", "billing/sendSmsOtp", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String phone = request.field("numbers");
                if (appointment(store, request.field("appointmentId")) == null || phone == null || request.field("otp") == null) {
                    return object("success", false);
                }
                Store.otps().put(phone, request.field("otp"));
                StandInServer.log("OTP for " + phone + ": " + request.field("otp"));
                return object("success", true);
            }
        });

        // OtpPost {appointmentId, userId}: an OTP to let the customer's subscription pay, sent to the customer's phone.
        server.on("POST", "billing/sendOtpForSubscription", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject customer = customer(store, request.field("userId"));
                if (customer == null || appointment(store, request.field("appointmentId")) == null) {
                    return object("success", false);
                }
                String phone = customer.get("phoneNumber").getAsString();
                String otp = String.valueOf(1000 + RANDOM.nextInt(9000));
                Store.otps().put(phone, otp);
                StandInServer.log("OTP for " + phone + ": " + otp);
                return object("success", true);
            }
        });

        // OtpPost {appointmentId, userId, otp}: the right OTP puts the customer's subscription credit on the appointment.
        server.on("POST", "billing/verifyOtpForSubscription", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject customer = customer(store, request.field("userId"));
                JsonObject appointment = appointment(store, request.field("appointmentId"));
                if (customer == null || appointment == null) {
                    return object("success", false);
                }
                String phone = customer.get("phoneNumber").getAsString();
                if (request.field("otp") == null || !request.field("otp").equals(Store.otps().get(phone))) {
                    return object("success", false);
                }
                Store.otps().remove(phone);
                appointment.add("loyalitySubscription", customer.get("subscriptionLoyality"));
                return object("success", true);
            }
        });
    }

    static JsonObject salon(Store store, String parlorId) {
        for (JsonObject salon : store.billingSalons) {
            if (salon.get("parlorId").getAsString().equals(parlorId)) {
                return salon;
            }
        }
        return null;
    }

    static JsonObject appointment(Store store, String id) {
        for (JsonObject appointment : store.billingAppointments) {
            if (appointment.get("appointmentId").getAsString().equals(id)) {
                return appointment;
            }
        }
        return null;
    }

    static JsonObject customer(Store store, String id) {
        for (JsonObject customer : store.billingCustomers) {
            if (customer.get("id").getAsString().equals(id)) {
                return customer;
            }
        }
        return null;
    }

    private static JsonObject customerByPhone(Store store, String parlorId, String phone) {
        for (JsonObject customer : store.billingCustomers) {
            if (customer.get("parlorId").getAsString().equals(parlorId) && customer.get("phoneNumber").getAsString().equals(phone)) {
                return customer;
            }
        }
        return null;
    }

    private static boolean open(JsonObject appointment) {
        String state = appointment.get("state").getAsString();
        return state.equals("current") || state.equals("unallotted");
    }

    private static boolean allotted(JsonArray services) {
        for (JsonElement service : services) {
            JsonObject booked = service.getAsJsonObject();
            if (booked.has("comboServices")) {
                if (!allotted(booked.getAsJsonArray("comboServices"))) {
                    return false;
                }
                continue;
            }
            JsonArray employees = booked.getAsJsonArray("employees");
            if (employees == null || employees.size() == 0) {
                return false;
            }
        }
        return true;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The day and time of an appointment: a posted booking keeps "date", the seed gives "day" (offset from today). */
    static LocalDateTime when(JsonObject appointment) {
        LocalDate date = appointment.has("date") ? LocalDate.parse(appointment.get("date").getAsString())
                : LocalDate.now().plusDays(appointment.get("day").getAsInt());
        return date.atTime(LocalTime.parse(appointment.get("time").getAsString()));
    }

    /**
     * The booked services of a posted AppointmentPost / Employee_update, priced from the salon's menu, with the employees
     * and their shares; null when a service is not on the menu or its shares don't total 100.
     */
    private static JsonArray services(Store store, String parlorId, JsonArray posted, boolean employeesOnly) {
        if (posted == null || posted.size() == 0) {
            return null;
        }
        JsonArray result = new JsonArray();
        for (JsonElement element : posted) {
            JsonObject service = element.getAsJsonObject();
            if (service.has("services") && service.getAsJsonArray("services").size() > 0) {
                JsonObject combo = combo(store, parlorId, service);
                if (combo == null) {
                    return null;
                }
                result.add(combo);
                continue;
            }
            int code = service.get("serviceCode").getAsInt();
            JsonObject menu = menuService(salon(store, parlorId), code);
            if (menu == null) {
                return null;
            }
            JsonArray employees = shares(service);
            if (employees == null) {
                return null;
            }
            result.add(object("serviceId", menu.get("serviceId").getAsString(), "serviceCode", code,
                    "name", menu.get("name").getAsString(), "categoryId", menu.get("categoryId").getAsString(),
                    "quantity", employeesOnly || !service.has("quantity") ? 1 : service.get("quantity").getAsInt(),
                    "price", menu.get("price").getAsInt(), "actualDealPrice", 0, "employees", employees));
        }
        return result;
    }

    /** The employees posted on a service with their shares; null when some are given and their shares don't total 100. */
    private static JsonArray shares(JsonObject service) {
        JsonArray employees = new JsonArray();
        int total = 0;
        JsonArray given = service.has("employees") ? service.getAsJsonArray("employees") : new JsonArray();
        for (JsonElement employee : given) {
            JsonObject e = employee.getAsJsonObject();
            int share = e.has("dist") ? Integer.parseInt(e.get("dist").getAsString()) : e.get("distribution").getAsInt();
            total += share;
            employees.add(object("employeeId", e.get("employeeId").getAsString(), "distribution", share));
        }
        return employees.size() > 0 && total != 100 ? null : employees;
    }

    /** A booked combo (type newCombo): the salon's package of that parlorDealId at its deal price, with the services
     * picked for it and their employees; null when the salon has no such package, a picked service is not one of its
     * choices or its shares don't total 100. */
    private static JsonObject combo(Store store, String parlorId, JsonObject posted) {
        JsonObject salon = salon(store, parlorId);
        for (JsonElement group : salon == null ? new JsonArray() : salon.getAsJsonArray("departments")) {
            for (JsonElement department : group.getAsJsonObject().getAsJsonArray("departments")) {
                for (JsonElement category : department.getAsJsonObject().getAsJsonArray("services")) {
                    for (JsonElement element : category.getAsJsonObject().getAsJsonArray("packages")) {
                        JsonObject deal = element.getAsJsonObject();
                        if (deal.get("parlorDealId").getAsString().equals(string(posted, "serviceId"))) {
                            JsonArray picked = new JsonArray();
                            String categoryId = null;
                            for (JsonElement service : posted.getAsJsonArray("services")) {
                                JsonObject choice = choice(deal, service.getAsJsonObject().get("serviceCode").getAsInt());
                                JsonArray employees = shares(service.getAsJsonObject());
                                if (choice == null || employees == null) {
                                    return null;
                                }
                                categoryId = categoryId == null ? choice.get("categoryId").getAsString() : categoryId;
                                picked.add(object("serviceId", choice.get("serviceId").getAsString(), "serviceCode", choice.get("serviceCode").getAsInt(),
                                        "name", choice.get("name").getAsString(), "employees", employees));
                            }
                            return object("serviceId", deal.get("parlorDealId").getAsString(), "dealId", deal.get("dealId").getAsString(),
                                    "serviceCode", 0, "name", deal.get("name").getAsString(), "categoryId", categoryId,
                                    "quantity", posted.has("quantity") ? posted.get("quantity").getAsInt() : 1, "price", deal.get("dealPrice").getAsInt(),
                                    "actualDealPrice", deal.get("menuPrice").getAsInt(), "employees", new JsonArray(), "comboServices", picked);
                        }
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject choice(JsonObject deal, int code) {
        for (JsonElement selector : deal.getAsJsonArray("selectors")) {
            for (JsonElement service : selector.getAsJsonObject().getAsJsonArray("services")) {
                if (service.getAsJsonObject().get("serviceCode").getAsInt() == code) {
                    return service.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject menuService(JsonObject salon, int code) {
        if (salon == null) {
            return null;
        }
        for (JsonElement group : salon.getAsJsonArray("departments")) {
            for (JsonElement department : group.getAsJsonObject().getAsJsonArray("departments")) {
                for (JsonElement category : department.getAsJsonObject().getAsJsonArray("services")) {
                    for (JsonElement service : category.getAsJsonObject().getAsJsonArray("services")) {
                        if (service.getAsJsonObject().get("serviceCode").getAsInt() == code) {
                            return service.getAsJsonObject();
                        }
                    }
                }
            }
        }
        return null;
    }

    /** The parlor's appointments in one state as Datum rows, by time (newest first when asked). */
    private static JsonArray list(Store store, String parlorId, String state, boolean newestFirst) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject appointment : store.billingAppointments) {
            if (appointment.get("parlorId").getAsString().equals(parlorId) && appointment.get("state").getAsString().equals(state)) {
                found.add(appointment);
            }
        }
        found.sort((a, b) -> newestFirst ? when(b).compareTo(when(a)) : when(a).compareTo(when(b)));
        JsonArray rows = new JsonArray();
        for (JsonObject appointment : found) {
            rows.add(datum(store, appointment));
        }
        return rows;
    }

    /** One appointment in the shape of the app's CurrentAppointment.Datum; amounts from the services and the salon's tax. */
    static JsonObject datum(Store store, JsonObject appointment) {
        JsonObject salon = salon(store, appointment.get("parlorId").getAsString());
        Store.Parlor parlor = store.parlor(appointment.get("parlorId").getAsString());
        double subtotal = 0;
        for (JsonElement service : appointment.getAsJsonArray("services")) {
            subtotal += service.getAsJsonObject().get("price").getAsInt() * service.getAsJsonObject().get("quantity").getAsInt();
        }
        double tax = Math.round(subtotal * (salon.get("tax").getAsDouble() - 1));
        double credit = appointment.has("loyalitySubscription") ? appointment.get("loyalitySubscription").getAsDouble() : 0;
        return object("appointmentId", appointment.get("appointmentId").getAsString(),
                "appointmentType", appointment.get("appointmentType").getAsInt(),
                "parlorId", parlor.id, "parlorName", parlor.name,
                "parlorAddress", salon.get("address1").getAsString() + ", " + salon.get("address2").getAsString(),
                "startsAt", when(appointment).minusHours(5).minusMinutes(30).format(STARTS_AT),
                "client", client(customer(store, appointment.get("clientId").getAsString())),
                "services", appointment.get("services"),
                "paymentMethod", appointment.get("paymentMethod").getAsInt(),
                "paid", appointment.get("paid").getAsBoolean(),
                "subtotal", subtotal, "tax", tax, "discount", 0, "creditUsed", "0",
                "loyalityPoints", credit, "loyalitySubscription", credit, "couponLoyalityPoints", 0, "subscriptionAmount", 0,
                "payableAmount", subtotal + tax - credit, "customerCrmFlag", false);
    }

    private static JsonObject client(JsonObject customer) {
        return object("id", customer.get("id").getAsString(), "name", customer.get("name").getAsString(),
                "phoneNumber", customer.get("phoneNumber").getAsString(),
                "subscriptionLoyality", customer.get("subscriptionLoyality").getAsDouble());
    }
}
