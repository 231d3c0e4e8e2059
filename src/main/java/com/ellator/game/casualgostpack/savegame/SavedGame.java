package com.ellator.game.casualgostpack.savegame;

import com.ellator.game.casualgostpack.Applet;
import com.ellator.game.casualgostpack.data.def;
import com.ellator.game.casualgostpack.game.LanguageGlobal;
import com.google.android.gms.games.GamesClient;

/**
 * Saves the whole game as one SavedGameData snapshot, on the device (SharedPreferences) and in the
 * cloud (Play Games saved games) when an account is signed in, and loads it back from either.
 */
public class SavedGame {
    /** The one cloud save slot. */
    private static final String SNAPSHOT_NAME = "SavedGame";

    private GamesClient gamesClient;

    public void Init() {
        gamesClient = new GamesClient(Applet.mainApp);
    }

    /**
     * Called each time the game comes back: signs in again quietly if the account was lost.
     */
    public void Resume() {
        if (!gamesClient.isConnected())
            gamesClient.connect();
    }

    public void Stop() {
        gamesClient.disconnect();
    }

    /**
     * Takes a snapshot of the live game and stores it on the device, then in the cloud when an
     * account is signed in. Each store shows its own finish toast.
     */
    public void SaveSavedGameAll() {
        SavedGameData data = new SavedGameData();
        data.SetSavedataByGamedata();
        data.SaveSharedPreference();

        if (gamesClient.isConnected()
                && gamesClient.saveSnapshot(SNAPSHOT_NAME, data.toBytes(), CurSavedGameDescription())) {
            Applet.mainApp.DrawToast(LanguageGlobal.STR_SRC_SAVE_GAME[6]);
        }
    }

    /**
     * Without a signed-in account this starts the sign-in instead. A missing cloud save changes
     * nothing, because ApplyGameBySavedata skips an empty snapshot.
     */
    public void LoadSavedGameByCloud() {
        if (!gamesClient.isConnected()) {
            Applet.mainApp.GoogleLogin();
            return;
        }
        SavedGameData data = new SavedGameData(gamesClient.loadSnapshot(SNAPSHOT_NAME));
        data.ApplyGameBySavedata();
    }

    public void LoadSavedGameByPreference() {
        SavedGameData data = new SavedGameData();
        data.loadFromJson(data.LoadSharedPreference());
        data.ApplyGameBySavedata();
    }

    /**
     * Time of the save on the device, or "" when there is none.
     */
    public String GetSavedTimeByShared() {
        return new SavedGameData().GetSavedTimeByShared();
    }

    /**
     * Describes the game as it is now (the hero's money), for the save popups and the stored save.
     */
    public String CurSavedGameDescription() {
        return LanguageGlobal.STR_SRC_SAVE_GAME[4] + " " + Applet.ConvertMoneyString(def.defaultHeroData.GetMoney(), 1);
    }
}
