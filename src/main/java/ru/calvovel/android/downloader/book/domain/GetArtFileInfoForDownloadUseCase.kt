/*
 * Picks the art file a book should be downloaded from: the book's link type selects EPUB, PDF or
 * FB3, and for EPUB and PDF a purchase check chooses the introductory fragment over the full book.
 * Missing link types or files are reported as non-fatals and give null rather than an error.
 */
package ru.calvovel.android.downloader.book.domain

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.core.models.artfiles.ArtTypeForLinkDomain
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.downloader.di.DownloadDependencyProvider

/**
 * Finds the [ArtFileDomainModel] from [ArtFileListWrapper] for download
 * depending on [ArtTypeForLinkDomain].
 */
class GetArtFileInfoForDownloadUseCase(
    private val downloadDependencyProvider: DownloadDependencyProvider,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    private val appConfigurationProvider: AppConfigurationProvider,
) {

    operator fun invoke(
        bookInfo: BookInfoDomain,
        artFileListWrapper: ArtFileListWrapper
    ): Result? {
        val artTypeForLinkDomain = ArtTypeForLinkDomain.create(bookInfo)
        // A null link type is only reported here; the when below then falls to else, so such a
        // book also sends a second non-fatal.
        if (artTypeForLinkDomain == null) {
            sendNonFatalUseCase(
                NonFatal.InvalidArtFileLink(
                    bookInfo.hubId,
                    NonFatal.InvalidArtFileLink.Source.INVALID_USE_CASE_CALL
                )
            )
        }

        val result = when (artTypeForLinkDomain) {

            ArtTypeForLinkDomain.EPUB -> {
                val fileType = if (isPurchaseRequired(bookInfo)) ArtFileTypeDomainModel.INTRODUCTORY_FRAGMENT_EPUB
                else ArtFileTypeDomainModel.EPUB_BOOK
                artFileListWrapper
                    .allArtFiles
                    .firstOrNull { it.fileType == fileType }
            }

            ArtTypeForLinkDomain.PDF -> {
                val fileType = if (isPurchaseRequired(bookInfo)) ArtFileTypeDomainModel.INTRODUCTORY_FRAGMENT_PDF
                else ArtFileTypeDomainModel.PDF_BOOK
                artFileListWrapper
                    .allArtFiles
                    .firstOrNull { it.fileType == fileType }
            }

            // FB3 ignores the purchase check and always looks for the FB3 link file type.
            ArtTypeForLinkDomain.FB3 -> artFileListWrapper
                .allArtFiles
                .firstOrNull { it.fileType == ArtFileTypeDomainModel.LOCAL_TYPE_FB3_FOR_LINK }

            else -> null
        }

        if (result == null) {
            sendNonFatalUseCase(
                NonFatal.InvalidArtFileLink(
                    bookInfo.hubId,
                    NonFatal.InvalidArtFileLink.Source.NO_ART_FILE_FOR_DOWNLOAD
                )
            )
        }

        // The purchase check runs again here, reading provider and configuration state a second
        // time, and its value is carried in the result.
        return result?.let { Result(it, isPurchaseRequired(bookInfo)) }
    }

    private fun isPurchaseRequired(
        bookInfo: BookInfoDomain
    ): Boolean {
        // Purchase is required only when the book is not owned, either the book isn't covered by
        // operator subscription or the user has no such subscription, and the app is not
        // configured for free reading.
        return !bookInfo.isMine &&
                (!downloadDependencyProvider.isBookAvailableByOperatorSubscription(bookInfo) ||
                        !downloadDependencyProvider.doesUserHaveOperatorSubscription("any")) &&
                !appConfigurationProvider.appConfiguration.isReadFree
    }

    data class Result(
        val artFile: ArtFileDomainModel,
        val isOnlyTrialAvailableForFb3: Boolean,
    )
}
