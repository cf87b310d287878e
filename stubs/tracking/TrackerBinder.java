package tracking;

import android.app.Activity;
import android.util.Log;

import analytics.Analytics;

/**
 * Replaces the HG analytics SDK's tracker binder: it binds the game's activity to the analytics
 * instance that tracks it.
 */
public class TrackerBinder {
    private static final TrackerBinder instance = new TrackerBinder();

    private Activity activity;
    private Analytics analytics;

    public static TrackerBinder getInstance() {
        return instance;
    }

    public void bind(Activity activity, Analytics analytics) {
        this.activity = activity;
        this.analytics = analytics;
        Log.d(Analytics.TAG, "bound " + activity.getClass().getSimpleName());
    }
}
