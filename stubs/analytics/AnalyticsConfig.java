package analytics;

/**
 * Replaces the HG analytics SDK's configuration: the app id and channel that every event carries,
 * and the switches that decide when events are collected, started and reported.
 */
public class AnalyticsConfig {
    final String appId;
    final String channel;
    int mode;
    boolean autoStart = true;
    boolean autoTrack;
    boolean reportEnabled = true;
    boolean collectEnabled = true;
    boolean gameMode;

    public AnalyticsConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setAutoTrack(boolean autoTrack) {
        this.autoTrack = autoTrack;
    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    public void setCollectEnabled(boolean collectEnabled) {
        this.collectEnabled = collectEnabled;
    }

    public void setGameMode(boolean gameMode) {
        this.gameMode = gameMode;
    }
}
