/*
 * Shows a list of Obj_Channel in a RecyclerView, keeping the list by reference; setData does not
 * notify, so the caller refreshes the view afterwards. A bound row shows the title and, only when
 * above zero, the count. A tap tells the optional listener, with status 1 and the row position,
 * then starts Act_ChannelSingle from the stored context.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Channel;
import garvidor.companyapp.training.R;

/**
 * Lists the channels with their new-post count; a row opens Act_ChannelSingle with the channel's
 * uuid and reports the click to the listener.
 */
public class Adapter_Channel extends RecyclerView.Adapter<Adapter_Channel.ViewHolder> {

    private Context contInst;
    private List<Obj_Channel> listinfo;
    private OnclickListener listener;

    public interface OnclickListener {
        void set_clicked(int status, int clickedPosition);
    }

    public Adapter_Channel(Context context) {
        this.contInst = context;
    }

    public void setData(List<Obj_Channel> listinfo) {
        // No copy is made, so changes to the caller's list appear at the next bind.
        this.listinfo = listinfo;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Before setData the list is null, which counts as zero rows.
        return listinfo == null ? 0 : listinfo.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        return new ViewHolder(LayoutInflater.from(contInst).inflate(R.layout.item_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Obj_Channel channel = listinfo.get(position);
        holder.tvTitle.setText(channel.getTitle());
        // Example: a count of 3 shows "3"; a count of 0 is set as "0" and then hidden by the next
        // line.
        holder.tvCount.setText(channel.getCount() + "");
        holder.tvCount.setVisibility(channel.getCount() > 0 ? View.VISIBLE : View.GONE);
        // position is captured when the row is bound, so the click reports that bind-time index.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.set_clicked(1, position);
            Intent intent = new Intent(contInst, Act_ChannelSingle.class);
            intent.putExtra("uuid", channel.getUuid());
            contInst.startActivity(intent);
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvCount)
        public TextView tvCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
