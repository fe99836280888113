/*
 * RecyclerView adapter for the drawer. Each row shows a group's icon and title, plus a container
 * that is refilled with one TextView per sub item on every bind. The expanded state is stored on
 * the group model, so a toggle flips the flag and rebinds that row. Taps are reported as titles
 * through OnclickListener, which must be set before the first tap.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
import garvidor.companyapp.training.R;

/**
 * The drawer: each group with its icon and title, and its items below it while expanded. An item
 * reports its title; a group without items (sign out) reports its own title, any other group
 * expands or collapses.
 */
public class Adapter_Navigation_Drawer extends RecyclerView.Adapter<Adapter_Navigation_Drawer.Holder> {
    private final Context context;
    private List<Obj_Navigation_Drawer_Item> list = new ArrayList<>();
    private OnclickListener listener;

    public interface OnclickListener {
        void OnclickListener(String title);
    }

    public Adapter_Navigation_Drawer(Context context) {
        this.context = context;
    }

    /**
     * Stores the list without notifying; call notifyDataSetChanged afterwards if the drawer is
     * already showing.
     */
    public void setData(List<Obj_Navigation_Drawer_Item> list) {
        this.list = list;
    }

    public List<Obj_Navigation_Drawer_Item> getData() {
        return list;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_navigation_drawer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Obj_Navigation_Drawer_Item item = list.get(position);
        holder.ivIcon.setImageResource(item.getIcone());
        holder.tvTitle.setText(item.getTitle());
        holder.tvTitle.setOnClickListener(v -> {
            // getSubItems must not be null, here or in the loop below. An empty list makes the
            // group a direct action.
            if (item.getSubItems().isEmpty()) {
                listener.OnclickListener(item.getTitle());
            } else {
                item.setExpand(!item.isExpand());
                // Uses the holder's current position rather than the bound one, so the right row
                // redraws even if earlier rows have moved.
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
        // Holders are reused, so the container must be cleared first; otherwise each bind would
        // append another copy of the sub items.
        holder.llSub.removeAllViews();
        // Sub views are built even for a collapsed group and are only hidden with GONE.
        holder.llSub.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);
        for (Obj_SubItem_NavigationDrawer sub : item.getSubItems()) {
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_navigation_sub, holder.llSub, false);
            // A sub item titled "Messages" with content "3" shows "Messages 3"; with null content
            // it shows only "Messages".
            tv.setText(sub.getContent() == null ? sub.getTitle() : sub.getTitle() + " " + sub.getContent());
            // Only the sub item's title is reported, without its content or its group.
            tv.setOnClickListener(v -> listener.OnclickListener(sub.getTitle()));
            holder.llSub.addView(tv);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvTitle;
        final LinearLayout llSub;

        Holder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            llSub = itemView.findViewById(R.id.llSub);
        }
    }
}
