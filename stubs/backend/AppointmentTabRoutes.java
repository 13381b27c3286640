/* Stand-in for the app's backend, which can't be had: the appointments of a date range for the newHomePage "all
 * appointments" tab (job 43), read from the Store. */
package backend;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.StandInServer.object;

final class AppointmentTabRoutes {

    private AppointmentTabRoutes() {
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // Appointment_Post {pId, eId, startDate, endDate (yyyy-MM-dd, both included)} -> Appointment_Response {error,
        // data: [AppointmentData]}: the appointments of that parlor (and employee) in the range, by time.
        server.on("POST", "employeeApp/appointmentsV2", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String from = request.field("startDate");
                String to = request.field("endDate");
                if (from == null || to == null || from.length() < 10 || to.length() < 10) {
                    return object("error", true, "message", "startDate and endDate are required");
                }
                String parlorId = request.field("pId");
                String employeeId = request.field("eId");
                List<Store.Appointment> range = new ArrayList<>();
                for (Store.Appointment appointment : store.appointments) {
                    if (appointment.date.compareTo(from.substring(0, 10)) >= 0 && appointment.date.compareTo(to.substring(0, 10)) <= 0
                            && (parlorId == null || parlorId.equals(appointment.parlorId))
                            && (employeeId == null || employeeId.equals(appointment.employeeId))) {
                        range.add(appointment);
                    }
                }
                range.sort(Comparator.comparing(AppointmentRoutes::startsAt));
                JsonArray rows = new JsonArray();
                for (Store.Appointment appointment : range) {
                    rows.add(ScheduleRoutes.appointmentData(store, appointment));
                }
                return object("error", false, "data", rows);
            }
        });
    }
}
