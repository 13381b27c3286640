/* Stand-in for the app's backend, which can't be had: sign-in and session routes (jobs 1-7). OTP per phone number
 * (written to the log in place of the SMS), OTP check answering the login record, home-service partner sign-up,
 * the employee's parlor list, the FCM token and the salon-pass salon registration. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;

import static backend.StandInServer.object;

/**
 * Registers its handlers on the given server, and each handler reads and changes the Store that
 * server returns. A code set by sendOtp is kept in Store.otps() under the trimmed phone number
 * until verifyOtp matches it, so a send must come before its verify, and a matched code is removed
 * so it works only once. The parlor list and the login record both build their parlor entries
 * through parlorId.
 */
final class SignInRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    private SignInRoutes() {
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // Send_Otp_Post {phoneNumber, resetPassword "0" login / "1" or absent reset} -> Send_Otp_Response.
        server.on("POST", "employeeApp/sendOtp", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String phone = trim(request.field("phoneNumber"));
                if (phone.isEmpty()) {
                    return object("success", false, "message", "Please enter mobile no");
                }
                Store.Employee employee = store.employeeByPhone(phone);
                if (employee == null) {
                    return object("success", false, "message", "User not registered");
                }
                if (employee.blocked) {
                    return object("success", false, "message", "Blocked User");
                }
                String otp = String.format("%04d", RANDOM.nextInt(10000));
                Store.otps().put(phone, otp);
                StandInServer.log("OTP for " + phone + ": " + otp);
                boolean login = "0".equals(request.field("resetPassword"));
                return object("success", true, "data", login
                        ? "OTP sent to " + phone
                        : "OTP sent to " + phone + " to reset your password");
            }
        });

        // Verify_Otp_Post {phoneNumber, otp, newPassword?} -> models.login.LoginResponse {error, message, body}.
        server.on("POST", "employeeApp/verifyOtp", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String phone = trim(request.field("phoneNumber"));
                Store.Employee employee = store.employeeByPhone(phone);
                if (employee == null) {
                    return object("error", true, "message", "User not registered");
                }
                if (employee.blocked) {
                    return object("error", true, "message", "Blocked User");
                }
                String expected = Store.otps().get(phone);
                if (expected == null || !expected.equals(trim(request.field("otp")))) {
                    return object("error", true, "message", "Invalid OTP");
                }
                Store.otps().remove(phone);
                String newPassword = request.field("newPassword");
                if (newPassword != null && !newPassword.isEmpty()) {
                    employee.password = newPassword;
                }
                return object("error", false, "message", "OTP verified", "body", loginBody(store, employee));
            }
        });

        // CreateAcPost {name, phoneNumber, city, homeServiceEmployeeCategory} -> NewUserRegisterResponse {success, data}.
        server.on("POST", "employeeApp/registerNewUser", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String phone = trim(request.field("phoneNumber"));
                String name = trim(request.field("name"));
                if (phone.isEmpty() || name.isEmpty()) {
                    return object("success", false, "data", "Name and mobile number are required");
                }
                if (store.employeeByPhone(phone) != null) {
                    return object("success", false, "data", "User already registered");
                }
                Store.Employee employee = new Store.Employee();
                employee.id = store.newEmployeeId();
                employee.phoneNumber = phone;
                int space = name.indexOf(' ');
                employee.fname = space < 0 ? name : name.substring(0, space);
                employee.lname = space < 0 ? "" : name.substring(space + 1).trim();
                employee.city = trim(request.field("city"));
                String category = request.field("homeServiceEmployeeCategory");
                employee.homeServiceEmployeeCategory = category == null ? 0 : Integer.parseInt(category);
                employee.homeServiceCategory = "Beautician";
                employee.employeeCategory = "Trainee";
                employee.uType = 3;
                employee.role = 4;
                employee.parlorType = 10;
                store.employees.add(employee);
                return object("success", true, "data", "Welcome " + employee.fname + ", your account is created");
            }
        });

        // UpdateParlorPost {userId, active} (updateParlorsList) and Parlor_post {userId} (getParlorList), one path:
        // {success, data: [ParlorId]} answers both (ParlorData reads a subset). active 1 = active parlors only.
        server.on("POST", "employeeApp/getParlorIdForUser", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Employee employee = store.employee(request.field("userId"));
                if (employee == null) {
                    return object("success", false, "message", "User not found", "data", new JsonArray());
                }
                boolean activeOnly = "1".equals(request.field("active"));
                JsonArray data = new JsonArray();
                for (Store.Parlor parlor : store.parlorsOf(employee)) {
                    if (!activeOnly || parlor.active) {
                        data.add(parlorId(parlor, employee));
                    }
                }
                return object("success", true, "data", data);
            }
        });

        // FireBasePost {eId, token} -> FireBaseUpdateResponse {error}.
        server.on("POST", "employeeApp/firebase", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Employee employee = store.employee(request.field("eId"));
                if (employee == null) {
                    return object("error", true, "message", "User not found");
                }
                employee.firebaseToken = request.field("token");
                return object("error", false, "message", "Token updated");
            }
        });

        // RegisterSalonRequest (the salon-pass owner's salon details) -> {success, data, message}. The body is kept as
        // posted; it names its owner by userId, employeeId, phoneNumber or phone (the form's phone may be another number).
        server.on("POST", "employeeApp/createSalonBasicDetails", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject body = request.json();
                Store.Employee employee = null;
                for (String key : new String[]{"userId", "employeeId", "phoneNumber", "phone"}) {
                    String value = request.field(key);
                    if (employee == null && value != null) {
                        employee = key.startsWith("phone") ? store.employeeByPhone(value) : store.employee(value);
                    }
                }
                if (employee == null) {
                    return object("success", false, "data", "User not registered", "message", "User not registered");
                }
                body.addProperty("employeeId", employee.id);
                store.salonRegistrations.add(body);
                String done = "Salon details saved";
                return object("success", true, "data", done, "message", done);
            }
        });
    }

    /** Login_Body of an employee: the record SendOtpActivity stores as "loginDetail". */
    static JsonObject loginBody(Store store, Store.Employee employee) {
        List<Store.Parlor> parlors = store.parlorsOf(employee);
        JsonArray parlorIds = new JsonArray();
        for (Store.Parlor parlor : parlors) {
            parlorIds.add(parlorId(parlor, employee));
        }
        return object(
                "fname", employee.fname,
                "lname", employee.lname,
                "phoneNumber", employee.phoneNumber,
                "isLedger", !parlors.isEmpty() && parlors.get(0).isLedger,
                "threeXModel", employee.threeXModel,
                "parlorType", employee.parlorType,
                "uId", employee.id,
                "role", employee.role,
                "uType", employee.uType,
                "parlorIds", parlorIds,
                "salonPassPayment", employee.salonPassPayment);
    }

    /** portfolioLogin.ParlorId of a parlor for an employee. */
    static JsonObject parlorId(Store.Parlor parlor, Store.Employee employee) {
        return object(
                "parlorid", parlor.id,
                "parlorName", parlor.name,
                "parlorType", parlor.parlorType,
                "latitude", parlor.latitude,
                "longitude", parlor.longitude,
                "parlorTax", parlor.parlorTax,
                "isLedger", parlor.isLedger,
                "isCrmDashbord", parlor.isCrmDashbord,
                "uId", employee.id);
    }

    static String trim(String value) {
        return value == null ? "" : value.trim();
    }
}
