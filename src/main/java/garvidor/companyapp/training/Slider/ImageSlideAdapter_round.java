package garvidor.companyapp.training.Slider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The home slider's pages: each cover with rounded corners, opening its slide's target.
 */
public class ImageSlideAdapter_round extends PagerAdapter {
    private final Context context;
    private final List<Obj_Slider> list;

    public ImageSlideAdapter_round(Context context, List<Obj_Slider> list, String mode) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Obj_Slider s = list.get(position);
        ImageView iv = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_home_image, container, false);
        Glide.with(context).load(new ClsSharedPreference(context).get_file_url() + s.getCover())
                .apply(new RequestOptions().transform(new RoundedCorners(20)))
                .placeholder(R.drawable.ic_placholder_large).into(iv);
        iv.setOnClickListener(v -> Global.IntentMain(context, s.getFile().getType(), s.getAction_type(), s.getTarget(), s.getAction_uuid(), s.getFile().getPath()));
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
