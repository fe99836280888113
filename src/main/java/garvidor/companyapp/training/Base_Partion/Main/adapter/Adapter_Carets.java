/*
 * Card adapter for hashtags with its own item_caret layout, no image, and a title prefixed with
 * "#". A click opens Act_Search with the bare tag. matchWidth lets a caller stretch each tag
 * across the list.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.R;

/**
 * Hashtags (home and channel posts); a tag opens the search screen with the tag.
 */
public class Adapter_Carets extends CardAdapter<Obj_Carets> {
    private boolean matchWidth;

    public Adapter_Carets(Context context, String mode) {
        super(context, mode);
    }

    /**
     * Affects only holders created afterwards, so set it before the list is attached.
     */
    public void setMatchWidth(boolean matchWidth) {
        this.matchWidth = matchWidth;
    }

    @Override
    int layout() {
        return R.layout.item_caret;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holder holder = super.onCreateViewHolder(parent, viewType);
        // Changes the width on the params object right after the base class builds the holder, so
        // the new width applies when the view is first laid out.
        if (matchWidth)
            holder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        return holder;
    }

    @Override
    String image(Obj_Carets item) {
        return null;
    }

    @Override
    String title(Obj_Carets item) {
        // For display only: a tag titled "java" shows as "#java", while open still sends "java" as
        // the "tag" extra.
        return "#" + item.getTitle();
    }

    @Override
    void open(Obj_Carets item) {
        context.startActivity(new Intent(context, Act_Search.class).putExtra("tag", item.getTitle()));
    }
}
