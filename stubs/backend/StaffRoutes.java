/* Stand-in for the app's backend, which can't be had: the staff routes (jobs 33, 36). An employee's appointments, paged, and
 * the employee profile's incentives over a date range (served on the incentive report's path, see ReportRoutes); the
 * employee referrals the app posts are stored. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.StandInServer.object;

final class StaffRoutes {

    /** Appointments per page of employeeApp/emp/appointments. */
    static final int PAGE_SIZE = 2;

    private StaffRoutes() {
    }

    /**
     * incentiveModel {eId, startDay, startMonth (0-11), startYear, endDay, endMonth, endYear} -> EmployeeProfileResponse
     * {success, data: [Employee {name, phoneNumber, empSalary, totalRevenueEmp, details}]}: the incentive details of the
     * months the range covers, their revenue summed.
     */
    static Object profile(Store store, JsonObject body) {
        Store.Employee employee = store.employee(body.has("eId") ? body.get("eId").getAsString() : "");
        if (employee == null) {
            return object("success", false, "message", "Employee not found", "data", new JsonArray());
        }
        int from = ReportRoutes.monthOffset(body.get("startYear").getAsInt(), body.get("startMonth").getAsInt() + 1);
        int to = ReportRoutes.monthOffset(body.get("endYear").getAsInt(), body.get("endMonth").getAsInt() + 1);
        JsonArray details = new JsonArray();
        double revenue = 0;
        for (JsonObject entry : store.incentives) {
            int month = entry.get("month").getAsInt();
            if (entry.get("employeeId").getAsString().equals(employee.id) && month >= from && month <= to) {
                for (JsonElement person : entry.getAsJsonArray("data")) {
                    for (JsonElement detail : person.getAsJsonObject().getAsJsonArray("details")) {
                        details.add(detail);
                        revenue += detail.getAsJsonObject().get("totalRevenue").getAsDouble();
                    }
                }
            }
        }
        int salary = 0;
        for (JsonObject entry : store.staffSalaries) {
            if (entry.get("employeeId").getAsString().equals(employee.id)) {
                salary = entry.get("empSalary").getAsInt();
            }
        }
        JsonArray data = new JsonArray();
        data.add(object("name", employee.fname + " " + employee.lname, "phoneNumber", employee.phoneNumber,
                "empSalary", salary, "totalRevenueEmp", revenue, "details", details));
        return object("success", true, "data", data);
    }

    /** EmployeeDetails {uId, name, completed/booked revenue and count, checkIn {first, last}} of today's staff day. */
    static JsonObject employeeDetails(Store store, Store.Employee employee) {
        JsonObject details = object("uId", employee.id, "name", employee.fname + " " + employee.lname,
                "completedRevenue", 0, "completedcount", 0, "bookedRevenue", 0, "bookedcount", 0,
                "checkIn", object("first", "-", "last", "-"));
        for (JsonObject day : store.staffDays) {
            if (day.get("employeeId").getAsString().equals(employee.id)) {
                for (String name : day.keySet()) {
                    if (!name.equals("employeeId")) {
                        details.add(name, day.get(name));
                    }
                }
            }
        }
        return details;
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // employeeReferral {employeeId, name, phoneNumber, contactArray: [{name, number}]} -> Contact_response {success,
        // data: the message}. Stored as posted; a post without a contact is refused.
        server.on("POST", "employeeApp/employeeReferral", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject body = request.json();
                if (!body.has("contactArray") || body.getAsJsonArray("contactArray").size() == 0) {
                    return object("success", false, "data", "Select the contacts to refer");
                }
                store.referrals.add(body);
                return object("success", true, "data", body.getAsJsonArray("contactArray").size() + " contacts referred");
            }
        });

        // emp/appointments {eId, page (from 0)} -> Appointment_Emp_Response {success, error, data: [AppointmentEmpData]}.
        server.on("POST", "employeeApp/emp/appointments", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String employeeId = request.field("eId");
                if (employeeId == null || store.employee(employeeId) == null) {
                    return object("success", false, "error", true, "message", "Employee not found");
                }
                JsonObject body = request.json();
                int page = body.has("page") ? body.get("page").getAsInt() : 0;
                JsonArray data = new JsonArray();
                int index = 0;
                for (JsonObject appointment : store.staffAppointments) {
                    if (appointment.get("employeeId").getAsString().equals(employeeId)) {
                        if (index >= page * PAGE_SIZE && index < (page + 1) * PAGE_SIZE) {
                            data.add(appointment);
                        }
                        index++;
                    }
                }
                if (index == 0) {
                    return object("success", false, "error", true, "message", "No appointments yet");
                }
                return object("success", true, "error", false, "data", data);
            }
        });
    }
}
