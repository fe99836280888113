/*
 * Covers the media posts of ch-1: downloading a voice post through Dialog_Downloading and
 * DlResumService_Chat, the size check that marks a file as downloaded, playback and seeking
 * through PlayerService, the picture viewer and online video, and stopping, restarting and
 * cancelling a download. Robolectric does not start the activities and services the app asks for,
 * so each test takes the recorded intent from nextActivity or nextService and builds that
 * component itself. local() maps a server path to the file the app stores it as, and write()
 * creates such a file of a chosen length.
 */
package garvidor.companyapp.training.Base_Partion.Channel;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.Adapter_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Dialog.Dialog_Downloading;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.DlResumService_Chat;
import garvidor.companyapp.training.Service.PlayerService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChannelMediaTest extends ChannelTestBase {

    /**
     * Uses Global.namefileEncrtput and getFileByType with -1, the same way the app finds the file,
     * so a file written here is the one the app checks.
     */
    private File local(String path) {
        return Global.getProviderFindFile(context).getFileByType(Global.namefileEncrtput(path), -1);
    }

    /**
     * Creates the parent folders, then overwrites any existing content, so a second call sets a
     * new length.
     */
    private void write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    @Test
    public void aVoicePostDownloadsWithProgressUntilItsPlayButtonShows() {
        openChannel();
        View voice = row(7);
        // Before the download the play button is hidden.
        assertEquals(View.GONE, voice.findViewById(R.id.ivPlay).getVisibility());
        voice.findViewById(R.id.llClickDownload).performClick();
        // The download click starts Dialog_Downloading with the server path in "link"; the dialog
        // then starts the download service.
        Intent dialogIntent = nextActivity();
        assertEquals("channel/podcast-1.mp3", dialogIntent.getStringExtra("link"));
        Dialog_Downloading dialog = Robolectric.buildActivity(Dialog_Downloading.class, dialogIntent).setup().get();
        Intent download = nextService();
        assertEquals(DlResumService_Chat.class.getName(), download.getComponent().getClassName());
        // startCommand(0, 1) runs the service's onStartCommand with start id 1.
        Robolectric.buildService(DlResumService_Chat.class, download).create().startCommand(0, 1);
        // The dialog closes itself once the download ends, after showing 100%; the stored file has
        // all 24000 bytes.
        waitFor(dialog::isFinishing);
        assertEquals("100%", dialog.tv_perncetage.getText().toString());
        assertEquals(24000, local("channel/podcast-1.mp3").length());

        // Pause and resume make the screen check its local files again, so row 7 rebinds with its
        // play button and voice bar.
        controller.pause().resume();
        waitFor(() -> row(7).findViewById(R.id.ivPlay).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(7).findViewById(R.id.llVoice).getVisibility());
    }

    @Test
    public void onlyAFileOfTheDeclaredSizeCountsAsDownloaded() throws IOException {
        // 29999 bytes is one short of the 30000 the post declares, so the row still offers a
        // download; at exactly 30000 it offers play.
        write(local("channel/lesson-1.mp4"), 29999);
        openChannel();
        assertEquals(View.VISIBLE, row(8).findViewById(R.id.iv_download).getVisibility());
        write(local("channel/lesson-1.mp4"), 30000);
        controller.pause().resume();
        waitFor(() -> row(8).findViewById(R.id.iv_play).getVisibility() == View.VISIBLE);
        // Playing a downloaded video hands Act_VideoPlayer the local file path rather than a URL.
        row(8).findViewById(R.id.iv_play).performClick();
        Intent play = nextActivity();
        VideoView video = Robolectric.buildActivity(Act_VideoPlayer.class, play).setup().get().findViewById(R.id.videoView);
        assertEquals(local("channel/lesson-1.mp4").getAbsolutePath(), shadowOf(video).getVideoPath());
    }

    @Test
    public void aDownloadedVoicePlaysSeeksAndIsDeleted() throws IOException {
        File file = local("channel/podcast-1.mp3");
        write(file, 24000);
        // Registers a 60000 ms length for the file so ShadowMediaPlayer can prepare it for
        // playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        openChannel();
        row(7).findViewById(R.id.ivPlay).performClick();
        ServiceController<PlayerService> player = Robolectric.buildService(PlayerService.class, nextService()).create().startCommand(0, 1);
        // isShowIconPause on the bound item turns true once the service reports playback.
        waitFor(() -> ((Adapter_Single_Channel) adapter()).getData().get(7).getFile().isShowIconPause());
        SeekBar seekbar = row(7).findViewById(R.id.seekbar);
        // A user-made progress change sends a seek to the service, delivered here as start id 2;
        // the seekbar then settles at 50.
        shadowOf(seekbar).getOnSeekBarChangeListener().onProgressChanged(seekbar, 50, true);
        player.withIntent(nextService()).startCommand(0, 2);
        waitFor(() -> ((SeekBar) row(7).findViewById(R.id.seekbar)).getProgress() == 50);

        // Delete asks for confirmation; its ok removes the file and the row falls back to the
        // download icon.
        row(7).findViewById(R.id.rlDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        assertFalse(file.exists());
        waitFor(() -> row(7).findViewById(R.id.ivDownload).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPictureOpensTheViewerAndAVideoStreamsOnline() {
        openChannel();
        row(9).findViewById(R.id.rlImg).performClick();
        ViewPager pager = Robolectric.buildActivity(Act_ShowPic_adpter.class, nextActivity()).setup().get().findViewById(R.id.viewPager);
        // The viewer receives exactly the one picture of this post.
        assertEquals(1, pager.getAdapter().getCount());
        row(8).findViewById(R.id.rl_play_online).performClick();
        VideoView video = Robolectric.buildActivity(Act_VideoPlayer.class, nextActivity()).setup().get().findViewById(R.id.videoView);
        // Online play streams the server URL of the file, and the video is started at once.
        assertEquals(server.fileUrl("channel/lesson-1.mp4"), shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void aFailedDownloadOffersRetryWhichStartsItAgain() {
        // The server has no such file, so the download fails and the retry button shows.
        Dialog_Downloading dialog = Robolectric.buildActivity(Dialog_Downloading.class, new Intent()
                .putExtra("link", "channel/missing.mp3").putExtra("name_file", "missing")).setup().get();
        Robolectric.buildService(DlResumService_Chat.class, nextService()).create().startCommand(0, 1);
        waitFor(() -> dialog.tvRetry.getVisibility() == View.VISIBLE);
        dialog.tvRetry.performClick();
        // Lets the looper run once so the service start made by retry is recorded.
        waitFor(() -> true);
        assertEquals("channel/missing.mp3", nextService().getStringExtra("link"));
    }

    @Test
    public void aDialogClosedOfflineNoLongerReceivesTheDownloadsBroadcasts() {
        ActivityController<Dialog_Downloading> controller = Robolectric.buildActivity(Dialog_Downloading.class, new Intent()
                .putExtra("link", "channel/podcast-1.mp3").putExtra("name_file", "podcast")).setup();
        // The network goes away before the dialog is destroyed; afterwards a synchronous
        // DESTROYE_DOWNLOAD broadcast must reach no receiver, so tvRetry stays GONE.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        controller.pause().stop().destroy();
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(new Intent(Dialog_Downloading.DESTROYE_DOWNLOAD));
        assertEquals(View.GONE, controller.get().tvRetry.getVisibility());
    }

    /**
     * Sets the running services that ActivityManager reports, with or without DlResumService_Chat;
     * the dialog's button reads this to decide between stopping and starting.
     */
    private void serviceRunning(boolean running) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(context, DlResumService_Chat.class);
        shadowOf(context.getSystemService(ActivityManager.class)).setServices(running ? Collections.singletonList(info) : Collections.emptyList());
        waitFor(() -> true); // ButterKnife takes the next click once the looper ran
    }

    @Test
    public void aRunningDownloadStopsAndStartsAgainAndItsCancelDeletesThePart() throws IOException {
        // The file named by name_file "part", given 100 bytes as a partly downloaded file.
        File part = new File(Global.getProviderFindFile(context).getLocalDirFiles(), "part");
        write(part, 100);
        CountDownLatch stopped = new CountDownLatch(1); // the server answers only once the download is stopped
        // The route blocks on the latch, so the first download is still waiting for data when
        // cancel is clicked.
        server.route("GET", "/files/channel/podcast-1.mp3", req -> {
            stopped.await();
            return server.bytes(200, "audio/mpeg", server.files.get("channel/podcast-1.mp3").data);
        });
        Dialog_Downloading dialog = Robolectric.buildActivity(Dialog_Downloading.class, new Intent()
                .putExtra("link", "channel/podcast-1.mp3").putExtra("name_file", "part")).setup().get();
        ServiceController<DlResumService_Chat> download = Robolectric.buildService(DlResumService_Chat.class, nextService()).create().startCommand(0, 1);
        serviceRunning(true);
        // With the service reported running, the button stops it.
        dialog.rl_btncancell.performClick();
        assertEquals(DlResumService_Chat.class.getName(), shadowOf((Application) context).getNextStoppedService().getComponent().getClassName());
        // The held answer arrives only after the service is destroyed; once settled, the button
        // shows its start label and takes clicks again.
        download.destroy();
        stopped.countDown();
        settle(500);
        assertEquals("شروع", dialog.tv_btnCancell.getText().toString());
        assertTrue(dialog.rl_btncancell.isClickable());

        // Reported as not running, the same button starts a new download, which completes the file
        // to 24000 bytes and closes the dialog.
        serviceRunning(false);
        dialog.rl_btncancell.performClick();
        Robolectric.buildService(DlResumService_Chat.class, nextService()).create().startCommand(0, 1);
        waitFor(dialog::isFinishing);
        assertEquals(24000, part.length());

        // With the service reported running, rl_btnminimize asks for confirmation and its ok
        // deletes the file.
        serviceRunning(true);
        dialog.rl_btnminimize.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        assertFalse(part.exists());
    }
}
