/* Stand-in for the app's backend, which can't be had: the wallet routes (jobs 51, 52). The balance is the employee's
 * walletBalance in the Store, the ledger its walletLedger entries; the suggested top-ups come from walletTopUps or
 * the balance. A captured Razorpay payment (amount in paise) is stored as a credit entry and raises the balance. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static backend.StandInServer.object;

final class WalletRoutes {

    private WalletRoutes() {
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // ?employeeId= -> WalletHistoryResponse {success, data: {currentBalance, history: [HistoryData]}}.
        server.on("GET", "employeeApp/employeeBalanceHistory", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Employee employee = store.employee(request.query("employeeId"));
                if (employee == null) {
                    return object("success", false, "message", "Employee not found");
                }
                JsonArray history = new JsonArray();
                for (JsonObject entry : store.walletLedger) {
                    if (employee.id.equals(entry.get("employeeId").getAsString())) {
                        history.add(entry);
                    }
                }
                return object("success", true, "data", object("currentBalance", employee.walletBalance, "history", history));
            }
        });

        // ?ledgerId= -> LedgerResponse {data: {appointmentId, appointmentTime, userName}} of the entry's appointment.
        server.on("GET", "employeeApp/ledgerDetail", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                for (JsonObject entry : store.walletLedger) {
                    if (entry.get("ledgerId").getAsString().equals(request.query("ledgerId")) && entry.has("appointmentId")) {
                        String appointmentId = entry.get("appointmentId").getAsString();
                        for (Store.Appointment appointment : store.appointments) {
                            if (appointment.id.equals(appointmentId)) {
                                return object("success", true, "data", object("appointmentId", appointment.id,
                                        "appointmentTime", appointment.date + " " + appointment.time, "userName", appointment.clientName));
                            }
                        }
                    }
                }
                return new StandInServer.Reply(404, object("success", false, "message", "No appointment for this ledger entry"));
            }
        });

        // WalletRechargePost {employeeId} -> WalletRechargeResponse {success, data: WalletRechargeData}: the employee's
        // walletTopUps entry; without one, the least multiple of 500 that lifts the balance above 500 (below 501 the
        // app asks for a recharge), and two and five times it.
        server.on("POST", "employeeApp/filterWalletTopUp", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String employeeId = request.field("employeeId");
                for (JsonObject topUp : store.walletTopUps) {
                    if (topUp.get("employeeId").getAsString().equals(employeeId)) {
                        return object("success", true, "data", topUp);
                    }
                }
                Store.Employee employee = store.employee(employeeId);
                if (employee == null) {
                    return object("success", false, "message", "Employee not found");
                }
                long least = Math.max(500, (long) Math.ceil((501 - employee.walletBalance) / 500) * 500);
                JsonArray amounts = new JsonArray();
                for (long times : new long[] {1, 2, 5}) {
                    amounts.add(String.valueOf(least * times));
                }
                return object("success", true, "data", object("suggestedTopUp", least, "suggestedArray", amounts));
            }
        });

        // CaptureWalletPost {employeeId, amount (paise), razorPayId} -> GenericResponse {success, data}.
        server.on("POST", "employeeApp/captureEmployeeBalance", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Employee employee = store.employee(request.field("employeeId"));
                String paymentId = request.field("razorPayId");
                if (employee == null || paymentId == null || paymentId.isEmpty()) {
                    return object("success", false, "data", "Payment not captured");
                }
                double rupees = request.json().get("amount").getAsDouble() / 100;
                employee.walletBalance += rupees;
                LocalDateTime now = LocalDateTime.now();
                store.walletLedger.add(object("employeeId", employee.id, "ledgerId", "L" + (8000 + store.walletLedger.size()),
                        "type", "credit", "credit", rupees, "balance", employee.walletBalance,
                        "date", now.toLocalDate().toString(), "time", now.format(DateTimeFormatter.ofPattern("hh:mm a")),
                        "reason", "Wallet recharge " + paymentId));
                return object("success", true, "data", "Wallet recharged");
            }
        });
    }
}
