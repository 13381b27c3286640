/* Stand-in for the app's backend, which can't be had: the training routes (jobs 3, 53). Chapters come from the
 * Store with the employee's watched percentage; a chapter stays locked until the one before it in its group is
 * watched to the end. */
package backend;

import com.google.gson.JsonArray;

import static backend.StandInServer.object;

final class TrainingRoutes {

    private TrainingRoutes() {
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // trainingHome?employeeId= -> TrainingResponse {success, message, data: [Sub {title, chapters: [Chapter]}]}.
        server.on("GET", "employeeApp/trainingHome", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Employee employee = store.employee(request.query("employeeId"));
                if (employee == null) {
                    return object("success", false, "message", "Employee not found", "data", new JsonArray());
                }
                JsonArray groups = new JsonArray();
                for (Store.TrainingGroup group : store.training) {
                    JsonArray chapters = new JsonArray();
                    boolean previousDone = true;
                    for (Store.Chapter chapter : group.chapters) {
                        int percent = store.progress(employee, chapter.chapterId);
                        chapters.add(object(
                                "title", chapter.title,
                                "videoUrl", StandInServer.media(chapter.videoUrl),
                                "thumbnail", StandInServer.media(chapter.thumbnail),
                                "chapterId", chapter.chapterId,
                                "duration", chapter.duration,
                                "completedPercentage", percent,
                                "isLocked", !previousDone));
                        previousDone = percent >= 100;
                    }
                    groups.add(object("title", group.title, "chapters", chapters));
                }
                return object("success", true, "message", "Training chapters", "data", groups);
            }
        });
    }
}
