/*
 * Shows a list of ObjCrypto coins in a RecyclerView, one item_crypto row per coin. Each row gets
 * the name, symbol, dollar and toman prices formatted by Number_Formater_Aln, an icon loaded with
 * Glide, and a green or red 24-hour change badge. The caller supplies the list through setData and
 * must refresh the RecyclerView itself, because setData does not notify.
 */
package garvidor.companyapp.training.Base_Partion.Crypto.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Crypto.Model.ObjCrypto;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_Crypto extends RecyclerView.Adapter<Adapter_Crypto.ViewHolder> {


    private Context contInst;
    private List<ObjCrypto> listinfo;
    private ClsSharedPreference sharedPreference;
    private Number_Formater_Aln number_formater_aln;
    public Adapter_Crypto(Context context) {
        this.contInst = context;
        sharedPreference = new ClsSharedPreference(contInst);
        number_formater_aln = new Number_Formater_Aln();
    }

    public List<ObjCrypto> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        // listinfo is null until setData runs, so the RecyclerView must not ask for the count
        // before the data is set.
        return listinfo.size();
    }

    /**
     * Stores the caller's list reference as is and sends no change notification. The caller has to
     * call notifyDataSetChanged or a similar method afterwards.
     */
    public void setData(List<ObjCrypto> listinfo) {
        this.listinfo = listinfo;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        holder.tv_title.setText("" +listinfo.get(position).getName());
        holder.tvSymbol.setText("" +listinfo.get(position).getSymbol());
        holder.tvPriceDollar.setText("$"+number_formater_aln.GetMoneyFormat(listinfo.get(position).getPriceDollar()));
        // Appends the toman currency word after the formatted amount, while the dollar price puts
        // its sign in front.
        holder.tvPriceToman.setText(number_formater_aln.GetMoneyFormat(listinfo.get(position).getPriceToman())+" تومان");
        holder.tvPercent24.setText("" +listinfo.get(position).getChangePercent24h());

        // A placeholder shows until the icon loads. The fade animation is turned off so recycled
        // rows do not flash, and DiskCacheStrategy.ALL caches both the original and the resized
        // image.
        Glide.with(contInst).load(listinfo.get(position).getIcon())
                    .placeholder(R.drawable.ic_placholder_large)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(holder.iv_image_background);


        // Rows are recycled, so every bind first resets the badge to green with the arrow rotated
        // 180 degrees. Without this, a row that was once negative would stay red.
        holder.llPercent24.setBackground(contInst.getResources().getDrawable(R.drawable.bg_green_27ae60));
        holder.ivArrow24.setRotation(180);
        try {
            // For example, "-2.5" turns the badge red with the arrow at 0 degrees, while "0" or
            // "3.1" stays green. A null or non-numeric value throws, is caught below, and leaves
            // the row green.
            if (Double.parseDouble(listinfo.get(position).getChangePercent24h()) <  0.0 ){
                holder.llPercent24.setBackground(contInst.getResources().getDrawable(R.drawable.bg_red_e85343));
                holder.ivArrow24.setRotation(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(contInst).inflate(R.layout.item_crypto, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_image_background)
        public ImageView iv_image_background;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tvSymbol)
        public TextView tvSymbol;
        @BindView(R.id.tvPriceDollar)
        public TextView tvPriceDollar;
        @BindView(R.id.tvPercent24)
        public TextView tvPercent24;
        @BindView(R.id.tvPriceToman)
        public TextView tvPriceToman;
        @BindView(R.id.llPercent24)
        public View llPercent24;
        @BindView(R.id.ivArrow24)
        public ImageView ivArrow24;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife finds Adapter_Crypto$ViewHolder_ViewBinding from this class's name and
            // fills the fields. The returned Unbinder is discarded, so the holder is never
            // unbound.
            ButterKnife.bind(this, itemView);


        }
    }


}
