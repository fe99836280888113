/*
 * Parses one product's JSON description into public string fields and keeps the raw JSON, which
 * toString prints after the "SkuDetails:" prefix.
 */
package util;

import CustomView.StringBuilderUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public String description;
    public String price;
    public String sku;
    public String title;
    public String type;
    public String json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        // The single-argument form passes "inapp" as the item type.
        this("inapp", jsonSkuDetails);
    }

    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        json = jsonSkuDetails;
        // Malformed JSON throws JSONException here; optString below returns an empty string for
        // any missing key, so each field ends up non-null after a successful parse.
        JSONObject o = new JSONObject(json);
        sku = o.optString("productId");
        type = o.optString("type");
        price = o.optString("price");
        title = o.optString("title");
        description = o.optString("description");
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String toString() {
        return StringBuilderUtil.startBuilder("SkuDetails:").append(json).toString();
    }
}
