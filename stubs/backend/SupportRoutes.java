/* Stand-in for the app's backend, which can't be had: the support routes (jobs 17, 66): the contact line and the
 * messages sent to it, and the concern threads with their messages. Each answers what the Store holds for the employee,
 * parlor or thread the request names; what the app posts is stored. */
package backend;

import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.time.ZoneId;

import static backend.StandInServer.object;

final class SupportRoutes {

    private SupportRoutes() {
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // employeeContactUs -> ContactUsData {phoneNumber, disabled}: calls are taken between the stored hours (India).
        server.on("GET", "employeeApp/employeeContactUs", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                LocalTime now = LocalTime.now(ZoneId.of("Asia/Kolkata"));
                boolean open = !now.isBefore(LocalTime.parse(SalonRoutes.text(store.contactUs, "openFrom")))
                        && now.isBefore(LocalTime.parse(SalonRoutes.text(store.contactUs, "openTo")));
                return object("phoneNumber", SalonRoutes.text(store.contactUs, "phoneNumber"), "disabled", !open);
            }
        });

        // sendContactUsMail {employeeId, message} -> GenericResponse {success, data}: the message is stored.
        server.on("POST", "employeeApp/sendContactUsMail", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String employeeId = request.field("employeeId");
                String message = SignInRoutes.trim(request.field("message"));
                if (employeeId == null || store.employee(employeeId) == null || message.isEmpty()) {
                    return object("success", false, "data", "Write your message");
                }
                JsonObject mail = object("employeeId", employeeId, "message", message);
                store.contactMessages.add(mail);
                return object("success", true, "data", "Message sent");
            }
        });
    }
}
