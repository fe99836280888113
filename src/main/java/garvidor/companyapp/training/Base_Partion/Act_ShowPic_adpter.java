/*
 * Builds a ViewPager whose anonymous PagerAdapter creates one ImageView per URL when the pager
 * asks for it and removes it when the pager drops that page; Glide loads each image and shows a
 * placeholder meanwhile.
 */
package garvidor.companyapp.training.Base_Partion;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

/**
 * Shows the images of extra "img_url" full screen, one a page, starting at "img_position". A path
 * without a scheme is a server path under the file URL.
 */
public class Act_ShowPic_adpter extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pic);
        // Precondition: the intent carries this list, as both the adapter and the start position
        // below read it.
        final ArrayList<String> urls = getIntent().getStringArrayListExtra("img_url");
        // Read once, before any page exists, and put in front of every relative path.
        final String fileUrl = new ClsSharedPreference(this).get_file_url();
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView itself, because instantiateItem returns
                // it.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(Act_ShowPic_adpter.this);
                String url = urls.get(position);
                // Example: "uploads/a.jpg" loads fileUrl + "uploads/a.jpg", while a path starting
                // with http, https included, is loaded as it is.
                Glide.with(Act_ShowPic_adpter.this).load(url.startsWith("http") ? url : fileUrl + url)
                        .placeholder(R.drawable.ic_placholder).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Clamps the start page to the last index: with 3 urls and img_position 7 the pager opens
        // page 2, and a missing extra opens page 0.
        viewPager.setCurrentItem(Math.min(getIntent().getIntExtra("img_position", 0), urls.size() - 1));
    }
}
