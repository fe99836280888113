// Stands in for the company server's base calls: sign-in, configs, sort configs, logout, push token,
// the crypto price list and the files under /files/.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Locale;

public class BaseRoutes {

    public static void register(StubServer s) {
        s.seed("base");

        // mobile → the user of that number (a new one for an unknown number) with a new session
        s.route("POST", "/user/login", req -> {
            String mobile = req.field("mobile");
            if (mobile == null || mobile.trim().isEmpty()) return s.error(422, "شماره موبایل را وارد کنید");
            JsonObject user = s.find("users", "mobile", mobile.trim());
            if (user == null) {
                user = new JsonObject();
                user.addProperty("uuid", StubServer.newId());
                user.addProperty("mobile", mobile.trim());
                user.addProperty("name", "");
                user.addProperty("family", "");
                user.addProperty("photo_profile", "");
                s.list("users").add(user);
            }
            JsonObject o = new JsonObject();
            o.addProperty("api_token", s.openSession(user));
            for (String key : new String[]{"uuid", "name", "family", "photo_profile"}) o.add(key, user.get(key));
            return s.json(200, o);
        });

        s.route("POST", "/config/list", req -> {
            JsonObject o = new JsonObject();
            o.add("data", s.list("configs"));
            return s.json(200, o);
        });

        // file_url, new_app_url and raychat_link are this server's own addresses
        s.route("POST", "/config/sort", req -> {
            JsonObject o = s.db.getAsJsonObject("sort_configs").deepCopy();
            JsonObject general = o.getAsJsonObject("settings").getAsJsonObject("general");
            general.addProperty("file_url", s.fileUrl(""));
            general.addProperty("new_app_url", s.fileUrl(general.get("new_app_url").getAsString()));
            general.addProperty("raychat_link", s.baseUrl() + general.get("raychat_link").getAsString());
            return s.json(200, o);
        });

        s.route("POST", "/user/logout", req -> {
            s.user(req);
            s.sessions().remove(req.field("api_token"));
            JsonObject o = new JsonObject();
            o.addProperty("status", true);
            return s.json(201, o);
        });

        s.route("POST", "/user/push_token", req -> {
            JsonObject user = s.user(req);
            user.addProperty("push_token", req.field("push_token"));
            user.addProperty("device_id", req.field("device_id"));
            JsonObject o = new JsonObject();
            o.addProperty("status", true);
            return s.json(200, o);
        });

        // coins whose name holds the search text; icons are absolute URLs of /files/
        s.route("POST", "/crypto/coins", req -> {
            s.user(req);
            String search = req.field("search") == null ? "" : req.field("search").trim().toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("coins")) {
                JsonObject coin = e.getAsJsonObject();
                if (coin.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search)) {
                    JsonObject c = coin.deepCopy();
                    c.addProperty("icon", s.fileUrl(coin.get("icon").getAsString()));
                    found.add(c);
                }
            }
            StubServer.Paging p = s.paging(req);
            JsonObject coins = new JsonObject();
            coins.add("list", p.slice(found));
            coins.add("meta", p.meta(found.size()));
            JsonObject o = new JsonObject();
            o.add("coins", coins);
            return s.json(200, o);
        });

        s.route("GET", "/files/*", req -> {
            StubServer.StoredFile f = s.files.get(req.path.substring("/files/".length()));
            if (f == null) return s.error(404, "no file " + req.path);
            String range = req.header("Range");
            if (range == null || !range.startsWith("bytes=")) return s.bytes(200, f.contentType, f.data);
            // a resumed download: "bytes=from-" (or "from-to")
            String[] ft = range.substring(6).split("-", -1);
            int from = Integer.parseInt(ft[0].trim());
            int to = ft[1].trim().isEmpty() ? f.data.length - 1 : Math.min(Integer.parseInt(ft[1].trim()), f.data.length - 1);
            StubServer.Reply r = s.bytes(206, f.contentType, Arrays.copyOfRange(f.data, from, to + 1));
            r.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + f.data.length);
            return r;
        });
    }
}
