// Stands in for the company server's support calls: the support categories, each user's support messages
// per product and category, the user's subscription state, file uploads and new messages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class SupportRoutes {

    public static void register(StubServer s) {
        s.seed("support");

        s.route("POST", "/support/categories", req -> {
            signedInOrGuest(s, req);
            return s.json(200, s.page(s.list("support_categories"), s.paging(req)));
        });

        s.route("POST", "/support/list", req -> list(s, req));

        s.route("POST", "/support/subscription", req -> s.json(200, subscription(s, signedInOrGuest(s, req), new JsonObject())));

        // a question (or a reply to question_uuid) of a subscribed user, with an uploaded file of theirs if named
        s.route("POST", "/support/create", req -> {
            JsonObject user = s.user(req);
            JsonObject o = subscription(s, user, new JsonObject());
            if (!o.get("subscription_status").getAsBoolean()) return refuse(s, o.get("subscription_message").getAsString());
            JsonObject file = new JsonObject();
            String fileUuid = req.field("file_uuid");
            if (fileUuid != null && !fileUuid.isEmpty()) {
                JsonObject upload = s.find("uploads", "file_uuid", fileUuid);
                if (upload == null || !upload.get("user_uuid").equals(user.get("uuid"))) return refuse(s, "فایل پیدا نشد");
                file.add("path", upload.get("path"));
            }
            JsonObject m = new JsonObject();
            m.addProperty("uuid", StubServer.newId());
            m.add("user_uuid", user.get("uuid"));
            for (String key : new String[]{"product_uuid", "category_uuid", "question_uuid", "description", "file_uuid"}) {
                m.addProperty(key, req.field(key));
            }
            m.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            m.add("file", file);
            JsonArray all = new JsonArray();
            all.add(m);
            all.addAll(s.list("support_messages"));
            s.db.add("support_messages", all);
            JsonObject ok = new JsonObject();
            ok.addProperty("status", true);
            return s.json(200, ok);
        });

        s.route("POST", "/file/upload", req -> upload(s, req));
    }

    /** A file of the user, kept under /files/uploads/ unless it reaches the upload limit (kilobytes). */
    public static StubServer.Reply upload(StubServer s, StubServer.Request req) {
        JsonObject user = s.user(req);
        StubServer.Part part = req.part("file");
        if (part == null || part.filename == null) return refuse(s, "فایلی فرستاده نشد");
        if (part.data.length / 1000 >= s.db.getAsJsonObject("support_settings").get("max_upload_size").getAsInt()) {
            return refuse(s, "حجم فایل بیشتر از حد مجاز است");
        }
        JsonObject upload = new JsonObject();
        upload.addProperty("file_uuid", StubServer.newId());
        upload.add("user_uuid", user.get("uuid"));
        upload.addProperty("type", req.field("type"));
        upload.addProperty("section", req.field("section"));
        upload.addProperty("path", "uploads/" + upload.get("file_uuid").getAsString() + "/" + part.filename);
        s.files.put(upload.get("path").getAsString(), new StubServer.StoredFile(part.contentType, part.data));
        s.list("uploads").add(upload);
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.add("file_uuid", upload.get("file_uuid"));
        return s.json(200, o);
    }

    /**
     * The user's messages of the product and the category the app names (either may be absent), newest
     * first, with the subscription state and the upload limit; file paths go out as this server's URLs.
     */
    public static StubServer.Reply list(StubServer s, StubServer.Request req) {
        JsonObject user = signedInOrGuest(s, req);
        JsonArray found = new JsonArray();
        for (JsonElement e : s.list("support_messages")) {
            JsonObject m = e.getAsJsonObject();
            if (user != null && m.get("user_uuid").getAsString().equals(user.get("uuid").getAsString())
                    && matches(m, "product_uuid", req.field("product_uuid")) && matches(m, "category_uuid", req.field("category_uuid"))) {
                JsonObject copy = m.deepCopy();
                if (m.getAsJsonObject("file").has("path")) {
                    copy.getAsJsonObject("file").addProperty("path", s.fileUrl(m.getAsJsonObject("file").get("path").getAsString()));
                }
                found.add(copy);
            }
        }
        JsonObject o = s.page(found, s.paging(req));
        subscription(s, user, o);
        o.add("max_upload_size", s.db.getAsJsonObject("support_settings").get("max_upload_size"));
        return s.json(200, o);
    }

    /** The user of a known token, null for a guest (no token); an unknown token answers 401. */
    private static JsonObject signedInOrGuest(StubServer s, StubServer.Request req) {
        String token = req.field("api_token");
        return token == null || token.isEmpty() ? null : s.user(req);
    }

    private static boolean matches(JsonObject m, String key, String value) {
        return value == null || value.isEmpty() || (m.has(key) && !m.get(key).isJsonNull() && m.get(key).getAsString().equals(value));
    }

    /** Adds subscription_status and subscription_message: a user is subscribed when "subscriptions" lists them. */
    private static JsonObject subscription(StubServer s, JsonObject user, JsonObject o) {
        boolean subscribed = user != null && s.list("subscriptions").contains(user.get("uuid"));
        JsonObject settings = s.db.getAsJsonObject("support_settings");
        o.addProperty("status", true);
        o.addProperty("subscription_status", subscribed);
        o.add("subscription_message", settings.get(subscribed ? "message_subscribed" : "message_unsubscribed"));
        return o;
    }

    private static StubServer.Reply refuse(StubServer s, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        return s.json(200, o);
    }
}
