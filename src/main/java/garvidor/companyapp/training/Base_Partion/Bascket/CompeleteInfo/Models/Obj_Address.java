/*
 * Gson fills the five string fields from the JSON keys in their SerializedName marks, and a key
 * missing from the answer leaves its field null. checked has neither mark; it starts false and
 * changes only through setChecked.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A delivery address of the user. checked is the row's choice on the device.
 */
public class Obj_Address {

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("postal_code")
    @Expose
    private String postalCode;

    /**
     * City and province arrive as id strings, not as names.
     */
    @SerializedName("city_id")
    @Expose
    private String cityId;

    @SerializedName("province_id")
    @Expose
    private String provinceId;

    private boolean checked;

    public String getUuid() {
        return uuid;
    }

    public String getAddress() {
        return address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCityId() {
        return cityId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
