// Stands in for the company server's home page calls: the home data (update settings, wallet,
// message and new-post counts) and each home section, from seed-home.json and the users' records.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class HomeRoutes {

    public static void register(StubServer s) {
        s.seed("home");

        s.route("POST", "/home/data", req -> {
            JsonObject user = member(s, req);
            for (JsonElement d : s.list("blocked_devices"))
                if (d.getAsString().equals(req.field("device_id"))) return s.error(409, "device removed");
            JsonObject o = s.db.getAsJsonObject("home_data").deepCopy();
            o.addProperty("current_time", System.currentTimeMillis() / 1000);
            o.addProperty("wallet", user != null && user.has("wallet") ? user.get("wallet").getAsString() : "0");
            o.addProperty("message_count", user != null && user.has("message_count") ? user.get("message_count").getAsInt() : 0);
            o.addProperty("channel_count", newChannels(s, req.field("last_update")));
            return s.json(200, o);
        });

        section(s, "/home/slider", "home_sliders");
        section(s, "/home/special_offer", "home_special_offers");
        section(s, "/home/teachers", "home_teachers");
        section(s, "/home/trains", "home_trainings");
        section(s, "/home/shop_products", "home_shop_products");
        section(s, "/home/ads", "home_ads");
        section(s, "/home/banner", "home_banners");
        section(s, "/home/stories", "home_stories");
        section(s, "/home/blogs", "home_blogs");
        section(s, "/home/hashtags", "home_hashtags");
        section(s, "/home/categories", "home_categories");
        section(s, "/home/free_files", "home_free_files");
    }

    /** A guest sends no token; a token the server doesn't know (a blocked user) answers 401. */
    static JsonObject member(StubServer s, StubServer.Request req) {
        String token = req.field("api_token");
        return token == null || token.isEmpty() ? null : s.user(req);
    }

    /** {"data": the section's items from the offset the app sends}. */
    static void section(StubServer s, String path, String key) {
        s.route("POST", path, req -> {
            member(s, req);
            JsonArray data = new JsonArray();
            JsonArray all = s.list(key);
            for (int i = req.intField("offset", 0); i < all.size(); i++) data.add(all.get(i));
            JsonObject o = new JsonObject();
            o.add("data", data);
            return s.json(200, o);
        });
    }

    /** Channels whose last post is newer than the time the app holds for them (last_update). */
    static int newChannels(StubServer s, String lastUpdate) {
        JsonObject seen = new JsonObject();
        if (lastUpdate != null)
            for (JsonElement e : JsonParser.parseString(lastUpdate).getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                if (c.has("updated_at")) seen.add(c.get("channel_uuid").getAsString(), c.get("updated_at"));
            }
        int count = 0;
        for (JsonElement e : s.list("channels")) {
            JsonObject c = e.getAsJsonObject();
            String uuid = c.get("uuid").getAsString();
            if (!seen.has(uuid) || c.has("updated_at") && c.get("updated_at").getAsString().compareTo(seen.get(uuid).getAsString()) > 0)
                count++;
        }
        return count;
    }
}
