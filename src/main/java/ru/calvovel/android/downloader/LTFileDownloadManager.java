/*
 * Process-wide singleton that hands additional-material downloads for a given Uri straight to
 * LTBookDownloadManager and keeps no state of its own.
 */
package ru.calvovel.android.downloader;

import android.net.Uri;

import androidx.annotation.NonNull;

import ru.calvovel.android.core.models.artfiles.AdditionalMaterial;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;

public class LTFileDownloadManager {

    public static final LTFileDownloadManager instance = new LTFileDownloadManager();

    public static LTFileDownloadManager getInstance() {
        return instance;
    }

    public void downloadFile(@NonNull AdditionalMaterial additionalMaterial, @NonNull Uri uri) {
        LTBookDownloadManager.INSTANCE.downloadAdditionalMaterials(additionalMaterial, uri);
    }
}
