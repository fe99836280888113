/*
 * Shows each Obj_Message in a RecyclerView row, passing its title, description and time to the
 * row's views unchanged; setData swaps the list without notifying, so the caller triggers the
 * refresh.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.content.Context;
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
 * Lists the comments of a channel post: the writer, the text and the time.
 */
public class Adapter_Comment_Channel extends RecyclerView.Adapter<Adapter_Comment_Channel.ViewHolder> {

    private Context contInst;
    private List<Obj_Message> listinfo;

    public Adapter_Comment_Channel(Context context) {
        this.contInst = context;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setData(List<Obj_Message> listinfo) {
        this.listinfo = listinfo;
    }

    @Override
    public int getItemCount() {
        // Precondition: setData has been called, because this reads the list directly.
        return listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(contInst).inflate(R.layout.item_comment_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getTitle fills tvTitle, getDescription fills tvContent and getTime fills tvTime, each
        // read again from the list by position.
        holder.tvTitle.setText(listinfo.get(position).getTitle());
        holder.tvContent.setText(listinfo.get(position).getDescription());
        holder.tvTime.setText(listinfo.get(position).getTime());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvContent)
        public TextView tvContent;
        @BindView(R.id.tvTime)
        public TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the BindView fields from the row view, and must run before onBindViewHolder
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
