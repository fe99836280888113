/*
 * Shows support categories in a RecyclerView, one row per Obj_Category showing its title, and
 * opens Act_Support when a row is tapped. The list must be given through setData before the
 * adapter is attached, because getItemCount reads it directly. The owning fragment meets this by
 * attaching the adapter only in its Response. Each tap sends the row's category uuid together with
 * the product uuid given to the constructor.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.ViewUtils;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Act_Support;
import garvidor.companyapp.training.R;

public class Adapter_SupportCategory extends RecyclerView.Adapter<Adapter_SupportCategory.ItemViewHolder> {

    /**
     * The list is held by reference, so clear, and changes made through getData, alter the same
     * list the adapter shows.
     */
    private List<Obj_Category> listinfo;
    private LinearLayoutManager linearLayoutManager;
    private Context contInst;
    private List<Obj_Category> listChild;
    private String product_uuid;

    public Adapter_SupportCategory(Context contInst, String product_uuid) {
        this.contInst = contInst;
        this.product_uuid = product_uuid;
    }

    public void setData(List<Obj_Category> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public Adapter_SupportCategory.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.item_support_category, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        holder.tv_title.setText(listinfo.get(position).getTitle());

        // The listener is set again on every bind, so a recycled row opens the category it is
        // showing at that moment.
        holder.cvItem.setOnClickListener(view -> {
            Intent intent = new Intent(contInst, Act_Support.class);
            intent.putExtra("category_uuid", listinfo.get(position).getUuid());
            intent.putExtra("product_uuid", product_uuid);
            contInst.startActivity(intent);
        });

    }

    /**
     * Static form of the row click: it launches Act_Support for the item at position in the given
     * adapter. v is not read.
     */
    public static void dispatchItemClick(Adapter_SupportCategory adapter, int position, View v) {
        Intent intent = new Intent(adapter.contInst, Act_Support.class);
        intent.putExtra("category_uuid", adapter.listinfo.get(position).getUuid());
        intent.putExtra("product_uuid", adapter.product_uuid);
        adapter.contInst.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tv_title;

        @BindView(R.id.cvItem)
        public View cvItem;

        public ItemViewHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface  onClickListener{
        void onItemClick(String action, String value);
    }

    /**
     * This empties the shared list itself and does not notify the adapter, so the caller must
     * refresh the RecyclerView for the rows to go away.
     */
    public void clear() {
        listinfo.clear();
    }

    public List<Obj_Category> getData() {
        return listinfo;
    }


}
