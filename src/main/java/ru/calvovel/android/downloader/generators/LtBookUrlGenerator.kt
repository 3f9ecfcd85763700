package ru.calvovel.android.downloader.generators

import android.net.Uri
import ru.calvovel.android.core.di.managers.BookListManager
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.downloader.data.DownloadSourceType
import ru.calvovel.android.downloader.di.DownloadDependencyProvider
import ru.calvovel.android.hashing.domain.GetMd5FromStringUseCase
import ru.calvovel.android.hashing.domain.GetMd5UseCase
import ru.calvovel.android.logger.Logger

/**
 * Download addresses of text and pdf books, of single art files and of webtoon chapter images,
 * built on the templates of [BookUrlGenerator]: the whole file for a book the user may read, the
 * trial fragment otherwise.
 */
class LtBookUrlGenerator(
    private val logger: Logger,
    private val bookListManager: BookListManager,
    private val preferences: LTPreferences,
    private val dependencyProvider: DownloadDependencyProvider,
    private val bookUrlGenerator: BookUrlGenerator,
    private val getMd5Uc: GetMd5UseCase,
    private val getMd5FromString: GetMd5FromStringUseCase,
) {

    /** Null when the pdf or webtoon file of the item's chapter is not in the list. */
    fun getBookUri(
        bookInfo: BookInfoDomain,
        downloadItem: DownloadItem,
        artFileListWrapper: ArtFileListWrapper,
        sid: String,
    ): Uri? {
        val hubId = bookInfo.hubId
        val full = bookInfo.isMine || bookInfo.isFree || downloadItem.isSubscription ||
            bookListManager.isMine(hubId) || dependencyProvider.isBookAvailableForFreeReading(bookInfo)
        val url = when {
            downloadItem.sourceType == DownloadSourceType.WEBTOON_CHAPTER -> {
                val artFile = artFileListWrapper.getWebtoonChapterFileByChapterIndex(downloadItem.chapter ?: 0)
                    ?: return null.also { logger.i("No webtoon chapter file for $hubId") }
                return getArtFileUri(artFile, hubId, sid)
            }
            downloadItem.sourceType == DownloadSourceType.PDF -> {
                val artFile = artFileListWrapper.getPdfChapter(downloadItem.chapter ?: 0)
                    ?: return null.also { logger.i("No pdf file for $hubId") }
                if (full) ArtUrlType.Pdf(hubId, artFile.id, sid) else ArtUrlType.PdfTrial(hubId)
            }
            else -> {
                val type = when {
                    downloadItem.sourceType == DownloadSourceType.EPUB -> "epub"
                    isBookFb3Extension(hubId, downloadItem.isForExport) -> LtBookPathGenerator.BOOK_TYPE_FB3_ZIP
                    else -> LtBookPathGenerator.BOOK_TYPE_FB2_ZIP
                }
                if (full) ArtUrlType.Fb3(hubId, type, sid) else ArtUrlType.Fb3Trial(hubId, ".$type")
            }
        }
        return Uri.parse(bookUrlGenerator.generate(url))
    }

    /** A file of the art by its own id and extension, e.g. .../download_my_book_j/42/7.mp3?sid=... */
    fun getArtFileUri(artFile: ArtFileDomainModel, artId: Long, sid: String): Uri {
        val extension = artFile.getFileExtension().lowercase().ifEmpty { "pdf" }
        val url = bookUrlGenerator.generate(ArtUrlType.Pdf(artId, artFile.id, sid))
        return Uri.parse(url.replace(".pdf?", ".$extension?"))
    }

    /** The image [index] (from 0) of a webtoon chapter file, signed by the md5 of its name. */
    fun getWebtoonChapterImageUri(artFileId: Long, index: Int, sid: String): Uri {
        val root = Uri.parse(bookUrlGenerator.generate(ArtUrlType.Fb3(0, "", sid)))
        return Uri.Builder()
            .scheme(root.scheme)
            .encodedAuthority(root.encodedAuthority)
            .path("pages/download_webtoon_image/")
            .appendQueryParameter("file", artFileId.toString())
            .appendQueryParameter("page", index.toString())
            .appendQueryParameter("md5", getMd5FromString("$artFileId:$index"))
            .appendQueryParameter("sid", sid)
            .build()
    }

    companion object {
        /** Books are read as FB3; an export takes FB2 (zipped), which other readers open. */
        @JvmStatic
        fun isBookFb3Extension(hubId: Long, isForExport: Boolean): Boolean = !isForExport
    }
}
