// Stand-in for the Play APK expansion downloader library (not rebuilt): nothing is downloaded;
// every check answers that no download is required.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class DownloaderClientMarshaller {
    public static int startDownloadServiceIfRequired(Context context, Intent notificationClient, Class<?> serviceClass)
            throws PackageManager.NameNotFoundException {
        return 0; // NO_DOWNLOAD_REQUIRED
    }
}
