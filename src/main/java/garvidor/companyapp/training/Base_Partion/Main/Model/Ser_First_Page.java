/*
 * Gson model of the home page response. The counters and the wallet value sit at the top level,
 * and the general settings sit two levels down as settings.general. Reach them through
 * getSettings().getGeneral(); each step is null if the JSON leaves that object out. Obj_Settings
 * and Obj_General here are different types from the same-named classes in Ser_SortConfigs, so
 * imports must name the outer class.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The home page data: general settings and the user's counters.
 */
public class Ser_First_Page {

    @SerializedName("settings")
    @Expose
    private Obj_Settings settings;

    @SerializedName("channel_count")
    @Expose
    private int channel_count;

    /**
     * Stored as a long, so values past the int range, such as millisecond timestamps, parse
     * without overflow.
     */
    @SerializedName("current_time")
    @Expose
    private long current_time;

    /**
     * Kept as the text the server sends; parse it before doing any arithmetic.
     */
    @SerializedName("wallet")
    @Expose
    private String wallet;

    @SerializedName("message_count")
    @Expose
    private int message_count;

    @SerializedName("forum_count")
    @Expose
    private int forum_count;

    public Obj_Settings getSettings() {
        return settings;
    }

    public int getChannel_count() {
        return channel_count;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public String getWallet() {
        return wallet;
    }

    public int getMessage_count() {
        return message_count;
    }

    public int getForum_count() {
        return forum_count;
    }

    /**
     * The only wrapper level between the response and the general settings.
     */
    public static class Obj_Settings {
        @SerializedName("general")
        @Expose
        private Obj_General general;

        public Obj_General getGeneral() {
            return general;
        }
    }

    /** optional_version_android is a version code as text; status_dont_show_buy_bag is 1 to hide the basket. */
    public static class Obj_General {
        @SerializedName("update_msg")
        @Expose
        private String update_msg;

        /**
         * A plain int status; this class gives its values no meaning.
         */
        @SerializedName("update_status_android")
        @Expose
        private int update_status_android;

        @SerializedName("optional_version_android")
        @Expose
        private String optional_version_android;

        @SerializedName("wallet_charge_minimum")
        @Expose
        private String walletChargeMinimum;

        @SerializedName("wallet_charge_maximum")
        @Expose
        private String walletChargeMaximum;

        /**
         * The three watermark values arrive as strings; any numeric size or colour must be parsed
         * by the code that reads it.
         */
        @SerializedName("watermark_color")
        @Expose
        private String watermark_color;

        @SerializedName("watermark_size")
        @Expose
        private String watermark_size;

        @SerializedName("watermark_position")
        @Expose
        private String watermark_position;

        @SerializedName("config_sd_storage")
        @Expose
        private String config_sd_storage;

        @SerializedName("show_theme_config")
        @Expose
        private String show_theme_config;

        @SerializedName("status_dont_show_buy_bag")
        @Expose
        private int status_dont_show_buy_bag;

        public String getUpdate_msg() {
            return update_msg;
        }

        public int getUpdate_status_android() {
            return update_status_android;
        }

        public String getOptional_version_android() {
            return optional_version_android;
        }

        public String getWalletChargeMinimum() {
            return walletChargeMinimum;
        }

        public String getWalletChargeMaximum() {
            return walletChargeMaximum;
        }

        public String getWatermark_color() {
            return watermark_color;
        }

        public String getWatermark_size() {
            return watermark_size;
        }

        public String getWatermark_position() {
            return watermark_position;
        }

        public String getConfig_sd_storage() {
            return config_sd_storage;
        }

        public String getShow_theme_config() {
            return show_theme_config;
        }

        /**
         * Returns the raw int, not a boolean, so callers compare it with a number.
         */
        public int isStatus_dont_show_buy_bag() {
            return status_dont_show_buy_bag;
        }
    }
}
