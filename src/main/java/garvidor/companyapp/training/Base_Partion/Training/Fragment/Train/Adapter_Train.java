/*
 * Binds a shared list of Obj_Data to item_train rows. The list is taken by reference, so its owner
 * changes it and then calls notifyDataSetChanged. Star and price taps reach the OnclickListener as
 * row positions, and the listener decides what happens.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.ViewUtils;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

/**
 * Course rows of the training list: title, price ("free" for 0) and a favourite star.
 */
public class Adapter_Train extends RecyclerView.Adapter<Adapter_Train.ItemViewHolder> {
    /**
     * Null until setData runs, yet getItemCount and onBindViewHolder read it, so setData has to
     * come before the adapter is attached.
     */
    private List<Obj_Data> listinfo;
    private Context contInst;
    private OnclickListener listener;
    private Number_Formater_Aln number_aln = new Number_Formater_Aln();

    public interface OnclickListener {
        void onFavorite(int position);

        void onBuy(int position);
    }

    public Adapter_Train(Context context, OnclickListener listener) {
        contInst = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself, not a copy; Frg_Training passes its own listinfo and appends
     * to it later.
     */
    public void setData(List<Obj_Data> data) {
        this.listinfo = data;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ViewUtils.inflateLayout(parent, R.layout.item_train, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Obj_Data item = listinfo.get(position);
        holder.tv_title.setText(item.getTitle());
        // The price is a string, so only the exact text "0" gets the fixed free label; "0.0" or
        // "00" would be formatted as an amount.
        if (item.getPrice().equals("0")) {
            holder.tv_price.setText("رایگان");
        } else {
            holder.tv_price.setText(number_aln.GetMoneyFormat(item.getPrice()) + " تومان");
        }
        // A bookmark of 1 shows the filled star; any other value shows the empty one.
        ViewUtils.setImageFromRes(contInst, item.getBookmark() == 1 ? R.drawable.ic_fav_on : R.drawable.ic_fav_off, holder.iv_fav);
        // Listeners are set again on every bind with that bind's position, so a recycled row
        // reports the item it was last bound to.
        holder.iv_fav.setOnClickListener(view -> listener.onFavorite(position));
        holder.tv_price.setOnClickListener(view -> listener.onBuy(position));
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_price)
        public TextView tv_price;
        @BindView(R.id.iv_fav)
        public ImageView iv_fav;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
