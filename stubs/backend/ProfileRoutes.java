/* Stand-in for the app's backend, which can't be had: the employee profile routes (jobs 47, 48). The profile is the
 * employee's record in the Store; the GET's identity parameters (pan/aadhaar numbers and pictures), when sent, are
 * stored before it answers; submitting for approval is stored too. */
package backend;

import static backend.StandInServer.object;

final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // ?employeeId= [&panNo= &aadhaarNo= &panPic= &aadhaarPic=] -> MyProfileResponse {success, data: MyProfileData}.
        server.on("GET", "employeeApp/profile", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Employee employee = store.employee(request.query("employeeId"));
                if (employee == null) {
                    return object("success", false, "message", "Employee not found");
                }
                if (request.query("panNo") != null) {
                    employee.panNo = request.query("panNo");
                }
                if (request.query("aadhaarNo") != null) {
                    employee.aadhaarNo = request.query("aadhaarNo");
                }
                if (request.query("panPic") != null) {
                    employee.panPic = request.query("panPic");
                }
                if (request.query("aadhaarPic") != null) {
                    employee.aadhaarPic = request.query("aadhaarPic");
                }
                return object("success", true, "data", object(
                        "name", (employee.fname + " " + employee.lname).trim(),
                        "dob", employee.dob,
                        "fathersName", employee.fathersName,
                        "dayOff", employee.dayOff,
                        "gender", employee.gender,
                        "accountNumber", employee.accountNumber,
                        "address", employee.address,
                        "permanentAddress", employee.permanentAddress,
                        "panNo", employee.panNo,
                        "aadhaarNo", employee.aadhaarNo,
                        "panPic", StandInServer.media(employee.panPic),
                        "aadhaarPic", StandInServer.media(employee.aadhaarPic),
                        "profilePic", StandInServer.media(employee.profilePic),
                        "serviceablePinCodes", employee.serviceablePinCodes,
                        "homeServiceCategory", employee.homeServiceCategory,
                        "employeeCategory", employee.employeeCategory,
                        "rating", String.valueOf(employee.rating),
                        "tncAccepted", employee.tncAccepted,
                        "traningVideoCompleted", store.trainingDone(employee),
                        "walletBalance", employee.walletBalance,
                        "isVerifiedForHomeService", employee.verifiedForHomeService));
            }
        });

        // SubmitForApprovalPost {employeeId} -> GenericResponse {success, data}.
        server.on("POST", "employeeApp/submitForApproval", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Employee employee = store.employee(request.field("employeeId"));
                if (employee == null) {
                    return object("success", false, "data", "Employee not found");
                }
                employee.submittedForApproval = true;
                return object("success", true, "data", "Your profile is submitted for approval");
            }
        });
    }
}
