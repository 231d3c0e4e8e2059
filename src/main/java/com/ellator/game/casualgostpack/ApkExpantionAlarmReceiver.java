/*
 * Broadcast receiver whose only job is to ask the expansion downloader library to start
 * ApkExpantionDownloaderService when the expansion files still need downloading.
 */
package com.ellator.game.casualgostpack;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

public class ApkExpantionAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent, ApkExpantionDownloaderService.class);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package only prints the trace, and the broadcast then ends without
            // starting anything.
            e.printStackTrace();
        }
    }
}
