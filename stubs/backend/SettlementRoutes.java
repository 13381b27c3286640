/* Stand-in for the app's backend, which can't be had: the settlement routes (jobs 28-32). Each answers what the Store
 * holds for the parlor, period, month or employee the request names; what the app posts (bank details) is stored. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import static backend.StandInServer.object;

final class SettlementRoutes {

    private SettlementRoutes() {
    }

    /** The data of the first entry whose fields have the given values (compared as strings), or null. */
    static JsonElement find(Iterable<JsonObject> entries, String... namesAndValues) {
        for (JsonObject entry : entries) {
            boolean match = true;
            for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
                JsonElement value = entry.get(namesAndValues[i]);
                match &= value != null && value.getAsString().equals(namesAndValues[i + 1]);
            }
            if (match) {
                return entry.get("data");
            }
        }
        return null;
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // getPeriods (no body) -> PeriodResponse {error, data: [{period, range}]}.
        server.on("POST", "employeeApp/getPeriods", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonArray data = new JsonArray();
                for (JsonObject period : store.settlementPeriods) {
                    data.add(period);
                }
                return object("error", false, "data", data);
            }
        });

        // settlement {pId, period} -> SettlementResponse {error, data: SettlementData}.
        server.on("POST", "employeeApp/settlement", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String parlorId = request.field("pId");
                String period = request.field("period");
                JsonElement data = parlorId == null || period == null ? null
                        : find(store.settlements, "parlorId", parlorId, "period", period);
                if (data == null) {
                    return object("error", true, "message", "No settlement for this period");
                }
                return object("error", false, "data", data);
            }
        });

        // monthlySettlement {parlorId, date: "EEE MMM dd yyyy HH:mm:ss GMT+0530 (India Standard Time)"} ->
        // MonthlySettlement_response {success, data: {parlor, sett}}: the month of that date; a date that is no date is
        // refused, a month without a settlement has an empty sett.
        server.on("POST", "role3/monthlySettlement", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String parlorId = request.field("parlorId");
                LocalDate date;
                try {
                    date = LocalDate.parse(String.valueOf(request.field("date")).substring(4, 15),
                            DateTimeFormatter.ofPattern("MMM dd yyyy", Locale.US));
                } catch (RuntimeException e) {
                    return object("success", false, "message", "Invalid date");
                }
                LocalDate now = LocalDate.now();
                int offset = date.getYear() * 12 + date.getMonthValue() - (now.getYear() * 12 + now.getMonthValue());
                JsonElement data = parlorId == null ? null
                        : find(store.monthlySettlements, "parlorId", parlorId, "month", String.valueOf(offset));
                return object("success", true, "data", data != null ? data : object("sett", new JsonArray()));
            }
        });

        // settlementLedger {parlorId, month (0-11), year} -> SettelmentLedgerResponse {success, data: LedgerData}.
        server.on("POST", "employeeApp/settlementLedger", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject body = request.json();
                JsonElement data = null;
                if (body.has("parlorId") && body.has("year") && body.has("month")) {
                    LocalDate now = LocalDate.now();
                    int offset = body.get("year").getAsInt() * 12 + body.get("month").getAsInt()
                            - (now.getYear() * 12 + now.getMonthValue() - 1);
                    data = find(store.settlementLedgers, "parlorId", body.get("parlorId").getAsString(),
                            "month", String.valueOf(offset));
                }
                if (data == null) {
                    return object("success", false, "message", "No ledger for this month");
                }
                return object("success", true, "data", data);
            }
        });

        // homeServiceSettlementView {employeeId, version} -> SettelmentHomeResponse {success, data, message}.
        server.on("POST", "employeeApp/homeServiceSettlementView", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String employeeId = request.field("employeeId");
                JsonElement data = employeeId == null ? null : find(store.homeSettlements, "employeeId", employeeId);
                if (data == null) {
                    return object("success", false, "message", "No settlement yet");
                }
                return object("success", true, "data", data);
            }
        });
    
        // employeeAccountDetails?uid= -> BankAccountget {success, data: BankAccountData, message}; none saved: empty data.
        server.on("GET", "employeeApp/employeeAccountDetails", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String uid = request.query("uid");
                if (uid == null || store.employee(uid) == null) {
                    return object("success", false, "message", "User not found");
                }
                JsonObject account = account(store, uid);
                return object("success", true, "data", account == null ? new JsonObject() : account);
            }
        });

        // employeeAccountDetails {uid, accountNumber + ifscCode, or paytmPhoneNumber} -> BankAccount_response {success,
        // data, message}. Stored for the next read, the account number also on the employee's profile (which the
        // onboarding checklist reads); an account already linked (razorPayAccountId) is not changed.
        server.on("POST", "employeeApp/employeeAccountDetails", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String uid = request.field("uid");
                if (uid == null || store.employee(uid) == null) {
                    return object("success", false, "message", "User not found");
                }
                JsonObject account = account(store, uid);
                if (account != null && account.has("razorPayAccountId")) {
                    return object("success", false, "message", "Your account is already linked");
                }
                String number = SignInRoutes.trim(request.field("accountNumber"));
                String ifsc = SignInRoutes.trim(request.field("ifscCode")).toUpperCase();
                String phone = SignInRoutes.trim(request.field("paytmPhoneNumber"));
                if (request.field("paytmPhoneNumber") != null) {
                    if (!phone.matches("[6-9][0-9]{9}")) {
                        return object("success", false, "message", "Enter a valid 10 digit phone number");
                    }
                } else if (number.isEmpty() || ifsc.isEmpty()) {
                    return object("success", false, "message", "Enter the account number and IFSC code");
                } else if (!number.matches("[0-9]{9,18}")) {
                    return object("success", false, "message", "Enter a valid account number");
                } else if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) {
                    return object("success", false, "message", "Invalid IFSC code");
                }
                if (account == null) {
                    account = object("employeeId", uid);
                    store.bankAccounts.add(account);
                }
                account.remove("accountNumber");
                account.remove("ifscCode");
                account.remove("paytmPhoneNumber");
                if (phone.isEmpty()) {
                    account.addProperty("accountNumber", number);
                    account.addProperty("ifscCode", ifsc);
                } else {
                    account.addProperty("paytmPhoneNumber", phone);
                }
                store.employee(uid).accountNumber = phone.isEmpty() ? number : null;
                account.addProperty("accountDetailDate", LocalDate.now().toString());
                return object("success", true, "data", "Account details saved", "message", "Account details saved");
            }
        });
    }

    /** The payout account stored for the employee, or null. */
    static JsonObject account(Store store, String employeeId) {
        for (JsonObject account : store.bankAccounts) {
            if (account.get("employeeId").getAsString().equals(employeeId)) {
                return account;
            }
        }
        return null;
    }
}
