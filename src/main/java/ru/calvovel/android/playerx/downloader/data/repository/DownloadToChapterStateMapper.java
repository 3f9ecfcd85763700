/*
 * Kotlin Function1 that passes a media3 Download to
 * AudioDownloadControlRepositoryImpl$getAllChapterStateByBook$2.toChapterState and returns the
 * result.
 */
package ru.calvovel.android.playerx.downloader.data.repository;

import androidx.media3.exoplayer.offline.Download;

import kotlin.jvm.functions.Function1;

public final class DownloadToChapterStateMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return AudioDownloadControlRepositoryImpl$getAllChapterStateByBook$2.toChapterState((Download) obj);
    }
}
