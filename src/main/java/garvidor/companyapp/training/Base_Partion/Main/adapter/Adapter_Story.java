/*
 * Binds story thumbnails into a strip. Each row loads its image through ImageLoad with the
 * adapter's type, and gets a ring background chosen by looking the story up in the not-watched
 * list. A click reports the type, the clicked position, the stored time, the full list and the
 * row's image view to the listener. The strip has no rows until setData supplies a list.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.R;

/**
 * The stories strip: a ring marks a story not yet watched; a click hands the whole list and the
 * position to the listener.
 */
public class Adapter_Story extends RecyclerView.Adapter<Adapter_Story.Holder> {
    private final Context context;
    private final String type;
    private final OnStoryClickListener listener;
    /**
     * Stories shown; getItemCount and binding read it directly, so a null list here makes them
     * throw.
     */
    private List<Obj_Story> list = new ArrayList<>();
    /**
     * Stories not yet watched, matched by uuid; setNew_notwatch keeps it non-null.
     */
    private List<Obj_Story> notWatched = new ArrayList<>();
    /**
     * Handed on unchanged with every click; the adapter itself never reads it.
     */
    private long currentTime;

    public interface OnStoryClickListener {
        void onStoryClick(String type, int pos, long currentTime, List<Obj_Story> list, ImageView iv_banner);
    }

    public Adapter_Story(Context context, String type, OnStoryClickListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    /**
     * Keeps the given lists by reference rather than copying them.
     */
    public void setData(List<Obj_Story> list, List<Obj_Story> notWatched, long currentTime) {
        this.list = list;
        setNew_notwatch(notWatched);
        this.currentTime = currentTime;
    }

    public void setNew_notwatch(List<Obj_Story> notWatched) {
        // A null list becomes an empty one, so isNew can loop without a check and every story then
        // shows as seen.
        this.notWatched = notWatched == null ? new ArrayList<>() : notWatched;
    }

    private boolean isNew(Obj_Story story) {
        // Linear scan by uuid: with notWatched [A, B], story B gets the new ring and story C the
        // seen ring. A story whose uuid is null never matches.
        for (Obj_Story s : notWatched)
            if (s.getUuid() != null && s.getUuid().equals(story.getUuid()))
                return true;
        return false;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_story, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Obj_Story story = list.get(position);
        ImageLoad.into(context, type, story.getImgPath(), holder.ivImage);
        holder.ivImage.setBackgroundResource(isNew(story) ? R.drawable.bg_story_new : R.drawable.bg_story_seen);
        // The position is read when the click happens rather than when the row was bound, and the
        // whole list goes with it, not only the clicked story.
        holder.itemView.setOnClickListener(v -> listener.onStoryClick(type, holder.getAdapterPosition(), currentTime, list, holder.ivImage));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivImage;

        Holder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
        }
    }
}
