/*
 * Resolves the download URI for one item of a book, taking one of two routes by whether the book
 * is any kind of audio. Audio items look up their chapter's file in the art file list and build an
 * audio source URI from the book's hubId and that file's id. Other books are delegated to the URL
 * generator along with the session id.
 */
package ru.calvovel.android.downloader.domain

import android.net.Uri
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.downloader.generators.LtBookUrlGenerator
import ru.calvovel.android.player.shared.domain.models.LitresAudioUri

class GetArtUrlScenario(private val bookUrlGenerator: LtBookUrlGenerator) {
    operator fun invoke(
        bookInfo: BookInfoDomain,
        downloadItem: DownloadItem,
        artFileListWrapper: ArtFileListWrapper,
        sid: String,
    ): Either<GetArtUrlFailureDomain, Uri> {
        return if (bookInfo.isAnyAudio) {
            // ChapterIsNull only covers a null chapter; a chapter that is present but has no
            // matching file yields ArtFileIsNull instead.
            downloadItem
                .chapter?.let {
                    artFileListWrapper.getAudioChapter(it)?.let { artFile ->
                        Either.Right(LitresAudioUri.from(bookInfo.hubId, artFile.id).sourceUri)
                    } ?: Either.Left(GetArtUrlFailureDomain.ArtFileIsNull)
                }
                ?: Either.Left(GetArtUrlFailureDomain.ChapterIsNull)
        } else {
            val downloadUri = bookUrlGenerator.getBookUri(
                bookInfo,
                downloadItem,
                artFileListWrapper,
                sid
            )
            if (downloadUri != null) {
                Either.Right(downloadUri)
            } else {
                Either.Left(GetArtUrlFailureDomain.ArtUrlIsNull)
            }
        }
    }
}
