/*
 * Base for the home card rows. Subclasses supply an item's image path, its title and what opening
 * it does. This class inflates the card layout, binds image and title, and wires the click. The
 * mode string is shared with ImageLoad: in "offline" mode images are drawable ids and clicks do
 * nothing.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.R;

/**
 * What the home rows share: an image and a title per item, and a click that opens the item,
 * except on "offline" placeholder rows.
 */
abstract class CardAdapter<T> extends RecyclerView.Adapter<CardAdapter.Holder> {
    final Context context;
    final String mode;
    /**
     * Replaced wholesale by setData; it must not be null when the list is bound or counted.
     */
    List<T> list = new ArrayList<>();

    CardAdapter(Context context, String mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * Keeps the caller's list itself and redraws every row.
     */
    public void setData(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    abstract String image(T item);

    abstract String title(T item);

    abstract void open(T item);

    /**
     * Layout that onCreateViewHolder inflates; a subclass may return another layout, as long as it
     * has tvTitle.
     */
    int layout() {
        return R.layout.item_home_card;
    }

    View.OnClickListener clickOf(int position) {
        return v -> openAt(position);
    }

    /**
     * Looks the item up only at click time, at the position the row was bound with.
     */
    void openAt(int position) {
        if (!"offline".equals(mode))
            open(list.get(position));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layout(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T item = list.get(position);
        // The image is skipped when the layout has no ivImage or the item has no path. tvTitle has
        // no such check, so it must exist in the layout.
        if (holder.ivImage != null && image(item) != null)
            ImageLoad.into(context, mode, image(item), holder.ivImage);
        holder.tvTitle.setText(title(item));
        holder.itemView.setOnClickListener(clickOf(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvTitle;

        Holder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
