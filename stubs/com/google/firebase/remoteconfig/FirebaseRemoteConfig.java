// Stand-in for Firebase Remote Config (not rebuilt): no fetch ever reaches a server, so a fetch
// completes unsuccessfully and every value is the default read from the XML defaults resource
// (<entry><key>..</key><value>..</value></entry>).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * setDefaultsAsync parses the XML resource on the calling thread and returns an already finished
 * Task, whereas Firebase does this work in the background; every getter reads the resulting map.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null)
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return new Task<>(true);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag))
                        key = parser.getText();
                    else if ("value".equals(tag))
                        value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null)
                        defaults.put(key, value);
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            return new Task<>(false);
        } finally {
            parser.close();
        }
        return new Task<>(true);
    }

    public Task<Void> fetch() {
        return new Task<>(false);
    }

    // Nothing was ever fetched, so there is nothing new to activate.
    public Task<Boolean> activate() {
        return new Task<>(true);
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, gives true here, while Firebase also accepts 1, t, yes, y and
        // on, so defaults written those ways read false.
        return Boolean.parseBoolean(getString(key).trim());
    }
}
