/* Stand-in for the app's backend, which can't be had: the attendance and leave routes (jobs 34, 35, 18, 75). Punches
 * and leaves the app posts are stored and answered on the next read; seeded punches are dated from this month. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static backend.StandInServer.object;

final class AttendanceRoutes {

    private AttendanceRoutes() {
    }

    static void register(final StandInServer server) {
        final Store store = server.store();
        LocalDate firstOfMonth = LocalDate.now().withDayOfMonth(1);
        for (JsonObject punch : store.punches) {
            if (punch.has("month")) {
                LocalDate day = firstOfMonth.plusMonths(punch.get("month").getAsInt())
                        .withDayOfMonth(punch.get("dayOfMonth").getAsInt());
                punch.addProperty("time", day + " " + punch.get("time").getAsString());
            }
        }

        // PostAttandance {employeeId, lattitude, longitude, mode (IN/OUT), address, remark, time} -> UserActiveResponse
        // {data: the message}.
        server.on("POST", "employeeApp/createEmployeeAttendance", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Employee employee = store.employee(request.field("employeeId"));
                String mode = request.field("mode");
                if (employee == null || !("IN".equals(mode) || "OUT".equals(mode)) || request.field("time") == null) {
                    return new StandInServer.Reply(400, object("data", "Punch not saved"));
                }
                JsonObject punch = request.json();
                punch.addProperty("_id", "AT" + (store.punches.size() + 1));
                store.punches.add(punch);
                return object("data", "Punch " + mode + " saved");
            }
        });

        // UserState {userId, startDate, endDate (yyyy-MM-dd)} -> PunchHistoryResponse {success, data: [PunchHistoryModel]}:
        // the user's punches of those days, in the order they were made.
        server.on("POST", "employeeApp/getEmployeeAttendance", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String userId = request.field("userId");
                String start = request.field("startDate");
                String end = request.field("endDate");
                JsonArray data = new JsonArray();
                for (JsonObject punch : store.punches) {
                    String time = punch.get("time").getAsString();
                    String day = time.substring(0, 10);
                    if (punch.get("employeeId").getAsString().equals(userId) && start != null && end != null
                            && day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                        Store.Employee employee = store.employee(userId);
                        data.add(object("_id", punch.get("_id").getAsString(), "__v", "0",
                                "employeeId", userId, "centerId", employee.parlorIds.isEmpty() ? "" : employee.parlorIds.get(0),
                                "mode", punch.get("mode").getAsString(), "time", time, "machineTime2", time, "createdAt", time,
                                "lattitude", punch.get("lattitude").getAsDouble(), "longitude", punch.get("longitude").getAsDouble(),
                                "address", punch.get("address").getAsString(), "remark", punch.get("remark").getAsString()));
                    }
                }
                return object("success", true, "data", data);
            }
        });

        // leave?employeeId= -> EmpLeave_Response {success, data: {leaveStartTime, leaveEndTime}}; none: empty data.
        server.on("GET", "employeeApp/leave", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String employeeId = request.query("employeeId");
                if (store.employee(employeeId) == null) {
                    return object("success", false, "data", new JsonObject());
                }
                return object("success", true, "data", leave(store, employeeId) == null ? new JsonObject() : leave(store, employeeId));
            }
        });

        // EmployeeLeave_Post {employeeId, leaveStartTime, leaveEndTime (yyyy-MM-dd)} -> EmployeeLeave_Response {success,
        // data: the message}. The leave replaces the one applied before; an end before the start is refused.
        server.on("POST", "employeeApp/leave", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String employeeId = request.field("employeeId");
                LocalDate start;
                LocalDate end;
                try {
                    start = LocalDate.parse(request.field("leaveStartTime"));
                    end = LocalDate.parse(request.field("leaveEndTime"));
                } catch (RuntimeException e) {
                    return object("success", false, "data", "Invalid leave dates");
                }
                if (store.employee(employeeId) == null || end.isBefore(start)) {
                    return object("success", false, "data", "Leave not applied");
                }
                JsonObject leave = leave(store, employeeId);
                if (leave == null) {
                    leave = object("employeeId", employeeId);
                    store.leaves.add(leave);
                }
                leave.addProperty("leaveStartTime", start + "T00:00:00.000Z");
                leave.addProperty("leaveEndTime", end + "T00:00:00.000Z");
                return object("success", true, "data", "Leave applied from " + start + " to " + end);
            }
        });
    }

    /** The leave stored for the employee, or null. */
    private static JsonObject leave(Store store, String employeeId) {
        for (JsonObject leave : store.leaves) {
            if (leave.get("employeeId").getAsString().equals(employeeId)) {
                return leave;
            }
        }
        return null;
    }
}
