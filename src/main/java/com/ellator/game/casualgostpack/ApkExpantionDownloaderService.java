package com.ellator.game.casualgostpack;

import com.ellator.game.casualgostpack.game.GameNetConnect;
import com.google.android.vending.expansion.downloader.impl.DownloaderService;

/**
 * Downloads the APK expansion file; ApkExpantionAlarmReceiver restarts it when the library asks.
 */
public class ApkExpantionDownloaderService extends DownloaderService {
    // Salt of the obfuscator that keeps the licence response in the preferences
    private static final byte[] SALT = new byte[] {
            7, -33, 61, 12, -98, 44, 3, -120, 87, -5, 29, -71, 100, 18, -46, 9, -12, 66, -89, 35
    };

    @Override
    public String getPublicKey() {
        return GameNetConnect.base64EncodedPublicKey;
    }

    @Override
    public byte[] getSALT() {
        return SALT;
    }

    @Override
    public String getAlarmReceiverClassName() {
        return ApkExpantionAlarmReceiver.class.getName();
    }
}
