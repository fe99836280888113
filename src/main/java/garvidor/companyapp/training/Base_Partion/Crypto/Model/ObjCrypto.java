/*
 * Gson model of one coin in the coin list. Every field is a String, filled from the JSON key in
 * its annotation, and null when the key is missing.
 */
package garvidor.companyapp.training.Base_Partion.Crypto.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A coin row: prices as plain numbers in text, the 24-hour change in percent (negative when down), icon an absolute URL.
 */
public class ObjCrypto {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("symbol")
    @Expose
    private String symbol;

    @SerializedName("price_dollar")
    @Expose
    private String priceDollar;

    @SerializedName("price_toman")
    @Expose
    private String priceToman;

    /**
     * This is text, so a value like "-2.5" must be parsed to a number before its sign or size can
     * be used.
     */
    @SerializedName("change_percent_24h")
    @Expose
    private String changePercent24h;

    @SerializedName("icon")
    @Expose
    private String icon;

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getPriceDollar() {
        return priceDollar;
    }

    public String getPriceToman() {
        return priceToman;
    }

    public String getChangePercent24h() {
        return changePercent24h;
    }

    public String getIcon() {
        return icon;
    }
}
