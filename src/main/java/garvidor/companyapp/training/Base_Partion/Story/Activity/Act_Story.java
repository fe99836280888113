/*
 * Builds its only view in code, an ImageView set as the content view. show loads the image at pos
 * from the stored file URL plus the story's image path. It then opens the database just for the
 * watched update, closes it again and sets the story-watch preference flag.
 */
package garvidor.companyapp.training.Base_Partion.Story.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/**
 * Shows the stories from pos on, one per tap, and marks each one shown as watched in the story
 * table; the home page reloads its not-watched list when it comes back.
 */
public class Act_Story extends BaseActivity {
    private List<Obj_Story> stories;
    private int pos;
    private ImageView ivStory;
    private ClsSharedPreference sharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreference = new ClsSharedPreference(this);
        stories = getIntent().getParcelableArrayListExtra("stories");
        pos = getIntent().getIntExtra("pos", 0);
        ivStory = new ImageView(this);
        // The "story" transition name lets a shared-element transition from the opening screen
        // land on this view.
        ivStory.setTransitionName("story");
        setContentView(ivStory);
        ivStory.setOnClickListener(v -> {
            // The increment comes first: with three stories and pos 2, a tap makes pos 3, which is
            // not below 3, so the screen finishes instead of reading past the end.
            if (++pos < stories.size())
                show();
            else
                finish();
        });
        show();
    }

    private void show() {
        Obj_Story story = stories.get(pos);
        Glide.with(this).load(sharedPreference.get_file_url() + story.getImgPath()).placeholder(R.drawable.ic_placholder_large).into(ivStory);
        DbAdapter dbAdapter = new DbAdapter(this);
        dbAdapter.open();
        dbAdapter.UPDATE_Story_Watch(story.getUuid());
        dbAdapter.close();
        sharedPreference.set_Story_watch(true);
    }
}
