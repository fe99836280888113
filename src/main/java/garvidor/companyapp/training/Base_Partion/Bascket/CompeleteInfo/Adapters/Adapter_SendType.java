/*
 * Lists the delivery ways with a title, a price and an info icon, and lets the user choose exactly
 * one with a radio button. Single choice uses the same scheme as the address list: each model's
 * checked flag, the lastChecked/lastCheckedPos pair, and selectedPosition, which return_address_id
 * reads. setData must supply the list before it is shown. The info icon opens a dialog with the
 * row's title and description.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Obj_DeliveryWay;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;

public class Adapter_SendType extends RecyclerView.Adapter<Adapter_SendType.ItemViewHolder> {
    private List<Obj_DeliveryWay> listinfo;
    private Context contInst;
    private int address_id;
    private RadioButton lastChecked;
    private int lastCheckedPos;
    private int row_index;
    /**
     * -1 means nothing chosen. It is set on bind for a checked row and in the check listener.
     */
    public int selectedPosition = -1;
    private Number_Formater_Aln number_aln;
    private Dialog_Custom Dialog_CustomeInst;

    public Adapter_SendType(Context context) {
        contInst = context;
        number_aln = new Number_Formater_Aln();
    }

    public void clear() {
        listinfo.clear();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_send_type, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        holder.tv_title.setText(listinfo.get(position).getTitle());
        // Exact string match: only "0" shows the fixed label. "0.0" would go to the formatted
        // branch and get the unit suffix.
        if (listinfo.get(position).getPrice().equals("0")) {
            holder.tv_price.setText("رایگان");
        } else {
            holder.tv_price.setText(number_aln.GetMoneyFormat(listinfo.get(position).getPrice()) + " تومان");
        }
        // Tapping anywhere on the row selects it through the radio listener.
        holder.itemView.setOnClickListener(view -> selectRadioRow(holder, view));

        // Detaching the listener stops the restored state from firing the listener left by this
        // holder's previous row.
        holder.rb_check.setOnCheckedChangeListener(null);
        holder.rb_check.setChecked(listinfo.get(position).isChecked());
        holder.rb_check.setTag(new Integer(position));

        // The checked row re-registers as the checked button on bind.
        if (listinfo.get(position).isChecked()) {
            lastChecked = holder.rb_check;
            lastCheckedPos = position;
            selectedPosition = position;
        }
        // Unchecking the previous button fires its own listener, which clears lastChecked. The
        // assignments that follow run afterwards, so this row ends up recorded as the chosen one.
        holder.rb_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int clickedPos = ((Integer) buttonView.getTag());

            address_id = listinfo.get(position).getId();
            if (buttonView.isChecked()) {
                if (lastChecked != null) {
                    lastChecked.setChecked(false);
                    listinfo.get(lastCheckedPos).setChecked(false);
                }
                lastChecked = (RadioButton) buttonView;
                lastCheckedPos = clickedPos;
            } else {
                lastChecked = null;
            }
            selectedPosition = position;
            listinfo.get(clickedPos).setChecked(buttonView.isChecked());
        });
        holder.iv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showdialogSingle(listinfo.get(position).getTitle(), listinfo.get(position).getDescription());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setData(List<Obj_DeliveryWay> data) {
        this.listinfo = data;
    }

    public List<Obj_DeliveryWay> getData() {
        return listinfo;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public CustomTextView tv_title;
        @BindView(R.id.tv_price)
        public CustomTextView tv_price;
        @BindView(R.id.rb_check)
        public RadioButton rb_check;
        @BindView(R.id.iv_info)
        public ImageView iv_info;

        public ItemViewHolder(View view) {
            super(view);
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void selectRadioRow(final ItemViewHolder holder, View view) {
        if (!holder.rb_check.isChecked()) {
            holder.rb_check.setChecked(true);
        }
    }

    /**
     * Returns -1 when nothing is chosen, otherwise the chosen row's id.
     */
    public int return_address_id() {
        if (selectedPosition == -1) {
            return -1;
        } else {
            return listinfo.get(selectedPosition).getId();
        }
    }

    /**
     * Builds a new dialog on each call. The dismiss listener reads the field when it is clicked,
     * so it closes the dialog created most recently. Because the dialog cannot be cancelled, only
     * its button closes it.
     */
    private void showdialogSingle(String title, String msg) {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        }, 2);

        Dialog_CustomeInst.setMessag(msg);
        Dialog_CustomeInst.setOkText("باشه");
        Dialog_CustomeInst.setTitle(title);
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();
    }
}
