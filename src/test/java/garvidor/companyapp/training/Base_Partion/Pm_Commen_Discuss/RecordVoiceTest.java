/*
 * Exercises the voice recorder screen under Robolectric: recording to an MP3 file, playing it
 * back, recording again, returning its path and size to the support send screen, and letting go of
 * player and capture when closed. Recording is driven by the screen's own buttons and is detected
 * by the file growing on disk. Playback works because media info for the file is registered with
 * ShadowMediaPlayer before play is tapped. The send screen and the idle helper come from
 * SendSupportMessageTest.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import garvidor.companyapp.training.AppTest;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_Record_Voice_New;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Send.Act_SendSupportMessage;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

import static garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.SendSupportMessageTest.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test that records grants RECORD_AUDIO on the application first, before the record button is
 * pressed.
 */
public class RecordVoiceTest extends AppTest {

    private void record(Act_Record_Voice_New rec, File mp3) {
        // Starts capture and waits until the pause button shows and the file has passed 4000
        // bytes, so audio is really on disk; pausing then stops the take, and idle lets the screen
        // settle.
        rec.findViewById(R.id.rl_record).performClick();
        waitFor(() -> rec.findViewById(R.id.rl_pause).getVisibility() == View.VISIBLE && mp3.length() > 4000);
        rec.findViewById(R.id.rl_pause).performClick();
        idle();
    }

    @Test
    public void aRecordedVoiceIsPlayedBackAndSentAsAnMp3() throws Exception {
        signIn();
        server.list("subscriptions").add("user-1");
        // This sets the limit the send screen checks; the recorded file passes it, while the size
        // of 6_000_000 put in below does not.
        new ClsSharedPreference(context).set_max_size_upload(5000);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Act_SendSupportMessage send = SendSupportMessageTest.openSend("voice");
        send.findViewById(R.id.iv_media_question).performClick();
        // The media button starts the recorder for a result, and that intent is used both to build
        // the recorder and to send results back.
        Intent recorder = shadowOf(send).getNextStartedActivityForResult().intent;
        Act_Record_Voice_New rec = Robolectric.buildActivity(Act_Record_Voice_New.class, recorder).setup().get();
        // filePath is where the recorder writes, and record watches this file's length to know
        // audio has arrived.
        File mp3 = new File(rec.filePath);
        record(rec, mp3);
        assertEquals(View.VISIBLE, rec.findViewById(R.id.tv_size_voice).getVisibility());
        // Robolectric's media player can only prepare a data source once media info is registered
        // for it: 2000 ms long, with no delay in preparing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(rec.filePath), new ShadowMediaPlayer.MediaInfo(2000, 0));
        rec.findViewById(R.id.rl_play).performClick();
        waitFor(() -> rec.mediaPlayer != null && rec.mediaPlayer.isPlaying());
        idle();
        // Repeat throws the take away, so the second recording goes to the same file that the byte
        // comparison below reads.
        rec.findViewById(R.id.rl_repeat).performClick();
        idle();
        record(rec, mp3);
        rec.findViewById(R.id.rl_send_voice).performClick();
        // The result has to carry the file path and a size equal to the file's length on disk.
        Intent result = shadowOf(rec).getResultIntent();
        assertEquals(rec.filePath, result.getStringExtra("myUriVoice"));
        assertTrue(result.getLongExtra("size", 0) > 4000);
        assertEquals(new File(rec.filePath).length(), result.getLongExtra("size", 0));
        // a recording over the limit is refused and not uploaded
        shadowOf(send).receiveResult(recorder, Activity.RESULT_OK, new Intent(result).putExtra("size", 6_000_000L));
        idle();
        send.findViewById(R.id.rlSubmit).performClick();
        idle();
        // uploadingFile is a static flag on the send screen, and false means no upload began.
        assertFalse(Act_SendSupportMessage.uploadingFile);
        // Handing back the true result then lets submit upload and finish.
        shadowOf(send).receiveResult(recorder, Activity.RESULT_OK, result);
        idle();
        send.findViewById(R.id.rlSubmit).performClick();
        waitFor(send::isFinishing);
        JsonObject upload = server.find("uploads", "type", "voice");
        byte[] stored = server.files.get(upload.get("path").getAsString()).data;
        assertArrayEquals(Files.readAllBytes(mp3.toPath()), stored);
        // A first byte of 0xFF means the stored data starts with an MP3 frame sync.
        assertEquals((byte) 0xFF, stored[0]);
        // The new message, first in the list, points to the uploaded file.
        assertEquals(upload.get("file_uuid"), server.list("support_messages").get(0).getAsJsonObject().get("file_uuid"));
    }

