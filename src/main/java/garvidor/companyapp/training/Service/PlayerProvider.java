package garvidor.companyapp.training.Service;

import android.content.Context;
import android.content.Intent;

import garvidor.companyapp.training.Component.Global;

/**
 * The in-list player that Global.getPlayerProvider returns: it plays the downloaded file of a
 * server path through PlayerService and seeks or stops it only while that path is the one playing.
 */
public class PlayerProvider {
    private final Context context;
    private String path;
    private String messageId;

    public PlayerProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public void startPlaying(String path) {
        this.path = path;
        String file = Global.getProviderFindFile(context).getFileByType(Global.namefileEncrtput(path), -1).getAbsolutePath();
        context.startService(send(PlayerService.ACTION_PLAY).putExtra("path", file));
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void seekToPlayer(int percent, String path) {
        if (path.equals(this.path))
            context.startService(send(PlayerService.ACTION_SEEK).putExtra("percent", percent));
    }

    public void checkStop(String path) {
        if (path.equals(this.path))
            remove();
    }

    public void remove() {
        if (path != null)
            context.stopService(new Intent(context, PlayerService.class));
        path = null;
    }

    private Intent send(String action) {
        return new Intent(context, PlayerService.class).setAction(action);
    }
}
