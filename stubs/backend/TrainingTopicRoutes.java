/* Stand-in for the app's backend, which can't be had: the training topics of a chapter and their watch time (job 53).
 * Topics come from the Store's trainingTopics with the seconds the employee watched (topicWatch); a topic stays locked
 * until the one before it is watched to the end. A posted watch time is stored and sets the chapter's percentage. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static backend.StandInServer.object;

final class TrainingTopicRoutes {

    private TrainingTopicRoutes() {
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // trainingSubchaptersById?employeeId=&chapterId= -> SubchapterResponse {success, message, data: {title, subchapters}}.
        server.on("GET", "employeeApp/trainingSubchaptersById", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Employee employee = store.employee(request.query("employeeId"));
                Store.Chapter chapter = chapter(store, request.query("chapterId"));
                if (employee == null || chapter == null) {
                    return object("success", false, "message", "Chapter not found");
                }
                return object("success", true, "message", "Training topics", "data", topics(store, employee, chapter));
            }
        });

        // saveplayedTimePost {employeeId, topicId, seekInSeconds} -> GenericResponse {success, data}; the service's
        // SeektimePost carries no employeeId: it is kept apart and gets {success: false}.
        server.on("POST", "employeeApp/updateVideoWatchedMin", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Employee employee = store.employee(request.field("employeeId"));
                JsonObject topic = topic(store, request.field("topicId"));
                if (request.field("employeeId") == null && topic != null && request.field("seekInSeconds") != null) {
                    store.unattributedWatch.add(object("topicId", request.field("topicId"), "seconds", request.field("seekInSeconds")));
                    return object("success", false, "message", "No employee given");
                }
                if (employee == null || topic == null || request.field("seekInSeconds") == null) {
                    return object("success", false, "message", "Employee or topic not found", "data", "Watch time not saved");
                }
                long total = topic.get("totalDuration").getAsLong();
                long seconds = Math.min(total, Long.parseLong(request.field("seekInSeconds")));
                JsonObject watch = watch(store, employee.id, topic.get("topicId").getAsString());
                if (watch == null) {
                    watch = object("employeeId", employee.id, "topicId", topic.get("topicId").getAsString(), "seconds", 0);
                    store.topicWatch.add(watch);
                }
                watch.addProperty("seconds", Math.max(seconds, watch.get("seconds").getAsLong()));
                String chapterId = topic.get("chapterId").getAsString();
                long sum = 0;
                int count = 0;
                for (JsonObject each : store.trainingTopics) {
                    if (each.get("chapterId").getAsString().equals(chapterId)) {
                        sum += percent(store, employee.id, each);
                        count++;
                    }
                }
                employee.trainingProgress.put(chapterId, (int) (sum / count));
                return object("success", true, "data", "Watch time saved");
            }
        });
    }

    private static JsonObject topics(Store store, Store.Employee employee, Store.Chapter chapter) {
        JsonArray subchapters = new JsonArray();
        boolean previousDone = true;
        for (JsonObject topic : store.trainingTopics) {
            if (!topic.get("chapterId").getAsString().equals(chapter.chapterId)) {
                continue;
            }
            JsonObject watch = watch(store, employee.id, topic.get("topicId").getAsString());
            long percent = percent(store, employee.id, topic);
            JsonObject row = topic.deepCopy();
            row.addProperty("videoUrl", StandInServer.media(topic.get("videoUrl").getAsString()));
            row.addProperty("thumbnail", StandInServer.media(topic.get("thumbnail").getAsString()));
            row.addProperty("seekTo", watch == null ? 0 : watch.get("seconds").getAsLong());
            row.addProperty("completedPercentage", percent);
            row.addProperty("isLocked", !previousDone);
            subchapters.add(row);
            previousDone = percent >= 100;
        }
        return object("title", chapter.title, "subchapters", subchapters);
    }

    private static long percent(Store store, String employeeId, JsonObject topic) {
        JsonObject watch = watch(store, employeeId, topic.get("topicId").getAsString());
        return watch == null ? 0 : watch.get("seconds").getAsLong() * 100 / topic.get("totalDuration").getAsLong();
    }

    private static JsonObject watch(Store store, String employeeId, String topicId) {
        for (JsonObject watch : store.topicWatch) {
            if (watch.get("employeeId").getAsString().equals(employeeId) && watch.get("topicId").getAsString().equals(topicId)) {
                return watch;
            }
        }
        return null;
    }

    private static JsonObject topic(Store store, String topicId) {
        for (JsonObject topic : store.trainingTopics) {
            if (topic.get("topicId").getAsString().equals(topicId)) {
                return topic;
            }
        }
        return null;
    }

    private static Store.Chapter chapter(Store store, String chapterId) {
        for (Store.TrainingGroup group : store.training) {
            for (Store.Chapter chapter : group.chapters) {
                if (chapter.chapterId.equals(chapterId)) {
                    return chapter;
                }
            }
        }
        return null;
    }
}
