package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.ClickDispatcher;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.R;

/**
 * Free files as pages; a page opens the free files screen.
 */
public class AdapterPager_FreeFile extends PagerAdapter {
    private final Context context;
    private List<Obj_File_Free> list = new ArrayList<>();

    public AdapterPager_FreeFile(Context context) {
        this.context = context;
    }

    public void setData(List<Obj_File_Free> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    // page click, through ClickDispatcher kind 5
    public static void dispatchItemClick(AdapterPager_FreeFile adapter, int position, View view) {
        adapter.context.startActivity(new Intent(adapter.context, Act_FreeFileList.class).putExtra("product_uuid", adapter.list.get(position).getUuid()));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.item_home_card, container, false);
        ImageLoad.into(context, "", list.get(position).getImage(), (ImageView) page.findViewById(R.id.ivImage));
        ((TextView) page.findViewById(R.id.tvTitle)).setText(list.get(position).getTitle());
        page.setOnClickListener(new ClickDispatcher(this, position, 5));
        container.addView(page);
        return page;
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
