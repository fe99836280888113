package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A course or product row, also the parent of a product page.
 */
public class Obj_Data {

    @SerializedName("image_path")
    @Expose
    private String imagePath;

    @SerializedName("file")
    @Expose
    private Obj_File file;

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("title")
    @Expose
    private String title;

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Obj_File getFile() {
        return file;
    }

    /** The attached file; its size is the byte count as text. */
    public static class Obj_File {
        @SerializedName("size")
        @Expose
        private String size;

        public String getSize() {
            return size;
        }
    }

    // price and favourite mark of a course row of the training list
    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("bookmark")
    @Expose
    private int bookmark;

    public String getPrice() {
        return price;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }
}
