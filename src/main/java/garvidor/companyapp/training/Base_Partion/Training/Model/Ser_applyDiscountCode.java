/*
 * Gson fills message and price from the JSON keys of those names; with no setters, both stay null
 * when a key is absent.
 */
package garvidor.companyapp.training.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a discount code.
 */
public class Ser_applyDiscountCode {
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("price")
    @Expose
    private String price;

    public String getMessage() {
        return message;
    }

    public String getPrice() {
        return price;
    }
}
