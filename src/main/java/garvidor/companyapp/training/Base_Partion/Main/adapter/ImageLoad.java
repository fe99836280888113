package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Image of a home row: an "offline" placeholder row holds a drawable id, any other row a server
 * path under the stored file url.
 */
final class ImageLoad {
    static void into(Context context, String mode, String path, ImageView iv) {
        if ("offline".equals(mode))
            iv.setImageResource(Integer.parseInt(path));
        else
            Glide.with(context).load(new ClsSharedPreference(context).get_file_url() + path).placeholder(R.drawable.ic_placholder).into(iv);
    }
}
