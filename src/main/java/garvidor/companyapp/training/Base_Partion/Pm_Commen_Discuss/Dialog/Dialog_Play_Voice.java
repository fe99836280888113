/*
 * Dialog-style activity that plays one voice link, read from ClsSharedPreference once in onCreate.
 * It drives PlayerService only by startService intents: ACTION_PLAY with "path" and ACTION_SEEK
 * with "percent". It learns the player's state from PlayerEvent posts on EventBus, which
 * onMessageEvent handles on the main thread to move the seek bar, time and play icon. The
 * subscriber is registered in onCreate before playback starts. onDestroy unregisters it and stops
 * the service.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.Base_Partion.Channel.Adapter.Adapter_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Model.PlayerEvent;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * A dialog that plays the voice whose link ClsSharedPreference.getLinkVoiceComment holds, through
 * PlayerService: play/pause, a seek bar and the time. Closing it stops the voice.
 */
public class Dialog_Play_Voice extends AppCompatActivity {

    private ImageView ivPlay;
    private SeekBar seekbar;
    private TextView tvTime;
    private String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_play_voice);
        ivPlay = findViewById(R.id.ivPlay);
        seekbar = findViewById(R.id.seekbar);
        tvTime = findViewById(R.id.tvTime);
        link = new ClsSharedPreference(this).getLinkVoiceComment();
        // Tapping resends ACTION_PLAY with the same path; the icon changes only when the service
        // posts a player_status_icon event.
        ivPlay.setOnClickListener(v -> play());
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress in onMessageEvent also triggers this listener, so the fromUser check
                // keeps each progress update from being sent back as a seek. Example: dragging to
                // 40 on the default 0 to 100 bar sends percent 40.
                if (fromUser)
                    startService(new Intent(Dialog_Play_Voice.this, PlayerService.class)
                            .setAction(PlayerService.ACTION_SEEK).putExtra("percent", progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Registering before play() means the first events of this playback already reach the
        // dialog.
        EventBus.getDefault().register(this);
        play();
    }

    private void play() {
        startService(new Intent(this, PlayerService.class).setAction(PlayerService.ACTION_PLAY).putExtra("path", link));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerEvent event) {
        // The totalTime > 0 check keeps the percentage from dividing by zero before the length is
        // known. Example: currentTime 30000 and totalTime 120000 give 30000 * 100 / 120000 = 25.
        if (event.getType().equals("player_info") && event.getTotalTime() > 0) {
            seekbar.setProgress((int) (event.getCurrentTime() * 100 / event.getTotalTime()));
            tvTime.setText(Adapter_Single_Channel.convertMillisecondsToTimeFormated(event.getCurrentTime()));
        } else if (event.getType().equals("player_status_icon")) {
            // Any icon value other than "icon_play" shows the pause image.
            ivPlay.setImageResource(event.getIcon().equals("icon_play") ? R.drawable.ic_play : R.drawable.ic_pause);
        } else if (event.getType().equals("player_stoped")) {
            // After a stop the bar resets to 0, but tvTime keeps the last shown time.
            ivPlay.setImageResource(R.drawable.ic_play);
            seekbar.setProgress(0);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Unregistering first stops events from reaching this activity's views during teardown.
        // Stopping the service ends playback when the dialog closes.
        stopService(new Intent(this, PlayerService.class));
        super.onDestroy();
    }
}
