/* Stand-in for the app's backend, which can't be had: the support routes (jobs 17, 66): the contact line and the
 * messages sent to it, and the concern threads with their messages. Each answers what the Store holds for the employee,
 * parlor or thread the request names; what the app posts is stored. */
package backend;

import com.employee.app.retrofit.ServiceGenerator;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.time.LocalDate;

import java.time.LocalTime;
import java.util.List;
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
        // getParlorConcern -> GetConcernResponse {success, data: [{concernGroupId, categoryName, concern: [{concernId,
        // concernName}]}]}: the concerns a salon can raise.
        server.on("GET", "employeeApp/getParlorConcern", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                return object("success", true, "data", store.concerns);
            }
        });

        // createConcernThread?raisedBy&concernId&parlorId&concernGroupId&userName -> CreateConcernResponse {success}: a
        // new open thread with the raiser and the support desk as members.
        server.on("GET", "employeeApp/createConcernThread", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Employee raiser = store.employee(String.valueOf(request.query("raisedBy")));
                JsonObject concern = null;
                JsonObject group = null;
                for (JsonObject candidate : store.concerns) {
                    for (JsonElement item : candidate.getAsJsonArray("concern")) {
                        if (SalonRoutes.text(item.getAsJsonObject(), "concernId").equals(request.query("concernId"))) {
                            concern = item.getAsJsonObject();
                            group = candidate;
                        }
                    }
                }
                if (raiser == null || concern == null || request.query("parlorId") == null) {
                    return object("success", false, "message", "Concern or employee not found");
                }
                JsonArray members = new JsonArray();
                members.add(object("memberId", raiser.id, "memberName", request.query("userName")));
                members.add(object("memberId", "S1", "memberName", "Support Desk"));
                store.concernThreads.add(0, object("threadId", "T" + (store.concernThreads.size() + 1), "raisedBy", raiser.id,
                        "parlorId", request.query("parlorId"), "concernName", SalonRoutes.text(concern, "concernName"),
                        "categoryName", SalonRoutes.text(group, "categoryName"), "priority", "Normal",
                        "time", LocalDate.now().toString(), "open", true, "members", members, "messages", new JsonArray()));
                return object("success", true);
            }
        });

        // fetchConcernThread?empId -> SalonConcernSupportResponse {success, data: [{threadId, concernName, categoryName,
        // priority, time, open}]}: the threads the employee raised, newest first.
        server.on("GET", "employeeApp/fetchConcernThread", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonArray data = new JsonArray();
                for (JsonObject thread : SalonRoutes.where(store.concernThreads, "raisedBy", String.valueOf(request.query("empId")))) {
                    JsonObject row = thread.deepCopy();
                    row.remove("messages");
                    data.add(row);
                }
                return object("success", true, "data", data);
            }
        });

        // getMessageHistory?threadId -> OldMessageResponse {success, data: {members, messages, open}}.
        server.on("GET", "employeeApp/getMessageHistory", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject thread = thread(store, String.valueOf(request.query("threadId")));
                if (thread == null) {
                    return object("success", false, "message", "Thread not found");
                }
                return object("success", true, "data", object("members", thread.get("members"),
                        "messages", thread.get("messages"), "open", thread.get("open")));
            }
        });

        URI base = URI.create(ServiceGenerator.BASE_URL);
        ChatServer.start(base.getHost(), base.getPort() + 1, store);
    }

    /** The concern thread of the id, or null. */
    static JsonObject thread(Store store, String threadId) {
        List<JsonObject> found = SalonRoutes.where(store.concernThreads, "threadId", threadId);
        return found.isEmpty() ? null : found.get(0);
    }
}
