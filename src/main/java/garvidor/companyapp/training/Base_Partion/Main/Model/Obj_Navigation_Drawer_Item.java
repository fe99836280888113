/*
 * Plain holder for one drawer group that the drawer adapter reads and changes. The expand flag
 * lives here, so a group keeps its open state when its view is recycled.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import java.util.ArrayList;

/**
 * A group of the navigation drawer: title, icon resource, whether it is open, and its items.
 */
public class Obj_Navigation_Drawer_Item {

    private String title;
    /**
     * A drawable resource id, passed as is to setImageResource.
     */
    private int icone;
    private boolean expand;
    /**
     * An empty list makes the group a single action. The drawer adapter reads this without a null
     * check, so leave it empty rather than null.
     */
    private ArrayList<Obj_SubItem_NavigationDrawer> subItems;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcone() {
        return icone;
    }

    public void setIcone(int icone) {
        this.icone = icone;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public ArrayList<Obj_SubItem_NavigationDrawer> getSubItems() {
        return subItems;
    }

    public void setSubItems(ArrayList<Obj_SubItem_NavigationDrawer> subItems) {
        this.subItems = subItems;
    }
}
