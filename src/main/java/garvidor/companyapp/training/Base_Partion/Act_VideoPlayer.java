package garvidor.companyapp.training.Base_Partion;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Plays a video: extra "file_name" is a URL when "type" is "online", else the name of a
 * downloaded file that Global.getProviderFindFile finds.
 */
public class Act_VideoPlayer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        String fileName = getIntent().getStringExtra("file_name");
        if ("online".equals(getIntent().getStringExtra("type")))
            videoView.setVideoURI(Uri.parse(fileName));
        else
            videoView.setVideoPath(Global.getProviderFindFile(this).getFileByType(fileName, -1).getAbsolutePath());
        videoView.start();
    }
}
