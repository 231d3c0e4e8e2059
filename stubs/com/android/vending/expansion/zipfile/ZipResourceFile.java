// Small replacement for the Play APK expansion zip library: reads entries of the expansion zip
// files with java.util.zip; an entry in the patch file wins over the same entry in the main file.
package com.android.vending.expansion.zipfile;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipResourceFile {
    private final List<File> files; // main first, then patch

    ZipResourceFile(List<File> files) {
        this.files = files;
    }

    // The entry is read whole, so available() gives its full length and no zip file stays open.
    // Returns null when no file holds the entry.
    public InputStream getInputStream(String assetPath) throws IOException {
        for (int i = files.size() - 1; i >= 0; i--) {
            try (ZipFile zip = new ZipFile(files.get(i))) {
                ZipEntry entry = zip.getEntry(assetPath);
                if (entry != null) {
                    try (InputStream in = zip.getInputStream(entry)) {
                        return new ByteArrayInputStream(in.readAllBytes());
                    }
                }
            }
        }
        return null;
    }
}
