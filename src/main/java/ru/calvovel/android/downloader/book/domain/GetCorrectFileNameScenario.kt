/*
 * Derives the final local path for a downloaded book file. Temporary files lose their suffix,
 * FB-family books are renamed after the book's hub id, PDFs are matched against cached art files,
 * and every other case returns the path unchanged.
 */
package ru.calvovel.android.downloader.book.domain

import java.io.File
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class GetCorrectFileNameScenario(
    private val getCorrespondingPdfArtFilesScenario: GetCorrespondingPdfArtFilesScenario,
) {
    suspend operator fun invoke(
        bookInfoDomain: BookInfoDomain,
        downloadedFile: String,
    ): String {
        val isPdf = bookInfoDomain.classifier.isPdf()
        val isFb = bookInfoDomain.classifier.isAnyFb()
        val isFb2 = bookInfoDomain.classifier.isNativeEpub()
        val hubId = bookInfoDomain.hubId
        var whatToReturn: String? = null

        // With no separator lastIndexOf is -1, so dirPath is empty and fileName is the whole path.
        val dirPath = downloadedFile.substring(
            startIndex = 0,
            endIndex = downloadedFile.lastIndexOf(File.separator) + 1
        )
        val fileName = downloadedFile.substring(downloadedFile.lastIndexOf(File.separator) + 1)
        // The id is the text before the first dot, so 555.fb2.zip gives 555; the name must contain
        // a dot, even for temporary files.
        val artFIleId = fileName.substring(startIndex = 0, endIndex = fileName.indexOf("."))

        // A temporary download: drop the "_tmp" suffix
        if (downloadedFile.endsWith("_tmp")) {
            return downloadedFile.substring(startIndex = 0, endIndex = downloadedFile.length - 4)
        }

        // For example, /dir/777.fb3 with hub id 42 becomes /dir/42.fb3; a native EPUB always gets
        // .epub whatever the downloaded suffix.
        if (isFb && !artFIleId.equals(hubId.toString(), ignoreCase = true)) {
            val fileType: String = when {
                isFb2 -> ".epub"
                downloadedFile.endsWith(".fb2.zip") -> ".fb2.zip"
                downloadedFile.endsWith(".fb3") -> ".fb3"
                else -> ".fb2"
            }

            return dirPath + hubId + fileType
        }

        if (!isPdf) {
            return downloadedFile
        }

        // Art files are read from cache only; a match by id keeps the path, while a match by file
        // name renames it, so book.pdf with art file id 9 becomes dirPath plus 9.pdf.
        getCorrespondingPdfArtFilesFromCache(hubId).forEach {
            if (artFIleId.equals(
                    other = it.id.toString(),
                    ignoreCase = true
                )
            ) {
                return downloadedFile
            }

            if (artFIleId.equals(
                    other = it.fileName,
                    ignoreCase = true
                )
            ) {
                whatToReturn = dirPath + it.id + ".pdf"
                return whatToReturn
            }
        }

        return whatToReturn ?: downloadedFile
    }

    private suspend fun getCorrespondingPdfArtFilesFromCache(bookId: Long): List<ArtFileDomainModel> {
        return getCorrespondingPdfArtFilesScenario(
            bookId,
            RequestDataStrategy.FORCE_CACHE
        ).let { opt ->
            when (opt) {
                is GetCorrespondingPdfArtFilesScenario.Result.Success -> {
                    opt.correspondingPdfArtFileList ?: listOf()
                }

                else -> {
                    listOf()
                }
            }
        }
    }
}
