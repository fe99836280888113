/*
 * Gson mapping for a single-product response: a top-level max_size next to a data object. That
 * data object holds config values, a parent entry, an information block, a list of entries and
 * meta data. Every field is marked @Expose, so all of them take part even when Gson is set to skip
 * unexposed fields. Keys missing from the JSON leave object and list fields null and int fields at
 * 0, except support_status. Obj_Product and Obj_Config are inner classes, so building one by hand
 * needs an enclosing Ser_Products_Single instance, while Obj_Information is static and can stand
 * alone.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;

public class Ser_Products_Single {

    /**
     * Sent alongside data rather than inside it; stays 0 when the response omits it.
     */
    @SerializedName("max_size")
    @Expose
    private int max_size;


    /**
     * Root of the payload; it is null when the key is absent, so callers should check it before
     * reaching config, information or list.
     */
    @SerializedName("data")
    @Expose
    private Obj_Product data;

    public int getMax_size() {
        return max_size;
    }

    public void setMax_size(int max_size) {
        this.max_size = max_size;
    }

    public Obj_Product getData() {
        return data;
    }

    public void setData(Obj_Product data) {
        this.data = data;
    }

    /**
     * Groups the product's parts; the getters return the parsed objects as they are, so any of
     * them can be null if its key was missing.
     */
    public class Obj_Product {
        @SerializedName("config")
        @Expose
        private Obj_Config config;

        @SerializedName("parent")
        @Expose
        private Obj_Data parent;

        @SerializedName("information")
        @Expose
        private Obj_Information information;

        /**
         * Same element type as parent; an absent key gives null rather than an empty list, so
         * loops over getList need a null check.
         */
        @SerializedName("list")
        @Expose
        private List<Obj_Data> list;

        @SerializedName("meta")
        @Expose
        private Obj_Meta meta;

        public Obj_Config getConfig() {
            return config;
        }

        public void setConfig(Obj_Config config) {
            this.config = config;
        }

        public Obj_Data getParent() {
            return parent;
        }

        public void setParent(Obj_Data parent) {
            this.parent = parent;
        }

        public Obj_Information getInformation() {
            return information;
        }

        public void setInformation(Obj_Information information) {
            this.information = information;
        }

        public List<Obj_Data> getList() {
            return list;
        }

        public void setList(List<Obj_Data> list) {
            this.list = list;
        }

        public Obj_Meta getMeta() {
            return meta;
        }

        public void setMeta(Obj_Meta meta) {
            this.meta = meta;
        }
    }

    /**
     * Core product details; its children block is again an inner class, so each one is tied to an
     * Obj_Information instance.
     */
    public static class Obj_Information {
        @SerializedName("uuid")
        @Expose
        private String uuid;

        @SerializedName("title")
        @Expose
        private String title;


        @SerializedName("description")
        @Expose
        private String description;


        @SerializedName("image")
        @Expose
        private String image;

        /**
         * Explicitly null, so a response without slider or tags leaves these lists null instead of
         * empty.
         */
        @SerializedName("slider")
        @Expose
        private List<Obj_Slider> slider = null;

        @SerializedName("tags")
        @Expose
        private List<Obj_Carets> tags = null;

        /**
         * Both prices are kept as strings exactly as sent, so any comparison or sum has to parse
         * them first, and a non-numeric value would only surface at that point rather than during
         * parsing.
         */
        @SerializedName("price")
        @Expose
        private String price;

        @SerializedName("ex_price")
        @Expose
        private String ex_price;

        @SerializedName("children")
        @Expose
        private Obj_Children children;


        /**
         * The int fields from here on default to 0 when their keys are absent, so 0 cannot tell a
         * missing value from a sent zero; support_status below is the one exception.
         */
        @SerializedName("bookmark")
        @Expose
        private int bookmark;

        @SerializedName("continuous")
        @Expose
        private int continuous;


        @SerializedName("remember_status")
        @Expose
        private int remember_status;

        @SerializedName("introduce_status")
        @Expose
        private int introduce_status;

        @SerializedName("introduce_count")
        @Expose
        private int introduce_count;

        /**
         * The key keeps its camelCase spelling, unlike the snake_case keys around it, so the JSON
         * must use userAccessCount exactly.
         */
        @SerializedName("userAccessCount")
        @Expose
        private int userAccessCount;

        /**
         * Defaults to 1 when the key is absent: Obj_Information is static, so Gson builds it
         * through its no-arg constructor and this initializer runs.
         */
        @SerializedName("support_status")
        @Expose
        private int support_status = 1;

        /**
         * The JSON key progress_percent is bound to a field named percent, so the accessors are
         * getPercent and setPercent, not names derived from the key.
         */
        @SerializedName("progress_percent")
        @Expose
        private int percent;


        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<Obj_Slider> getSlider() {
            return slider;
        }

        public void setSlider(List<Obj_Slider> slider) {
            this.slider = slider;
        }

        public List<Obj_Carets> getTags() {
            return tags;
        }

        public void setTags(List<Obj_Carets> tags) {
            this.tags = tags;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getEx_price() {
            return ex_price;
        }

        public Obj_Children getChildren() {
            return children;
        }

        public void setChildren(Obj_Children children) {
            this.children = children;
        }

        public int getBookmark() {
            return bookmark;
        }

        public void setBookmark(int bookmark) {
            this.bookmark = bookmark;
        }

        public int getIntroduce_status() {
            return introduce_status;
        }

        public void setIntroduce_status(int introduce_status) {
            this.introduce_status = introduce_status;
        }

        public int getUserAccessCount() {
            return userAccessCount;
        }

        public void setUserAccessCount(int userAccessCount) {
            this.userAccessCount = userAccessCount;
        }

        public int getContinuous() {
            return continuous;
        }

        public void setContinuous(int continuous) {
            this.continuous = continuous;
        }

        public int getRemember_status() {
            return remember_status;
        }

        public void setRemember_status(int remember_status) {
            this.remember_status = remember_status;
        }

        public int getIntroduce_count() {
            return introduce_count;
        }

        public void setIntroduce_count(int introduce_count) {
            this.introduce_count = introduce_count;
        }


        /**
         * Setter for ex_price, placed apart from its getter; it and getEx_price both work on the
         * same field mapped to the ex_price key.
         */
        public void setEx_price(String ex_price) {
            this.ex_price = ex_price;
        }

        public int getSupport_status() {
            return support_status;
        }

        public void setSupport_status(int support_status) {
            this.support_status = support_status;
        }

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }

        /**
         * Two counters for the product's children; an Obj_Children can only be created with an
         * enclosing Obj_Information.
         */
        public class Obj_Children {
            @SerializedName("unit_count")
            @Expose
            private int unit_count;


            @SerializedName("watch_count")
            @Expose
            private int watch_count;

            public int getUnit_count() {
                return unit_count;
            }

            public void setUnit_count(int unit_count) {
                this.unit_count = unit_count;
            }

            public int getWatch_count() {
                return watch_count;
            }

            public void setWatch_count(int watch_count) {
                this.watch_count = watch_count;
            }
        }
    }

    /**
     * Holds four int values named with an _able suffix; each is 0 if the response leaves it out,
     * the same as if the server had sent 0.
     */
    public class Obj_Config {
        @SerializedName("comment_able")
        @Expose
        private int comment_able;

        @SerializedName("quiz_able")
        @Expose
        private int quiz_able;


        @SerializedName("discuss_able")
        @Expose
        private int discuss_able;


        @SerializedName("bookmark_able")
        @Expose
        private int bookmark_able;

        public int getComment_able() {
            return comment_able;
        }

        public void setComment_able(int comment_able) {
            this.comment_able = comment_able;
        }

        public int getQuiz_able() {
            return quiz_able;
        }

        public void setQuiz_able(int quiz_able) {
            this.quiz_able = quiz_able;
        }

        public int getDiscuss_able() {
            return discuss_able;
        }

        public void setDiscuss_able(int discuss_able) {
            this.discuss_able = discuss_able;
        }

        public int getBookmark_able() {
            return bookmark_able;
        }

        public void setBookmark_able(int bookmark_able) {
            this.bookmark_able = bookmark_able;
        }
    }
}