    @Test
    public void closingTheRecorderReleasesItsPlayerAndEndsTheCapture() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<Act_Record_Voice_New> played = Robolectric.buildActivity(Act_Record_Voice_New.class).setup();
        Act_Record_Voice_New rec = played.get();
        record(rec, new File(rec.filePath));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(rec.filePath), new ShadowMediaPlayer.MediaInfo(2000, 0));
        rec.findViewById(R.id.rl_play).performClick();
        waitFor(() -> rec.mediaPlayer != null && rec.mediaPlayer.isPlaying());
        MediaPlayer player = rec.mediaPlayer;
        // Taking the lifecycle through to destroy must release the player, leaving its shadow in
        // END state.
        played.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        // A second recorder is destroyed in the middle of a capture; recording false and
        // audioRecord null show the capture stopped and its recorder was dropped.
        ActivityController<Act_Record_Voice_New> recording = Robolectric.buildActivity(Act_Record_Voice_New.class).setup();
        Act_Record_Voice_New capture = recording.get();
        capture.findViewById(R.id.rl_record).performClick();
        waitFor(() -> capture.findViewById(R.id.rl_pause).getVisibility() == View.VISIBLE);
        recording.pause().stop().destroy();
        assertFalse(capture.recording);
        assertNull(capture.audioRecord);
    }

    @Test
    public void aPickedMp3IsWhatTheRecorderSends() throws Exception {
        new ClsSharedPreference(context).set_max_size_upload(5000);
        Robolectric.setupContentProvider(SendSupportMessageTest.Picked.class, "picked");
        File file = new File(Files.createTempDirectory("picked").toFile(), "answer.mp3");
        // Six thousand zero bytes; only the size and the .mp3 ending are used.
        Files.write(file.toPath(), new byte[6000]);
        Uri uri = Uri.parse("content://picked" + file.getAbsolutePath());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(2000, 0));
        Act_Record_Voice_New rec = Robolectric.buildActivity(Act_Record_Voice_New.class).setup().get();
        // The pick answer is delivered by calling onActivityResult with request code 5 directly;
        // 6000 is over the 5000 limit, yet the recorder passes it on, since the limit is checked
        // on the send screen.
        rec.onActivityResult(5, Activity.RESULT_OK, new Intent().setData(uri));
        rec.findViewById(R.id.rl_send_voice).performClick();
        Intent result = shadowOf(rec).getResultIntent();
        // For a picked file the result carries the content URI rather than a file path.
        assertEquals(uri.toString(), result.getStringExtra("myUriVoice"));
        assertEquals(6000, result.getLongExtra("size", 0));
    }

    @Test
    public void recordingFirstStopsAPlayingPlayerAfterConfirmation() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Listing PlayerService among the running services makes the recorder ask before it
        // records.
        ActivityManager.RunningServiceInfo player = new ActivityManager.RunningServiceInfo();
        player.service = new ComponentName(context, PlayerService.class);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(player));
        Act_Record_Voice_New rec = Robolectric.buildActivity(Act_Record_Voice_New.class).setup().get();
        rec.findViewById(R.id.rl_record).performClick();
        // Nothing is started before the dialog is confirmed.
        assertNull(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedService());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        // Confirming sends the stop action to the player service, and only after that does
        // recording begin.
        assertEquals("garvidor.company.training.component.action.stopservicep",
                shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
        waitFor(() -> rec.findViewById(R.id.rl_pause).getVisibility() == View.VISIBLE);
        // Pausing stops the capture, so the test leaves no recording running.
        rec.findViewById(R.id.rl_pause).performClick();
        idle();
    }
}
