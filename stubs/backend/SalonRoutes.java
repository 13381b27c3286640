/* Stand-in for the app's backend, which can't be had: the salon routes (jobs 11-16, 67, 71, 72, 74, 78): reviews and
 * their employees, the salon profile, coupons, the visit calendar, notifications, inventory re-orders and their bill
 * pictures (S3 PUT), lucky draws, customers, service reviews and temperatures. Each answers what the Store holds for
 * the parlor, employee or month the request names; what the app posts is stored. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static backend.StandInServer.object;

final class SalonRoutes {

    /** Reviews per page of employeeApp/employeeReviews (the app asks for the next page only after a full one). */
    static final int REVIEW_PAGE = 15;

    private SalonRoutes() {
    }

    static String text(JsonObject entry, String name) {
        JsonElement value = entry.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The entries whose fields have the given values (compared as strings). */
    static List<JsonObject> where(List<JsonObject> entries, String... namesAndValues) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject entry : entries) {
            boolean match = true;
            for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
                match &= text(entry, namesAndValues[i]).equals(namesAndValues[i + 1]);
            }
            if (match) {
                result.add(entry);
            }
        }
        return result;
    }

    static String average(List<JsonObject> reviews) {
        double sum = 0;
        for (JsonObject review : reviews) {
            sum += review.get("rating").getAsDouble();
        }
        return reviews.isEmpty() ? "0" : String.format(Locale.US, "%.1f", sum / reviews.size());
    }

    /** A stored time of "days" ago (seed offsets, 0 or less) as the server's ISO time. */
    static String daysAgo(JsonObject entry) {
        return LocalDate.now().plusDays(entry.get("day").getAsInt()) + "T10:30:00.000Z";
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // employeeList?parlorId -> EmployeeListResponseData {success, data: [{employeeId, name}]}: the parlor's staff.
        server.on("GET", "employeeApp/employeeList", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String parlorId = request.query("parlorId");
                if (parlorId == null || store.parlor(parlorId) == null) {
                    return object("success", false, "message", "Salon not found");
                }
                JsonArray data = new JsonArray();
                for (Store.Employee employee : store.employees) {
                    if (employee.parlorIds.contains(parlorId)) {
                        data.add(object("employeeId", employee.id, "name", employee.fname + " " + employee.lname));
                    }
                }
                return object("success", true, "data", data);
            }
        });

        // parlorRatings?parlorId -> RatingResponse {success, data: {avgRating, total}} over the parlor's reviews.
        server.on("GET", "api/parlorRatings", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                List<JsonObject> reviews = where(store.salonReviews, "parlorId", String.valueOf(request.query("parlorId")));
                return object("success", true, "data", object("avgRating", average(reviews), "total", reviews.size()));
            }
        });

        // employeeReviews?parlorId&employeeId&page[&ratingFilter] -> ParlorReviewResponse {success, data: {avgRating,
        // count: [{id 1-5, count}], reviews: [page of REVIEW_PAGE]}}: counts over the employee's reviews, the average
        // and the pages over those of the star asked for (0: all); "0" when there are none.
        server.on("GET", "employeeApp/employeeReviews", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String parlorId = request.query("parlorId");
                String employeeId = request.query("employeeId");
                if (parlorId == null || employeeId == null) {
                    return object("success", false, "message", "Salon and employee are needed");
                }
                int filter = request.query("ratingFilter") == null ? 0 : Integer.parseInt(request.query("ratingFilter"));
                int page = request.query("page") == null ? 1 : Math.max(1, Integer.parseInt(request.query("page")));
                List<JsonObject> all = where(store.salonReviews, "parlorId", parlorId, "employeeId", employeeId);
                List<JsonObject> shown = new ArrayList<>();
                int[] counts = new int[6];
                for (JsonObject review : all) {
                    int stars = (int) Math.round(review.get("rating").getAsDouble());
                    counts[stars]++;
                    if (filter == 0 || stars == filter) {
                        shown.add(review);
                    }
                }
                JsonArray count = new JsonArray();
                for (int stars = 1; stars <= 5; stars++) {
                    count.add(object("id", stars, "count", counts[stars]));
                }
                JsonArray reviews = new JsonArray();
                for (int i = (page - 1) * REVIEW_PAGE; i < Math.min(shown.size(), page * REVIEW_PAGE); i++) {
                    JsonObject review = shown.get(i).deepCopy();
                    review.addProperty("type", 0);
                    reviews.add(review);
                }
                return object("success", true, "data", object("avgRating", average(shown), "count", count, "reviews", reviews));
            }
        });

        // salonChangesViaOwner?parlorId -> GetParlorResponse {success, data: GetParlorInfoData}.
        server.on("GET", "employeeApp/salonChangesViaOwner", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                List<JsonObject> info = where(store.salonInfo, "parlorId", String.valueOf(request.query("parlorId")));
                if (info.isEmpty()) {
                    return object("success", false, "message", "Salon not found");
                }
                return object("success", true, "data", info.get(0));
            }
        });

        // salonChangesViaOwner GetParlorInfoData -> UpdateParlorInfoResponse {success, data: message}: the posted
        // profile replaces the stored one (day closed 0-7, at least one image).
        server.on("POST", "employeeApp/salonChangesViaOwner", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject body = request.json();
                List<JsonObject> info = where(store.salonInfo, "parlorId", text(body, "parlorId"));
                if (info.isEmpty()) {
                    return object("success", false, "data", "Salon not found");
                }
                int dayClosed = body.has("dayClosed") ? body.get("dayClosed").getAsInt() : -1;
                if (dayClosed < 0 || dayClosed > 7 || !body.has("images") || body.getAsJsonArray("images").size() == 0) {
                    return object("success", false, "data", "Pick the day off and add at least one picture");
                }
                store.salonInfo.set(store.salonInfo.indexOf(info.get(0)), body);
                return object("success", true, "data", "Salon details updated");
            }
        });

        // getPersonalCoupons?parlorId -> CouponDataResponse {success, data: [{name: discount, coupons: [{couponCode,
        // active, appointment}]}]}, grouped by discount in the order first met.
        server.on("GET", "employeeApp/getPersonalCoupons", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String parlorId = request.query("parlorId");
                if (parlorId == null || store.parlor(parlorId) == null) {
                    return object("success", false, "message", "Salon not found");
                }
                JsonArray data = new JsonArray();
                for (JsonObject coupon : where(store.coupons, "parlorId", parlorId)) {
                    JsonObject group = null;
                    for (JsonElement existing : data) {
                        if (text(existing.getAsJsonObject(), "name").equals(text(coupon, "discount"))) {
                            group = existing.getAsJsonObject();
                        }
                    }
                    if (group == null) {
                        group = object("name", text(coupon, "discount"), "coupons", new JsonArray());
                        data.add(group);
                    }
                    JsonObject code = object("couponCode", text(coupon, "couponCode"), "active", coupon.get("active"));
                    if (coupon.has("appointment")) {
                        code.add("appointment", coupon.get("appointment"));
                    }
                    group.getAsJsonArray("coupons").add(code);
                }
                return object("success", true, "data", data);
            }
        });

        // getEventCalander {parlorId, year, month (0-11)} -> CalendarResponse {success, data: [{day, event}]}: a cell
        // "-1" (hidden) for each weekday before the 1st, then each day with the visits stored for it.
        server.on("POST", "employeeApp/getEventCalander", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject body = request.json();
                if (!body.has("parlorId") || !body.has("year") || !body.has("month")) {
                    return object("success", false, "message", "Salon and month are needed");
                }
                YearMonth month = YearMonth.of(body.get("year").getAsInt(), body.get("month").getAsInt() + 1);
                int offset = ReportRoutes.monthOffset(month.getYear(), month.getMonthValue());
                JsonArray data = new JsonArray();
                for (int i = 0; i < month.atDay(1).getDayOfWeek().getValue() % 7; i++) {
                    data.add(object("day", "-1", "event", new JsonArray()));
                }
                for (int day = 1; day <= month.lengthOfMonth(); day++) {
                    JsonArray events = new JsonArray();
                    for (JsonObject visit : where(store.calendarEvents, "parlorId", body.get("parlorId").getAsString(),
                            "month", String.valueOf(offset), "day", String.valueOf(day))) {
                        events.add(visit.get("event"));
                    }
                    data.add(object("day", String.valueOf(day), "event", events));
                }
                return object("success", true, "data", data);
            }
        });
        // ownerNotificationData {employeeId, role, parlorId} -> NotificationResponse {success, data: [{time,
        // notificationId, action, actionId, title, message, parlorId}]}: the salon's notifications, newest first; a
        // daily summary's actionId is the time of its day (seed: days from today).
        server.on("POST", "employeeApp/ownerNotificationData", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String parlorId = request.field("parlorId");
                if (parlorId == null || request.field("employeeId") == null) {
                    return object("success", false, "message", "Employee and salon are needed");
                }
                JsonArray data = new JsonArray();
                for (JsonObject entry : where(store.notifications, "parlorId", parlorId)) {
                    JsonObject item = entry.deepCopy();
                    String day = LocalDate.now().plusDays(entry.get("day").getAsInt()).toString();
                    item.remove("day");
                    item.addProperty("time", day);
                    if (!item.has("actionId")) {
                        item.addProperty("actionId", day + "T00:00:00.000");
                    }
                    data.add(item);
                }
                return object("success", true, "data", data);
            }
        });

        // getreorder?month (1-12)&year&parlorId -> Reorder_response {data: [ReorderData]}: the salon's re-orders of
        // the month (seed: months from this month).
        server.on("GET", "employeeApp/getreorder", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String parlorId = request.query("parlorId");
                if (parlorId == null || request.query("month") == null || request.query("year") == null) {
                    return object("success", false, "data", new JsonArray());
                }
                int offset = ReportRoutes.monthOffset(Integer.parseInt(request.query("year")), Integer.parseInt(request.query("month")));
                JsonArray data = new JsonArray();
                for (JsonObject entry : where(store.reorders, "parlorId", parlorId, "month", String.valueOf(offset))) {
                    data.add(entry);
                }
                return object("success", true, "data", data);
            }
        });

        // uploadImage {reorderId, image} -> ImageUpload_response {success}: the bill picture joins the re-order's.
        server.on("POST", "employeeApp/uploadImage", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                List<JsonObject> reorder = where(store.reorders, "_id", String.valueOf(request.field("reorderId")));
                String image = request.field("image");
                if (reorder.isEmpty() || image == null || image.isEmpty()) {
                    return object("success", false, "message", "Re-order or picture missing");
                }
                reorder.get(0).getAsJsonArray("imageUrl").add(object("image", image));
                return object("success", true);
            }
        });

        // Amazon S3's PUT of an object, path-style <bucket>/<key> into the buckets ImageUploader uses (bill and salon
        // pictures, employees' documents): the bytes are stored under bucket/key, and the ETag (hex MD5 of the bytes)
        // lets the SDK check the upload.
        for (String bucket : new String[]{com.employee.app.helper.ImageUploader.MEDIA_BUCKET,
                com.employee.app.helper.ImageUploader.DOCUMENTS_BUCKET}) {
            server.onPrefix("PUT", bucket + "/", new StandInServer.Handler() {
                @Override
                public Object handle(StandInServer.Request request) throws Exception {
                    store.s3Objects.put(request.path, request.bytes());
                    StringBuilder etag = new StringBuilder();
                    for (byte b : MessageDigest.getInstance("MD5").digest(request.bytes())) {
                        etag.append(String.format("%02x", b));
                    }
                    return new StandInServer.Reply(200, "").header("ETag", "\"" + etag + "\"");
                }
            });
        }
        // getSalonDraw?parlorId -> Salon_Winner_Response {success, data: [{amount, createdAt, employeeName, reason, status,
        // stringToPrint}]}: the salon's lucky-draw winners.
        server.on("GET", "employeeApp/getSalonDraw", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonArray data = new JsonArray();
                for (JsonObject win : where(store.salonDraws, "parlorId", String.valueOf(request.query("parlorId")))) {
                    data.add(draw(win));
                }
                return object("success", true, "data", data);
            }
        });

        // getDrawRules?parlorId -> Rules_response {success, data: {rule1..rule4}} (HTML).
        server.on("GET", "employeeApp/getDrawRules", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                List<JsonObject> rules = where(store.drawRules, "parlorId", String.valueOf(request.query("parlorId")));
                if (rules.isEmpty()) {
                    return object("success", false, "message", "No lucky draw for this salon");
                }
                return object("success", true, "data", rules.get(0));
            }
        });

        // getMyDraw?employeeId -> Youwin_response {success, data: [{_id, amount, createdAt, reason, status, stringToPrint}]}.
        server.on("GET", "employeeApp/getMyDraw", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonArray data = new JsonArray();
                for (JsonObject win : where(store.myDraws, "employeeId", String.valueOf(request.query("employeeId")))) {
                    data.add(draw(win));
                }
                return object("success", true, "data", data);
            }
        });

        // editMyDraw?id -> SuccessModel: a win waiting to be claimed (status 1) within a day of the draw is claimed
        // (status 0); any other is refused.
        server.on("GET", "employeeApp/editMyDraw", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                List<JsonObject> win = where(store.myDraws, "_id", String.valueOf(request.query("id")));
                if (win.isEmpty() || win.get(0).get("status").getAsInt() != 1 || win.get(0).get("hoursAgo").getAsInt() >= 24) {
                    return object("success", false, "error", true, "message", "This win can't be claimed");
                }
                win.get(0).addProperty("status", 0);
                return object("success", true, "error", false, "message", "Claimed");
            }
        });

        // getdrawForApp {weekNumber} -> LuckyDrawResponse {data: {data: [{data: [LuckyDataList]}], weekList: [{weekNumber}]}}:
        // the winning salons of the week asked for, and every week drawn.
        server.on("POST", "employeeApp/getdrawForApp", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String week = String.valueOf(request.field("weekNumber"));
                JsonArray winners = new JsonArray();
                JsonArray weeks = new JsonArray();
                for (JsonObject entry : store.weeklyDraws) {
                    if (text(entry, "weekNumber").equals(week)) {
                        winners.add(entry);
                    }
                    boolean listed = false;
                    for (JsonElement known : weeks) {
                        listed |= text(known.getAsJsonObject(), "weekNumber").equals(text(entry, "weekNumber"));
                    }
                    if (!listed) {
                        weeks.add(object("weekNumber", entry.get("weekNumber")));
                    }
                }
                JsonArray data = new JsonArray();
                data.add(object("data", winners));
                return object("data", object("data", data, "weekList", weeks));
            }
        });

        // search?search&pId -> CustomerResponseModel {message, data: [{id, name}]}: the salon's customers whose name holds
        // the text (any case).
        server.on("GET", "employeeApp/search", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String search = SignInRoutes.trim(request.query("search")).toLowerCase(Locale.ROOT);
                JsonArray data = new JsonArray();
                for (JsonObject customer : where(store.customers, "parlorId", String.valueOf(request.query("pId")))) {
                    if (!search.isEmpty() && text(customer, "name").toLowerCase(Locale.ROOT).contains(search)) {
                        data.add(object("id", customer.get("id"), "name", customer.get("name")));
                    }
                }
                return object("message", data.size() + " customers found", "data", data);
            }
        });

        // customer {uId} -> CustomerResponse {data: {success, data: {customerAppointments: [{date, amount, services}]}}}.
        server.on("POST", "employeeApp/customer", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                List<JsonObject> customer = where(store.customers, "id", String.valueOf(request.field("uId")));
                if (customer.isEmpty()) {
                    return object("data", object("success", false, "data", object("customerAppointments", new JsonArray())));
                }
                return object("data", object("success", true,
                        "data", object("customerAppointments", customer.get(0).get("appointments"))));
            }
        });

        // loggedapi/addReview {appointmentId, userId, rating 1-5, text, employees} -> WriteReviewResponse: stored.
        server.on("POST", "loggedapi/addReview", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject review = request.json();
                int rating = review.has("rating") ? review.get("rating").getAsInt() : 0;
                if (rating < 1 || rating > 5 || text(review, "text").trim().isEmpty()) {
                    return new StandInServer.Reply(400, object("success", false, "message", "Rate 1 to 5 and write a comment"));
                }
                store.serviceReviews.add(review);
                return object("success", true, "message", "Thanks for your review");
            }
        });

        // addEmployeeTemperature {employeeId, temperature} -> GenericResponse {success, data}: a body temperature (35-42
        // degrees C or 95-108 F) is stored for the employee.
        server.on("POST", "employeeApp/addEmployeeTemperature", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject body = request.json();
                double value = body.has("temperature") ? body.get("temperature").getAsDouble() : 0;
                if (store.employee(text(body, "employeeId")) == null
                        || !(value >= 35 && value <= 42 || value >= 95 && value <= 108)) {
                    return object("success", false, "data", "Not a body temperature");
                }
                body.addProperty("date", LocalDate.now().toString());
                store.temperatures.add(body);
                return object("success", true, "data", "Temperature saved");
            }
        });
    }

    /** A lucky-draw win with its createdAt made from the hours since the draw (seed). */
    static JsonObject draw(JsonObject win) {
        JsonObject copy = win.deepCopy();
        copy.addProperty("createdAt", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
                .format(Instant.now().minus(Duration.ofHours(win.get("hoursAgo").getAsInt()))));
        return copy;
    }
}
