package garvidor.companyapp.training.Base_Partion.Channel.Model;

/**
 * EventBus event that PlayerService posts about the voice it plays: "player_prepare" (loading or
 * not), "player_info" (position and duration in ms), "player_status_icon" ("icon_play" when
 * paused, "icon_pause" when playing) and "player_stoped".
 */
public class PlayerEvent {
    private String type;
    private boolean prepareLoading;
    private long currentTime;
    private long totalTime;
    private String icon = "";

    public PlayerEvent(String type) {
        this.type = type;
    }

    public static PlayerEvent prepare(boolean loading) {
        PlayerEvent event = new PlayerEvent("player_prepare");
        event.prepareLoading = loading;
        return event;
    }

    public static PlayerEvent info(long currentTime, long totalTime) {
        PlayerEvent event = new PlayerEvent("player_info");
        event.currentTime = currentTime;
        event.totalTime = totalTime;
        return event;
    }

    public static PlayerEvent icon(String icon) {
        PlayerEvent event = new PlayerEvent("player_status_icon");
        event.icon = icon;
        return event;
    }

    public String getType() {
        return type;
    }

    public boolean isPrepareLoading() {
        return prepareLoading;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public String getIcon() {
        return icon;
    }
}
