/*
 * Kotlin Function1 that maps a media3 DownloadCursor to the Download at the cursor's current
 * position.
 */
package ru.calvovel.android.playerx.downloader.data.datasource;

import androidx.media3.exoplayer.offline.DownloadCursor;

import kotlin.jvm.functions.Function1;

public final class DownloadCursorMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((DownloadCursor) obj).getDownload();
    }
}
