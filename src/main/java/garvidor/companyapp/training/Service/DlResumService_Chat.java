package garvidor.companyapp.training.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import garvidor.companyapp.training.Base_Partion.Channel.Dialog.Dialog_Downloading;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.Par_DlResum;

/**
 * Downloads the server path "link" to the file "name_file" that Global.getProviderFindFile finds,
 * going on from a partial file, and broadcasts its progress ("message_progress") and its end
 * ("destroy_download" with "canceltype": -1 finished, 1 stopped, 2 failed).
 */
public class DlResumService_Chat extends Service {
    private Thread worker;
    private volatile boolean stopped;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (worker == null && intent != null) {
            String name = intent.getStringExtra("name_file");
            String link = intent.getStringExtra("link");
            worker = new Thread(() -> download(name, link));
            worker.start();
        }
        return START_NOT_STICKY;
    }

    private void download(String name, String link) {
        try {
            File file = Global.getProviderFindFile(this).getFileByType(name, -1);
            file.getParentFile().mkdirs();
            long done = file.exists() ? file.length() : 0;
            HttpURLConnection connection = (HttpURLConnection) new URL(new ClsSharedPreference(this).get_file_url() + link).openConnection();
            if (done > 0)
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            if (connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL)
                done = 0;
            long total = done + connection.getContentLengthLong();
            publish(name, done, total);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, done > 0)) {
                byte[] buffer = new byte[8192];
                int read;
                int percent = -1;
                while (!stopped && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if ((int) (done * 100 / total) != percent) {
                        percent = (int) (done * 100 / total);
                        publish(name, done, total);
                    }
                }
            }
            if (!stopped) {
                finished(-1);
                stopSelf();
            }
        } catch (Exception e) {
            if (!stopped) {
                finished(2);
                stopSelf();
            }
        }
    }

    /** Publishes nothing once stopped: no progress may follow the stop broadcast. */
    private synchronized void publish(String name, long done, long total) {
        if (stopped) return;
        Intent intent = new Intent(Dialog_Downloading.MESSAGE_PROGRESS);
        intent.putExtra("download", new Par_DlResum(name, total > 0 ? (int) (done * 100 / total) : 0,
                String.format("%.2f", total / 1048576.0)));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void finished(int cancelType) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                new Intent(Dialog_Downloading.DESTROYE_DOWNLOAD).putExtra("canceltype", cancelType));
    }

    @Override
    public synchronized void onDestroy() {
        if (worker != null && worker.isAlive()) {
            stopped = true;
            finished(1);
        }
        super.onDestroy();
    }
}
