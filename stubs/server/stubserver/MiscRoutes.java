// Stands in for the company server's FAQ, study-progress, course-list, favourite and payment calls.
// Payment is a billing stand-in: it answers unpaid (a payment code, or a wallet that does not cover
// the price) and never makes a purchase.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.Component.Global;

public class MiscRoutes {

    public static void register(StubServer s) {
        s.seed("misc");

        // the questions of a product (or shop product / category); file paths go out AES-encrypted
        s.route("POST", "/faq/list", req -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("faqs")) {
                JsonObject faq = e.getAsJsonObject();
                if (matches(faq, "product_uuid", req.field("product_uuid"))
                        && matches(faq, "shop_product_uuid", req.field("shop_product_uuid"))
                        && matches(faq, "category_uuid", req.field("category_uuid"))) {
                    JsonObject f = faq.deepCopy();
                    JsonObject file = f.getAsJsonObject("file");
                    if (!file.get("path").isJsonNull()) file.addProperty("path", encrypt(file.get("path").getAsString()));
                    found.add(f);
                }
            }
            return s.json(200, s.page(found, s.paging(req)));
        });

        // [{"file_uuid", "percent", "counter"}] of the signed-in user, one row per file
        s.route("POST", "/file/percent", req -> {
            JsonObject user = s.user(req);
            for (JsonElement e : JsonParser.parseString(req.field("data")).getAsJsonArray()) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.add("user_uuid", user.get("uuid"));
                JsonArray views = s.list("view_files");
                for (int i = views.size() - 1; i >= 0; i--) {
                    JsonObject v = views.get(i).getAsJsonObject();
                    if (v.get("user_uuid").equals(row.get("user_uuid")) && v.get("file_uuid").equals(row.get("file_uuid"))) views.remove(i);
                }
                views.add(row);
            }
            return s.json(200, status(true, "ثبت شد"));
        });

        // courses, each with the user's favourite mark (uid: the session token; empty for a guest)
        s.route("POST", "/course/list", req -> {
            String token = req.field("uid");
            JsonObject user = token == null || token.isEmpty() ? null : s.user(req, "uid");
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("courses")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("bookmark", user != null && favorite(s, user, c.get("uuid").getAsString()) != null ? 1 : 0);
                all.add(c);
            }
            StubServer.Paging p = s.paging(req);
            JsonObject data = new JsonObject();
            data.add("list", p.slice(all));
            data.add("meta", p.meta(all.size()));
            JsonObject o = new JsonObject();
            o.add("data", data);
            return s.json(200, o);
        });

        // state 1 marks the course (filter_data) as a favourite of the user, 0 unmarks it
        s.route("POST", "/course/favorite", req -> {
            JsonObject user = s.user(req);
            String course = req.field("filter_data");
            if (s.find("courses", "uuid", course) == null) return s.error(404, "no course " + course);
            JsonObject fav = favorite(s, user, course);
            if (fav != null) s.list("favorites").remove(fav);
            if (req.intField("state", 0) == 1) {
                fav = new JsonObject();
                fav.add("user_uuid", user.get("uuid"));
                fav.addProperty("course_uuid", course);
                s.list("favorites").add(fav);
            }
            return s.json(200, status(true, "ثبت شد"));
        });

        // the course's price less the code's percent; an unknown code is refused
        s.route("POST", "/payment/discount", req -> {
            s.user(req);
            JsonObject code = s.find("discount_codes", "code", String.valueOf(req.field("coupon_code")).trim());
            JsonObject course = s.find("courses", "uuid", req.field("course_id"));
            if (code == null || course == null) return s.error(404, "کد تخفیف معتبر نیست");
            JsonObject o = status(true, "کد تخفیف اعمال شد");
            o.addProperty("price", String.valueOf(price(s, course, code.get("code").getAsString())));
            return s.json(200, o);
        });

        StubServer.Handler online = req -> {
            JsonObject user = payer(s, req);
            JsonObject payment = new JsonObject();
            payment.addProperty("code", String.valueOf(100000 + s.list("payments").size() + 1));
            payment.add("user_uuid", user.get("uuid"));
            payment.addProperty("course_id", req.field("course_id"));
            payment.addProperty("status", "unpaid");
            s.list("payments").add(payment);
            JsonObject o = status(false, "پرداخت انجام نشده است. کد پرداخت: " + payment.get("code").getAsString());
            o.add("code", payment.get("code"));
            return s.json(201, o);
        };
        s.route("POST", "/payment/online", online);
        s.route("POST", "/payment/webinar", online);

        StubServer.Handler wallet = req -> {
            JsonObject user = payer(s, req);
            JsonObject o = status(false, "موجودی کیف پول کافی نیست");
            o.addProperty("wallet", user.has("wallet") ? user.get("wallet").getAsString() : "0");
            return s.json(200, o);
        };
        s.route("POST", "/payment/wallet", wallet);
        s.route("POST", "/payment/wallet_webinar", wallet);
    }

    private static boolean matches(JsonObject row, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || (row.has(field) && row.get(field).getAsString().equals(wanted));
    }

    private static JsonObject status(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject favorite(StubServer s, JsonObject user, String course) {
        for (JsonElement e : s.list("favorites")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("user_uuid").equals(user.get("uuid")) && f.get("course_uuid").getAsString().equals(course)) return f;
        }
        return null;
    }

    private static long price(StubServer s, JsonObject course, String code) {
        long price = Long.parseLong(course.get("price").getAsString());
        JsonObject discount = s.find("discount_codes", "code", code);
        return discount == null ? price : price * (100 - discount.get("percent").getAsInt()) / 100;
    }

    /** The payments name the user by uuid (user_id); an unknown one answers 401. */
    private static JsonObject payer(StubServer s, StubServer.Request req) {
        JsonObject user = s.find("users", "uuid", String.valueOf(req.field("user_id")));
        if (user == null) throw new StubServer.Halt(s.error(401, "Unauthenticated."));
        return user;
    }

    /** AES/CBC/PKCS5 with the app's key and a zero IV, Base64: what Adapter_FAQ.decrypte_link opens. */
    public static String encrypt(String path) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Global.getkt(0).getBytes(), "AES"),
                    new IvParameterSpec("0000000000000000".getBytes()));
            return Base64.getEncoder().encodeToString(cipher.doFinal(path.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
