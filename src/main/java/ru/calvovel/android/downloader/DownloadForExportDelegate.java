/*
 * Reports how an export download ended: the book with a possibly null destination path, or a
 * request id and int code.
 */
package ru.calvovel.android.downloader;

import androidx.annotation.Nullable;

import ru.calvovel.android.core.models.book.domain.BookInfoDomain;

public interface DownloadForExportDelegate {
    void onDownloadComplete(BookInfoDomain bookInfoDomain, @Nullable String destinationPath);

    void onDownloadFail(long requestId, int code);
}
