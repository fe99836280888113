package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * An item of a navigation drawer group; content is a side text such as a count.
 */
public class Obj_SubItem_NavigationDrawer {

    private String title;
    private int parent_position;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setParent_position(int parent_position) {
        this.parent_position = parent_position;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
