/*
 * Shows the Obj_Message list handed to setData as item_support rows, with text, time and the
 * attached file's name. onCreateViewHolder inflates each row, and ButterKnife binds its views in
 * ViewHolder. onBindViewHolder fills the row for one position and resets the file view on every
 * bind. setData must run before the RecyclerView first asks for getItemCount, because listinfo
 * starts null.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.R;

/**
 * Lists the support messages of one product and category: the text, the time and the name of the
 * attached file, if any.
 */
public class Adapter_Support extends RecyclerView.Adapter<Adapter_Support.ViewHolder> {

    private Context contInst;
    private String product_uuid, category_uuid;
    private List<Obj_Message> listinfo;

    public Adapter_Support(Context context, String product_uuid, String category_uuid) {
        this.contInst = context;
        this.product_uuid = product_uuid;
        this.category_uuid = category_uuid;
    }

    /**
     * Stores the caller's list reference and does not notify; after replacing the data the caller
     * must notify the adapter itself.
     */
    public void setData(List<Obj_Message> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        // Reads listinfo directly, so the list must be set before the adapter is attached.
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(contInst).inflate(R.layout.item_support, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Obj_Message message = listinfo.get(position);
        holder.tvContent.setText(message.getDescription());
        holder.tvTime.setText(message.getTime());
        // Covers both a missing file object and a file with a null path. Example: a path ending in
        // "/files/report.pdf" shows "report.pdf".
        String path = message.getFile() == null ? null : message.getFile().getPath();
        // Visibility and text are set on every bind because rows are recycled; otherwise a
        // text-only message could keep the previous message's file name.
        holder.tvFile.setVisibility(path == null ? View.GONE : View.VISIBLE);
        holder.tvFile.setText(path == null ? "" : Uri.parse(path).getLastPathSegment());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvContent)
        public TextView tvContent;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvFile)
        public TextView tvFile;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
