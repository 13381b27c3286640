/* Stand-in for the app's backend, which can't be had: the portfolio routes (jobs 68-70). Social sign-in by token
 * (a token the store doesn't know makes a new portfolio user without a phone number), the phone attached and
 * verified by OTP (written to the log in place of the SMS), the feed, a post's detail, likes and comments, the
 * artist's profile, tags and collections per position, publishing a post, positions and the profile edit; the S3
 * object the post share downloads and the Cloudinary uploads of the profile edit and the publish (both pointed here),
 * whose pictures are served back. All is read from and written to the Store's portfolio lists. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Arrays;

import static backend.StandInServer.object;

/**
 * Registers handlers on the given server for the app's portfolio routes; each handler reads or
 * changes the JSON objects in the Store's portfolio lists and upload map, and the private helpers
 * find users, posts, collections and tags by scanning those lists one by one. A user is created
 * the first time an unknown token signs in, and its phone is then attached in steps that must come
 * in order: a number sent for registration waits as pendingPhone, a four-digit code is kept in
 * Store.otps and written to the log, and a matching verify removes the code, sets the number and,
 * when another user already verified it, adds the token to that user and drops this one. The feed
 * pages back from the end of the post list, ten per page, so the newest post comes first. A like
 * call adds the viewer's id to a post's likes or removes it when already there. Uploaded pictures
 * are kept under a media path and served again by the prefix route.
 */
