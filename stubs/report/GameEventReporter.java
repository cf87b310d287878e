package report;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.Analytics;

/**
 * Replaces the HG analytics SDK's game event reporter: its events go out through Analytics.
 */
public class GameEventReporter {
    public static void onRegister(String method, boolean success) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("method", method);
            properties.put("success", success);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Analytics.onEvent("register", properties);
    }
}
