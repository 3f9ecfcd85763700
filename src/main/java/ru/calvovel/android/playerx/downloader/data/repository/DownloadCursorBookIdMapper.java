/*
 * Kotlin Function1 that maps a DownloadCursor to the request of the Download at its current
 * position.
 */
package ru.calvovel.android.playerx.downloader.data.repository;

import androidx.media3.exoplayer.offline.DownloadCursor;

import kotlin.jvm.functions.Function1;

public final class DownloadCursorBookIdMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ((DownloadCursor) obj).getDownload().request;
    }
}
