/*
 * Gson model of the start-up configuration. It holds a list of per-section sort entries, the
 * general settings at settings.general, and a fixed product id at
 * static_uuids.product_support.uuid. Each nested level is its own small class, so reaching the
 * support uuid takes three getter calls. Any of them returns null if its JSON object is missing.
 * The nested Obj_Settings and Obj_General are different types from the same-named classes in
 * Ser_First_Page.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The sort configs and general settings that Splash loads and ClsSharedPreference keeps.
 */
public class Ser_SortConfigs {

    /**
     * One entry per section type, in the order the server sends them; no sorting by the sort value
     * happens here.
     */
    @SerializedName("sort_config")
    @Expose
    private List<Obj_SortConfigs> sort_config;

    @SerializedName("settings")
    @Expose
    private Obj_Settings settings;

    /**
     * Only wraps product_support, so the class nesting matches the JSON shape.
     */
    @SerializedName("static_uuids")
    @Expose
    private Obj_Static_Uuids static_uuids;

    public List<Obj_SortConfigs> getSort_config() {
        return sort_config;
    }

    public Obj_Settings getSettings() {
        return settings;
    }

    public Obj_Static_Uuids getStatic_uuids() {
        return static_uuids;
    }

    public static class Obj_Settings {
        @SerializedName("general")
        @Expose
        private Obj_General general;

        public Obj_General getGeneral() {
            return general;
        }
    }

    /** version_android is the newest version code as text; a larger one than the app's forces an update. */
    public static class Obj_General {
        @SerializedName("signal_banner_link")
        @Expose
        private String signal_banner_link;

        /**
         * file_url and new_app_url are kept as plain strings with no checks.
         */
        @SerializedName("file_url")
        @Expose
        private String file_url;

        @SerializedName("raychat_link")
        @Expose
        private String raychat_link;

        @SerializedName("version_text_android")
        @Expose
        private String version_text_android;

        @SerializedName("new_app_url")
        @Expose
        private String new_app_url;

        /**
         * Stored as text, so parse it before comparing. For example, "42" against an app version
         * code of 41 is the larger value.
         */
        @SerializedName("version_android")
        @Expose
        private String version_android;

        public String getSignal_banner_link() {
            return signal_banner_link;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getRaychat_link() {
            return raychat_link;
        }

        public String getVersion_text_android() {
            return version_text_android;
        }

        public String getNew_app_url() {
            return new_app_url;
        }

        public String getVersion_android() {
            return version_android;
        }
    }

    public static class Obj_Static_Uuids {
        @SerializedName("product_support")
        @Expose
        private Obj_Product_Support product_support;

        public Obj_Product_Support getProduct_support() {
            return product_support;
        }
    }

    /** The product whose support categories the support tab shows. */
    public static class Obj_Product_Support {
        @SerializedName("uuid")
        @Expose
        private String uuid;

        public String getUuid() {
            return uuid;
        }
    }
}
