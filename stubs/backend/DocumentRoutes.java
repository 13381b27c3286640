/* Stand-in for the app's backend, which can't be had: the onboarding document routes (job 49). A profile post is
 * merged into the employee's record: only what the post carries is changed. MyProfilePost's primitives are always
 * sent, so tncAccepted is taken only when true (only the self-declaration screen sets it) and dayOff only from a post
 * of the whole profile (one carrying a name and an aadhaar number, as the profile screen sends). */
package backend;

import static backend.StandInServer.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class DocumentRoutes {

    private DocumentRoutes() {
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // MyProfilePost {employeeId, ...} -> SuccessModel {success, message}.
        server.on("POST", "employeeApp/profile", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Employee employee = store.employee(request.field("employeeId"));
                if (employee == null) {
                    return object("success", false, "message", "Employee not found");
                }
                JsonObject post = request.json();
                if (request.field("name") != null) {
                    employee.fname = request.field("name").trim();
                    employee.lname = "";
                }
                employee.dob = or(request.field("dob"), employee.dob);
                employee.fathersName = or(request.field("fathersName"), employee.fathersName);
                employee.gender = or(request.field("gender"), employee.gender);
                employee.panNo = or(request.field("panNo"), employee.panNo);
                employee.aadhaarNo = or(request.field("aadhaarNo"), employee.aadhaarNo);
                employee.panPic = or(request.field("panPic"), employee.panPic);
                employee.aadhaarPic = or(request.field("aadhaarPic"), employee.aadhaarPic);
                employee.profilePic = or(request.field("profilePic"), employee.profilePic);
                if (post.has("address") && post.get("address").isJsonObject()) {
                    employee.address = post.getAsJsonObject("address");
                }
                if (post.has("permanentAddress") && post.get("permanentAddress").isJsonObject()) {
                    employee.permanentAddress = post.getAsJsonObject("permanentAddress");
                }
                if (post.has("tncAccepted") && post.get("tncAccepted").getAsBoolean()) {
                    employee.tncAccepted = true;
                }
                if (request.field("name") != null && request.field("aadhaarNo") != null && post.has("dayOff")) {
                    employee.dayOff = post.get("dayOff").getAsInt();
                }
                return object("success", true, "message", "Profile updated");
            }
        });

        // -> SelfdeclarationResponse {success, message, data: the three declaration lines}.
        server.on("GET", "employeeApp/homeServiceDeclaration", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonArray lines = new JsonArray();
                lines.add("I have no criminal record and no case is pending against me.");
                lines.add("I will carry my identity card and follow the hygiene rules at every home visit.");
                lines.add("The details and documents I have given are true.");
                return object("success", true, "message", "", "data", lines);
            }
        });
    }

    private static String or(String posted, String stored) {
        return posted != null ? posted : stored;
    }
}
