/*
 * Shows the saved addresses as a single-choice list where each row has a radio button, a check
 * icon, an edit icon and a delete icon. setData must run before the list is shown, because
 * getItemCount and each bind read the supplied list. The chosen row is tracked in three places
 * that the check listener keeps in step: each model's checked flag, the lastChecked/lastCheckedPos
 * pair, and selectedPosition, which return_address_uuid reads. Edit taps go through
 * ClickDispatcher kind 0 to onEditClicked, which opens the address form in edit mode with the
 * row's fields.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity.Act_add_new_address;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Models.Obj_Address;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Adapter_Address_List extends RecyclerView.Adapter<Adapter_Address_List.ItemViewHolder> {
    /**
     * The list passed to setData, kept as that same reference, so clear and delete empty or shrink
     * the caller's list too.
     */
    private List<Obj_Address> listinfo;
    private Context contInst;
    /**
     * -1 means nothing chosen. Bind sets it for a row whose model is checked, and the check
     * listener sets it to its row.
     */
    public int selectedPosition = -1;
    /**
     * The radio button now checked and its row, so checking another row can uncheck it and clear
     * its model flag.
     */
    private RadioButton lastChecked;
    private int lastCheckedPos;
    private String address_id;
    private Dialog_Custom Dialog_CustomeInst;

    public Adapter_Address_List(Context context) {
        contInst = context;
    }

    public void clear() {
        listinfo.clear();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_select_address, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, final int position) {
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time. Resetting the selection and
                // calling notifyDataSetChanged rebinds every row with fresh positions. A row whose
                // model is still checked registers itself again: for example, if row 2 of 3 is
                // checked and row 1 is deleted, it becomes row 1 and lastCheckedPos becomes 1.
                listinfo.remove(position);
                lastChecked = null;
                selectedPosition = -1;
                notifyDataSetChanged();
            }
        });
        // Hides the line on the last row only; a recycled holder shows it again on other rows.
        if (position == listinfo.size() - 1) {
            holder.hLine.setVisibility(View.GONE);
        } else {
            holder.hLine.setVisibility(View.VISIBLE);
        }
        holder.tv_title.setText(listinfo.get(position).getAddress());

        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioRowClick(holder, view);
            }
        });

        holder.iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkIconClick(holder, view);
            }
        });

        holder.iv_edit.setOnClickListener(new ClickDispatcher(this, position, 0));

        // Detaches the old listener first, so restoring the state from the model does not fire the
        // listener left from the row this holder showed before.
        holder.rb_check.setOnCheckedChangeListener(null);
        holder.rb_check.setChecked(listinfo.get(position).isChecked());
        holder.iv_check.setImageResource(listinfo.get(position).isChecked() ? R.drawable.ic_fill_selected : R.drawable.ic_empty_selected);
        ViewUtils.setTextColorRes(contInst, listinfo.get(position).isChecked() ? R.color.red_fd5759 : R.color.text_primary, holder.tv_title);
        // The button carries its row index so the listener can find the model to update.
        holder.rb_check.setTag(new Integer(position));

        // The checked row re-registers as the checked button on bind.
        if (listinfo.get(position).isChecked()) {
            lastChecked = holder.rb_check;
            lastCheckedPos = position;
            selectedPosition = position;
        }
        holder.rb_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int clickedPos = ((Integer) buttonView.getTag());

            address_id = listinfo.get(position).getUuid();
            if (buttonView.isChecked()) {
                holder.iv_check.setImageResource(R.drawable.ic_fill_selected);
                ViewUtils.setTextColorRes(contInst, R.color.red_fd5759, holder.tv_title);

                if (lastChecked != null) {
                    lastChecked.setChecked(false);
                    // Clears the previous model's flag directly, so a later bind of that row shows
                    // it unchecked.
                    listinfo.get(lastCheckedPos).setChecked(false);
                }
                lastChecked = (RadioButton) buttonView;
                lastCheckedPos = clickedPos;
            } else {
                holder.iv_check.setImageResource(R.drawable.ic_empty_selected);
                ViewUtils.setTextColorRes(contInst, R.color.text_primary, holder.tv_title);

                lastChecked = null;
            }
            selectedPosition = position;
            // Stores the new state in the model so later binds restore it.
            listinfo.get(clickedPos).setChecked(buttonView.isChecked());
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public void setData(List<Obj_Address> data) {
        this.listinfo = data;
    }

    public List<Obj_Address> getData() {
        return listinfo;
    }

    /**
     * Makes the item square with a side one ninth of Global.getSizeScreen, for example 1080 gives
     * 120.
     */
    public void setsize(ItemViewHolder holder) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = Global.getSizeScreen(contInst) / 9;
        params.height = Global.getSizeScreen(contInst) / 9;
        holder.itemView.setLayoutParams(params);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        public ImageView iv_check;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.rb_check)
        public RadioButton rb_check;
        @BindView(R.id.iv_edit)
        public ImageView iv_edit;
        @BindView(R.id.progress_delete)
        public AVLoadingIndicatorView progress_delete;
        @BindView(R.id.horizentalLine)
        public TextView hLine;
        @BindView(R.id.iv_delete)
        public ImageView iv_delete;

        public ItemViewHolder(View view) {
            super(view);
            // If binding fails, the error is printed and the view fields stay null.
            try {
                ButterKnife.bind(this, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only ever checks, so tapping the title of the row that is already chosen keeps it chosen.
     * The change then goes through the radio listener.
     */
    private static void radioRowClick(final ItemViewHolder holder, View view) {
        if (!holder.rb_check.isChecked()) {
            holder.rb_check.setChecked(true);
        }
    }

    private static void checkIconClick(final ItemViewHolder holder, View view) {
        if (!holder.rb_check.isChecked()) {
            holder.rb_check.setChecked(true);
        }
    }

    /**
     * Returns an empty string when no row is chosen.
     */
    public String return_address_uuid() {
        if (selectedPosition == -1) {
            return "";
        } else {
            return listinfo.get(selectedPosition).getUuid();
        }
    }

    public static void onEditClicked(Adapter_Address_List adapter, int position, View view) {
        adapter.startEditActivity(position, view);
    }

    /**
     * Opens the address form with "type" set to "edit" and the row's postal code, address, city,
     * province and uuid as extras.
     */
    private void startEditActivity(int position, View view) {
        Intent intent = new Intent(contInst, Act_add_new_address.class);
        intent.putExtra("type", "edit");
        intent.putExtra("postal_code", listinfo.get(position).getPostalCode());
        intent.putExtra("address", listinfo.get(position).getAddress());
        intent.putExtra("city_id", listinfo.get(position).getCityId());
        intent.putExtra("provinceId", listinfo.get(position).getProvinceId());
        intent.putExtra("communication_uuid", listinfo.get(position).getUuid());
        contInst.startActivity(intent);
    }

}