final class PortfolioRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int PAGE_SIZE = 10;

    private PortfolioRoutes() {
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // LoginPost {accessToken, socialLoginType} -> portfolioLogin.LoginResponse; no phoneNumber when none is verified.
        server.on("POST", "portfolio/socialLogin", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String token = request.field("accessToken");
                if (token == null || token.trim().isEmpty()) {
                    return object("success", false, "message", "Sign-in token missing");
                }
                JsonObject user = userByToken(store, token);
                if (user == null) {
                    user = object("portfolioId", "PF" + (101 + store.portfolioUsers.size()), "name", "",
                            "phoneVerification", 0, "tokens", new JsonArray());
                    user.getAsJsonArray("tokens").add(token);
                    store.portfolioUsers.add(user);
                }
                return object("success", true, "message", "Signed in", "data", loginData(store, user));
            }
        });

        // Registration_Post {phoneNumber, accessToken, socialLoginType, gender, mobile} -> {success}: the number waits
        // for its OTP; false when another user already verified it (the OTP then joins the token to that user).
        server.on("POST", "portfolio/user", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String phone = SignInRoutes.trim(request.field("phoneNumber"));
                if (!phone.matches("\\d{10}")) {
                    return new StandInServer.Reply(400, object("success", false, "message", "Invalid phone number"));
                }
                JsonObject owner = verifiedUserByPhone(store, phone);
                JsonObject user = userByToken(store, request.field("accessToken"));
                if (user != null && owner == null) {
                    user.addProperty("pendingPhone", phone);
                    user.addProperty("gender", request.field("gender"));
                }
                return object("success", user != null && owner == null);
            }
        });

        // SendOtpPortfolio {phoneNumber, resetPassword, retry} -> Send_Otp_Response.
        server.on("POST", "portfolio/sendOtp", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String phone = SignInRoutes.trim(request.field("phoneNumber"));
                if (phone.isEmpty()) {
                    return object("success", false, "message", "Please enter mobile no");
                }
                String otp = String.format("%04d", RANDOM.nextInt(10000));
                Store.otps().put(phone, otp);
                StandInServer.log("portfolio OTP for " + phone + ": " + otp);
                return object("success", true, "data", "OTP sent to " + phone);
            }
        });

        // Verify_Otp_Post {phoneNumber, otp, gender, accessToken, socialLoginType} -> portfolioLogin.LoginResponse.
        server.on("POST", "portfolio/verifyOtp", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String phone = SignInRoutes.trim(request.field("phoneNumber"));
                String expected = Store.otps().get(phone);
                if (expected == null || !expected.equals(SignInRoutes.trim(request.field("otp")))) {
                    return object("success", false, "message", "Invalid OTP");
                }
                Store.otps().remove(phone);
                JsonObject user = userByToken(store, request.field("accessToken"));
                JsonObject owner = verifiedUserByPhone(store, phone);
                if (owner != null && user != owner) {
                    if (user != null) {
                        owner.getAsJsonArray("tokens").add(request.field("accessToken"));
                        store.portfolioUsers.remove(user);
                    }
                    user = owner;
                }
                if (user == null) {
                    return object("success", false, "message", "Please sign in with Google or Facebook first");
                }
                user.remove("pendingPhone");
                user.addProperty("phoneNumber", phone);
                user.addProperty("phoneVerification", 1);
                String gender = request.field("gender");
                if (gender != null && !gender.isEmpty()) {
                    user.addProperty("gender", gender);
                }
                return object("success", true, "message", "OTP verified", "data", loginData(store, user));
            }
        });

        // ?artistId= (the viewer) &page= -> HomeResponse {success, data: [HomeScreen.Data]}, newest first.
        server.on("GET", "portfolio/getHomePage", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String viewer = request.query("artistId");
                int page = request.query("page") == null ? 0 : Integer.parseInt(request.query("page"));
                JsonArray data = new JsonArray();
                for (int i = store.portfolioPosts.size() - 1 - page * PAGE_SIZE; i >= 0 && data.size() < PAGE_SIZE; i--) {
                    JsonObject post = store.portfolioPosts.get(i);
                    JsonObject artist = user(store, text(post, "artistId"));
                    data.add(object("type", 0, "_id", text(post, "id"), "name", text(post, "description"),
                            "artistName", text(artist, "name"), "artistPic", StandInServer.media(text(artist, "profilePic")),
                            "coverImage", StandInServer.media(text(post, "coverImage")), "location", text(artist, "location"),
                            "collec", object("collectionName", collectionName(store, text(post, "collectionId"))),
                            "tags", tags(store, post), "portfolioLikes", post.getAsJsonArray("likes").size(),
                            "portfolioRating", post.has("rating") ? post.get("rating").getAsDouble() : 0.0,
                            "likedPosts", contains(post.getAsJsonArray("likes"), viewer)));
                }
                return object("success", true, "data", data);
            }
        });

        // PostDetailPost {postId, artistId (the viewer)} -> PostDetailResponse {data: PostDetailData}.
        server.on("POST", "portfolio/fullPost", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject post = post(store, request.field("postId"));
                if (post == null) {
                    return new StandInServer.Reply(404, object("message", "Post not found"));
                }
                JsonArray images = new JsonArray();
                for (JsonElement image : post.getAsJsonArray("images")) {
                    images.add(StandInServer.media(image.getAsString()));
                }
                JsonArray comments = new JsonArray();
                for (JsonElement element : post.getAsJsonArray("comments")) {
                    JsonObject comment = element.getAsJsonObject();
                    comments.add(object("name", text(user(store, text(comment, "userId")), "name"),
                            "comment", text(comment, "comment"), "date", text(comment, "date")));
                }
                return object("success", true, "data", object("images", images,
                        "postDescription", text(post, "description"),
                        "collectionName", collectionName(store, text(post, "collectionId")),
                        "artistName", text(user(store, text(post, "artistId")), "name"), "tags", tags(store, post),
                        "comments", comments, "likedStatus", contains(post.getAsJsonArray("likes"), request.field("artistId"))));
            }
        });

        // PostLike {postId, artistId (who likes), name} -> ResponseLike {success, data}: one call likes or unlikes.
        server.on("POST", "portfolio/likePost", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject post = post(store, request.field("postId"));
                String who = request.field("artistId");
                if (post == null || user(store, who) == null) {
                    return object("success", false, "data", "Post or user not found");
                }
                JsonArray likes = post.getAsJsonArray("likes");
                for (int i = 0; i < likes.size(); i++) {
                    if (likes.get(i).getAsString().equals(who)) {
                        likes.remove(i);
                        return object("success", true, "data", "Unliked");
                    }
                }
                likes.add(who);
                return object("success", true, "data", "Liked");
            }
        });

        // PostComent {postId, userId, comment} -> ResponseComment {success}.
        server.on("POST", "portfolio/commentPost", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject post = post(store, request.field("postId"));
                String comment = SignInRoutes.trim(request.field("comment"));
                if (post == null || user(store, request.field("userId")) == null || comment.isEmpty()) {
                    return object("success", false);
                }
                post.getAsJsonArray("comments").add(object("userId", request.field("userId"), "comment", comment,
                        "date", LocalDate.now().toString()));
                return object("success", true);
            }
        });

        // Profile.Request {artistId} -> Profile.Response {success, data: ProfileData with the artist's projects}.
        server.on("POST", "portfolio/viewProfile", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String artistId = request.field("artistId");
                JsonObject artist = user(store, artistId);
                if (artist == null) {
                    return object("success", false);
                }
                JsonArray projects = new JsonArray();
                int likes = 0;
                double rating = 0;
                for (int i = store.portfolioPosts.size() - 1; i >= 0; i--) {
                    JsonObject post = store.portfolioPosts.get(i);
                    if (!artistId.equals(text(post, "artistId"))) {
                        continue;
                    }
                    JsonArray images = new JsonArray();
                    for (JsonElement image : post.getAsJsonArray("images")) {
                        images.add(StandInServer.media(image.getAsString()));
                    }
                    int postLikes = post.getAsJsonArray("likes").size();
                    likes += postLikes;
                    rating += post.has("rating") ? post.get("rating").getAsDouble() : 0;
                    projects.add(object("id", text(post, "id"), "images", images, "postDescription", text(post, "description"),
                            "collectionName", collectionName(store, text(post, "collectionId")), "artistName", text(artist, "name"),
                            "tags", tags(store, post), "totalLikes", String.valueOf(postLikes),
                            "likedStatus", contains(post.getAsJsonArray("likes"), artistId)));
                }
                String name = text(artist, "name");
                int space = name.indexOf(' ');
                return object("success", true, "data", object(
                        "firstName", space < 0 ? name : name.substring(0, space),
                        "lastName", space < 0 ? "" : name.substring(space + 1),
                        "profilePic", StandInServer.media(text(artist, "profilePic")), "emailId", text(artist, "emailId"),
                        "phoneNumber", text(artist, "phoneNumber"), "gender", text(artist, "gender"),
                        "description", text(artist, "description"), "location", text(artist, "location"),
                        "portfolioDescription", text(artist, "description"), "portfolioPosts", projects.size(),
                        "portfolioLikes", likes, "portfolioRating", projects.size() == 0 ? 0 : rating / projects.size(),
                        "projects", projects));
            }
        });

        // ?positionId= -> TagsCollectionResponseModel {success, data: {tags: [Tags], collection: [Collection]}}.
        server.on("GET", "portfolio/getTagsAndCollection", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String position = request.query("positionId");
                JsonArray tags = new JsonArray();
                for (JsonObject tag : store.portfolioTags) {
                    if (text(tag, "positionId").equals(position)) {
                        tags.add(object("id", text(tag, "id"), "tagName", text(tag, "tagName")));
                    }
                }
                JsonArray collections = new JsonArray();
                for (JsonObject collection : store.portfolioCollections) {
                    if (text(collection, "positionId").equals(position)) {
                        collections.add(object("id", text(collection, "id"), "collName", text(collection, "collName")));
                    }
                }
                if (tags.size() == 0) {
                    return object("success", false, "message", "No tags for this position");
                }
                return object("success", true, "data", object("tags", tags, "collection", collections));
            }
        });

        // UploadRequest {artistId, images, coverImage, tagIds, collectionId, description} -> UploadResponse; stored as
        // the newest post.
        server.on("POST", "portfolio/createNewPost", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject body = request.json();
                if (user(store, request.field("artistId")) == null || !body.has("images")
                        || body.getAsJsonArray("images").size() == 0) {
                    return new StandInServer.Reply(400, object("success", false, "message", "Artist and images are required"));
                }
                JsonObject post = object("id", "POST" + (101 + store.portfolioPosts.size()),
                        "artistId", request.field("artistId"), "collectionId", request.field("collectionId"),
                        "description", request.field("description"), "images", body.get("images"),
                        "coverImage", request.field("coverImage"),
                        "tagIds", body.has("tagIds") ? body.get("tagIds") : new JsonArray(),
                        "likes", new JsonArray(), "comments", new JsonArray());
                store.portfolioPosts.add(post);
                return object("success", true, "data", text(post, "id"));
            }
        });

        // getPositions -> GetPositionsResponse {data: {position: [Position {_id, positionName}]}}.
        server.on("GET", "portfolio/getPositions", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonArray positions = new JsonArray();
                for (JsonObject position : store.portfolioPositions) {
                    positions.add(position);
                }
                return object("success", true, "data", object("position", positions));
            }
        });

        // EditProfile_post {userId, firstName, emailId, gender, portfolioPosition, profilePic, description} ->
        // EditProfile_Response {success, data: {portfolioPosition}}.
        server.on("POST", "portfolio/editProfile", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject user = user(store, request.field("userId"));
                String name = SignInRoutes.trim(request.field("firstName"));
                if (user == null || name.isEmpty()) {
                    return object("success", false, "message", "Name is required");
                }
                user.addProperty("name", name);
                for (String key : new String[]{"emailId", "gender", "portfolioPosition", "profilePic", "description"}) {
                    if (request.field(key) != null) {
                        user.addProperty(key, request.field(key));
                    }
                }
                return object("success", true, "data", object("portfolioPosition", text(user, "portfolioPosition")));
            }
        });

        // The S3 object PostDetailActivity's share downloads (path-style, bucket/key): a stand-in picture.
        server.on("GET", "example-portfolio-bucket/uploads/5a159ff190841c22507b0b351514964030181.jpg", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                return "stand-in portfolio picture";
            }
        });

        // Cloudinary's upload API (multipart, for the cloud EditProfileActivity and PublishActivity name): the picture
        // (the "file" part) is kept and served at the URL answered.
        server.on("POST", "v1_1/YOUR_CLOUD_NAME/image/upload", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                // Only the bytes of the file part are read and every other form field is ignored,
                // so this stub accepts any upload, unlike Cloudinary, whose upload API rejects a
                // request that carries neither a valid signature with api_key and timestamp nor an
                // unsigned upload preset.
                byte[] picture = filePart(request.bytes());
                if (picture == null) {
                    return new StandInServer.Reply(400, object("error", object("message", "Missing required parameter - file")));
                }
                // The public_id is numbered in upload order and the reply carries only public_id,
                // url and secure_url, whereas Cloudinary assigns a random public_id unless one is
                // given and also answers with fields such as version, format, width and height.
                String id = "portfolio/upload" + (1 + store.portfolioUploads.size());
                store.portfolioUploads.put("media/" + id + ".jpg", picture);
                String url = StandInServer.media("media/" + id + ".jpg");
                return object("public_id", id, "url", url, "secure_url", url);
            }
        });

        // The pictures uploaded to Cloudinary, at the URLs the upload answered.
        server.onPrefix("GET", "media/portfolio/", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                byte[] picture = store.portfolioUploads.get(request.path);
                return picture == null ? new StandInServer.Reply(404, object("message", "No such picture")) : picture;
            }
        });
    }

    /** The content of the multipart body's "file" part, or null when it has none (the first line is the boundary). */
    private static byte[] filePart(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        int part = text.indexOf("name=\"file\"");
        if (lineEnd < 0 || part < 0) {
            return null;
        }
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n" + text.substring(0, lineEnd), start);
        return start < 4 || end < 0 ? null : Arrays.copyOfRange(body, start, end);
    }

    /** portfolioLogin.LoginData of a portfolio user; the employee fields when the verified number is an employee's. */
    private static JsonObject loginData(Store store, JsonObject user) {
        JsonObject data = object("uId", text(user, "portfolioId"), "portfolioId", text(user, "portfolioId"),
                "name", text(user, "name"), "gender", user.has("gender") ? text(user, "gender") : null,
                "emailId", user.has("emailId") ? text(user, "emailId") : null,
                "phoneNumber", user.has("phoneNumber") ? text(user, "phoneNumber") : null,
                "phoneVerification", user.get("phoneVerification").getAsInt(),
                "profilePic", StandInServer.media(text(user, "profilePic")),
                "accessToken", "portfolio-session-" + text(user, "portfolioId"),
                "portfolioPosition", user.has("portfolioPosition") ? text(user, "portfolioPosition") : null);
        Store.Employee employee = user.has("phoneNumber") ? store.employeeByPhone(text(user, "phoneNumber")) : null;
        if (employee != null) {
            data.addProperty("isEmployee", 1);
            data.addProperty("employeeId", employee.id);
            data.addProperty("uType", employee.uType);
            data.addProperty("role", employee.role);
            if (text(user, "name").isEmpty()) {
                data.addProperty("name", (employee.fname + " " + employee.lname).trim());
            }
        } else {
            data.addProperty("isEmployee", 0);
        }
        return data;
    }

    private static JsonObject userByToken(Store store, String token) {
        for (JsonObject user : store.portfolioUsers) {
            if (token != null && contains(user.getAsJsonArray("tokens"), token)) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject verifiedUserByPhone(Store store, String phone) {
        for (JsonObject user : store.portfolioUsers) {
            if (phone.equals(text(user, "phoneNumber")) && user.get("phoneVerification").getAsInt() == 1) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject user(Store store, String portfolioId) {
        for (JsonObject user : store.portfolioUsers) {
            if (text(user, "portfolioId").equals(portfolioId)) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject post(Store store, String id) {
        for (JsonObject post : store.portfolioPosts) {
            if (text(post, "id").equals(id)) {
                return post;
            }
        }
        return null;
    }

    private static String collectionName(Store store, String id) {
        for (JsonObject collection : store.portfolioCollections) {
            if (text(collection, "id").equals(id)) {
                return text(collection, "collName");
            }
        }
        return "";
    }

    /** The post's tags as [{tagName}]. */
    private static JsonArray tags(Store store, JsonObject post) {
        JsonArray tags = new JsonArray();
        for (JsonElement id : post.getAsJsonArray("tagIds")) {
            for (JsonObject tag : store.portfolioTags) {
                if (text(tag, "id").equals(id.getAsString())) {
                    tags.add(object("tagName", text(tag, "tagName")));
                }
            }
        }
        return tags;
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement element : values) {
            if (!element.isJsonNull() && element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** A string field, "" when absent or null. */
    private static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
