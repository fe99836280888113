/*
 * Gson model of the coin-list answer: the coins object holds the page's rows and its paging meta.
 */
package garvidor.companyapp.training.Base_Partion.Crypto.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import garvidor.companyapp.training.BaseModel.Obj_Meta;
import java.util.List;

/**
 * A page of the coin list.
 */
public class SerCrypto {

    @SerializedName("coins")
    @Expose
    private Obj_Coins coins;

    public Obj_Coins getCoins() {
        return coins;
    }

    /**
     * The nested coins object; list or meta is null when its key is absent from the answer.
     */
    public static class Obj_Coins {
        @SerializedName("list")
        @Expose
        private List<ObjCrypto> list;

        @SerializedName("meta")
        @Expose
        private Obj_Meta meta;

        public List<ObjCrypto> getList() {
            return list;
        }

        public Obj_Meta getMeta() {
            return meta;
        }
    }
}
