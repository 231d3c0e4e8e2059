// Small replacement for the Play APK expansion zip library: finds the expansion files where Android
// keeps them, <shared storage>/Android/obb/<package>/main.<version>.<package>.obb and
// patch.<version>.<package>.obb.
package com.android.vending.expansion.zipfile;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class APKExpansionSupport {
    // Returns null when neither file is there; a version of 0 means that file is not used.
    public static ZipResourceFile getAPKExpansionZipFile(Context ctx, int mainVersion, int patchVersion) {
        String packageName = ctx.getPackageName();
        File obbDir = new File(Environment.getExternalStorageDirectory(), "Android/obb/" + packageName);
        ArrayList<File> files = new ArrayList<>();
        if (mainVersion > 0) {
            File main = new File(obbDir, "main." + mainVersion + "." + packageName + ".obb");
            if (main.isFile())
                files.add(main);
        }
        if (patchVersion > 0) {
            File patch = new File(obbDir, "patch." + patchVersion + "." + packageName + ".obb");
            if (patch.isFile())
                files.add(patch);
        }
        if (files.isEmpty())
            return null;
        return new ZipResourceFile(files);
    }
}
