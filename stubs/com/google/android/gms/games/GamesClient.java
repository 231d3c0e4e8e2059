package com.google.android.gms.games;

import android.app.Activity;

/**
 * Stand-in for the Google Play Games client (sign-in, achievements, leaderboards, saved games).
 * No Google account is signed in here: connecting finds none, so the client stays disconnected,
 * there are no achievement or leaderboard screens to open and no saved game in the cloud.
 */
public class GamesClient {
    public GamesClient(Activity activity) {}

    public void connect() {}

    public void disconnect() {}

    public boolean isConnected() { return false; }

    public void showAchievements() {}

    public void showLeaderboards() {}

    /** The saved game stored under name, or null when there is none. */
    public byte[] loadSnapshot(String name) { return null; }

    /** Stores a saved game under name; false when it could not be stored. */
    public boolean saveSnapshot(String name, byte[] data, String description) { return false; }
}
