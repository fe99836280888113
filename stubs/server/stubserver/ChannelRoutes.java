// Stands in for the company server's channel calls: the channel list with the posts new since the app's
// last visit, a channel's posts with search and paging, votes, and the comments of a post.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelRoutes {

    public static void register(StubServer s) {
        s.seed("channel");

        // count: posts newer than the updated_at the app sent for the channel (all posts when none)
        s.route("POST", "/channel/list", req -> {
            viewer(s, req);
            Map<String, String> seen = new HashMap<>();
            String lastUpdate = req.field("last_update");
            if (lastUpdate != null && !lastUpdate.isEmpty()) {
                for (JsonElement e : JsonParser.parseString(lastUpdate).getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    seen.put(o.get("channel_uuid").getAsString(), o.get("updated_at").getAsString());
                }
            }
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("channels")) {
                JsonObject channel = e.getAsJsonObject();
                String uuid = channel.get("uuid").getAsString();
                int count = 0;
                for (JsonObject post : posts(s, uuid, "")) {
                    if (!seen.containsKey(uuid) || post.get("created_at").getAsString().compareTo(seen.get(uuid)) > 0) count++;
                }
                JsonObject row = new JsonObject();
                row.addProperty("uuid", uuid);
                row.add("title", channel.get("title"));
                row.addProperty("count", count);
                all.add(row);
            }
            return s.json(200, s.page(all, s.paging(req)));
        });

        // the channel and a page of its posts, newest first, each with its counts and the user's own vote
        s.route("POST", "/channel/single", req -> {
            JsonObject user = viewer(s, req);
            JsonObject channel = s.find("channels", "uuid", req.field("channel_uuid"));
            if (channel == null) return s.error(404, "no channel");
            String search = req.field("search") == null ? "" : req.field("search").trim();
            List<JsonObject> found = posts(s, channel.get("uuid").getAsString(), search);
            List<JsonObject> all = posts(s, channel.get("uuid").getAsString(), "");
            StubServer.Paging p = s.paging(req);
            JsonArray page = new JsonArray();
            for (JsonElement e : p.slice(found)) page.add(withVotes(s, e.getAsJsonObject(), user));
            JsonObject o = new JsonObject();
            for (String key : new String[]{"uuid", "title", "description", "user_count"}) o.add(key, channel.get(key));
            o.addProperty("last_update_message", all.isEmpty() ? "" : all.get(0).get("created_at").getAsString());
            JsonObject file = new JsonObject();
            file.add("path", channel.get("picture"));
            o.add("file", file);
            o.add("posts", page);
            o.add("meta", p.meta(found.size()));
            return s.json(200, o);
        });

        // the same vote again takes it back
        s.route("POST", "/channel/vote", req -> {
            JsonObject user = s.user(req);
            JsonObject post = s.find("channel_posts", "uuid", req.field("item_uuid"));
            if (post == null) return s.error(404, "no post");
            int vote = req.intField("vote", 0);
            JsonObject mine = myVote(s, post, user);
            if (mine == null) {
                mine = new JsonObject();
                mine.add("user_uuid", user.get("uuid"));
                mine.add("post_uuid", post.get("uuid"));
                s.list("channel_votes").add(mine);
            } else if (mine.get("vote").getAsInt() == vote) {
                vote = 0;
            }
            mine.addProperty("vote", vote);
            JsonObject counted = withVotes(s, post, user);
            JsonObject o = new JsonObject();
            o.addProperty("vote", vote);
            o.add("likes_count", counted.get("likes_count"));
            o.add("disLikes_count", counted.get("disLikes_count"));
            return s.json(200, o);
        });

        // newest first
        s.route("POST", "/channel/comments", req -> {
            viewer(s, req);
            JsonArray found = new JsonArray();
            JsonArray all = s.list("channel_comments");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).getAsJsonObject().get("post_uuid").getAsString().equals(req.field("message_uuid"))) found.add(all.get(i));
            }
            return s.json(200, s.page(found, s.paging(req)));
        });

        s.route("POST", "/channel/comment/create", req -> {
            JsonObject user = s.user(req);
            String text = req.field("description") == null ? "" : req.field("description").trim();
            if (text.isEmpty()) return s.error(422, "متن نظر را وارد کنید");
            if (s.find("channel_posts", "uuid", req.field("message_uuid")) == null) return s.error(404, "no post");
            JsonObject comment = new JsonObject();
            comment.addProperty("uuid", StubServer.newId());
            comment.addProperty("post_uuid", req.field("message_uuid"));
            comment.add("user_uuid", user.get("uuid"));
            comment.addProperty("title", (user.get("name").getAsString() + " " + user.get("family").getAsString()).trim());
            comment.addProperty("description", text);
            comment.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            s.list("channel_comments").add(comment);
            JsonObject o = new JsonObject();
            o.addProperty("status", true);
            JsonArray data = new JsonArray();
            data.add(comment);
            o.add("data", data);
            return s.json(200, o);
        });
    }

    /** The signed-in user, null for a guest (no token); an unknown token answers 401. */
    static JsonObject viewer(StubServer s, StubServer.Request req) {
        String token = req.field("api_token");
        return token == null || token.isEmpty() ? null : s.user(req);
    }

    /** The channel's posts whose title or text holds search, newest first. */
    static List<JsonObject> posts(StubServer s, String channel, String search) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("channel_posts")) {
            JsonObject post = e.getAsJsonObject();
            if (post.get("channel_uuid").getAsString().equals(channel)
                    && (post.get("title").getAsString().contains(search) || post.get("description").getAsString().contains(search)))
                out.add(post);
        }
        out.sort(Comparator.comparing((JsonObject o) -> o.get("created_at").getAsString()).reversed());
        return out;
    }

    static JsonObject myVote(StubServer s, JsonObject post, JsonObject user) {
        for (JsonElement e : s.list("channel_votes")) {
            JsonObject v = e.getAsJsonObject();
            if (user != null && v.get("post_uuid").equals(post.get("uuid")) && v.get("user_uuid").equals(user.get("uuid"))) return v;
        }
        return null;
    }

    static JsonObject withVotes(StubServer s, JsonObject post, JsonObject user) {
        int likes = 0, dislikes = 0;
        for (JsonElement e : s.list("channel_votes")) {
            JsonObject v = e.getAsJsonObject();
            if (!v.get("post_uuid").equals(post.get("uuid"))) continue;
            if (v.get("vote").getAsInt() == 1) likes++;
            if (v.get("vote").getAsInt() == -1) dislikes++;
        }
        JsonObject o = post.deepCopy();
        JsonObject mine = myVote(s, post, user);
        o.addProperty("likes_count", likes);
        o.addProperty("disLikes_count", dislikes);
        o.addProperty("vote_status", mine == null ? 0 : mine.get("vote").getAsInt());
        return o;
    }
}
