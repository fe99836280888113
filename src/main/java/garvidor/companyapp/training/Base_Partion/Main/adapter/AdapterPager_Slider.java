/*
 * ViewPager adapter that builds one ImageView page per slide and loads its cover through ImageLoad
 * with the adapter's mode. A click goes through ClickDispatcher and back to dispatchItemClick. The
 * page view is itself the key object, which is why isViewFromObject compares identity and
 * destroyItem can cast the key back to a View.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.ClickDispatcher;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Pages of slides (cover images); a click opens the slide's target, except on "offline"
 * placeholder pages.
 */
public class AdapterPager_Slider extends PagerAdapter {
    private final Context context;
    private final String mode;
    /**
     * Starts empty, so getCount is 0 until setData runs. setData keeps the caller's list without
     * copying it.
     */
    private List<Obj_Slider> list = new ArrayList<>();

    public AdapterPager_Slider(Context context, String mode) {
        this.context = context;
        this.mode = mode;
    }

    public void setData(List<Obj_Slider> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    // row click, through ClickDispatcher kind 6
    public static void dispatchItemClick(AdapterPager_Slider adapter, int position, View view) {
        // Checked before the list is touched, so an offline pager never reads a slide or launches
        // anything.
        if ("offline".equals(adapter.mode))
            return;
        Obj_Slider s = adapter.list.get(position);
        // getFile() must not be null, because both its type and its path are read.
        Global.IntentMain(adapter.context, s.getFile().getType(), s.getAction_type(), s.getTarget(), s.getAction_uuid(), s.getFile().getPath());
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The layout's root must be an ImageView for this cast. Inflating without attaching and
        // then calling addView keeps the parent's layout params.
        ImageView iv = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_home_image, container, false);
        ImageLoad.into(context, mode, list.get(position).getCover(), iv);
        iv.setOnClickListener(new ClickDispatcher(this, position, 6));
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
