/*
 * Supplies the download library with a file link by synchronously running the art-files link use
 * case for one download item. On success it reports the request duration to the analytics tracker
 * and returns the link. On failure it logs extra context for HTTP failures and reports the failure
 * to the tracker. It then throws UrlResolveException carrying the HTTP code, or 0 for a lost
 * connection.
 */
package ru.calvovel.android.downloader.book

import com.downloader.UrlResolveException
import com.downloader.UrlResolver
import kotlinx.coroutines.runBlocking
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.artfiles.domain.link.GetArtFilesLinkUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.downloader.analytics.BookDownloadAnalyticsTracker
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getErrorMessage

internal class ArtFileLinkUrlResolver(
    private val downloadItem: DownloadItem,
    private val downloadItemInfo: DownloadItem.DownloadItemInfo,
    private val getArtFilesLinkUseCase: GetArtFilesLinkUseCase,
    private val analyticsTracker: BookDownloadAnalyticsTracker,
    private val requiredGetUserUseCase: RequiredGetUserUseCase,
    private val logger: Logger,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : UrlResolver {

    /**
     * Blocks the calling thread until the suspend lookup finishes, because the library's resolve
     * is synchronous.
     */
    override fun resolve(): String {
        return try {
            runBlocking(coroutineDispatcherProvider.io()) {
                fetchLink()
            }
        } catch (error: UrlResolveException) {
            // Rethrown as is so exceptions already built in fetchLink are not wrapped a second
            // time.
            throw error
        } catch (exception: Exception) {
            // Any other exception is wrapped with code 0, keeping it as the cause.
            throw UrlResolveException(exception.toString(), 0, exception)
        }
    }

    private suspend fun fetchLink() : String {
        val result = getArtFilesLinkUseCase.invoke(
            downloadItem.itemId,
            downloadItemInfo.artFileId,
            downloadItemInfo.isTrial,
            downloadItemInfo.artTypeForLink,
            downloadItemInfo.pageId
        )
        when (result) {
            is Either.Left -> {
                val failure = result.value
                // True for any HttpFailure, whatever its response code.
                val isHttp400 = failure is NetworkFailure.HttpFailure
                if (isHttp400) {
                    val subscriptionInfo: String
                    val isSubscriptionInfoAvailable: Boolean
                    val isMine = downloadItemInfo.bookInfo.isMine
                    val availBySubscr = downloadItemInfo.bookInfo.availBySubscr
                    // Subscription details are looked up only for books that are not owned and
                    // have availBySubscr equal to 1. Otherwise the log gets an empty string and
                    // false.
                    if (isMine || availBySubscr != 1) {
                        isSubscriptionInfoAvailable = false
                        subscriptionInfo = ""
                    } else {
                        isSubscriptionInfoAvailable = true
                        // Each operator subscription becomes "id : status : validTill". When the
                        // user is null, toString on the null list yields the text "null".
                        subscriptionInfo = requiredGetUserUseCase.invoke()?.operatorSubscriptions?.map {
                            "${it.id} : ${it.status} : ${it.validTill}"
                        }.toString()
                    }
                    val itemIdLog = buildString {
                        append("Response.Code : ").append(failure.code)
                        append(", Response.Message : ").append(failure.message)
                        append(", Art.Id : ").append(downloadItemInfo.bookInfo.hubId)
                        append(", Art.validTill : ").append(downloadItemInfo.bookInfo.validTill)
                        append(", ArtFile.Id : ").append(downloadItemInfo.artFileId)
                        append(", DownloadItemId.id : ").append(downloadItem.id)
                        append(", DownloadItemId.chapterId : ").append(downloadItem.chapterId)
                        append(", DownloadItemId.chapter : ").append(downloadItem.chapter)
                        append(", DownloadItemId.itemId : ").append(downloadItem.itemId)
                        append(", DownloadItemId.sourceType : ").append(downloadItem.sourceType)
                        append(", SubscriptionInfo : ").append(isSubscriptionInfoAvailable)
                        append(", + ").append(subscriptionInfo)
                        append("};")
                    }
                    logger.i("ArtFileLinkFailure", itemIdLog)
                }
                // Reported before throwing, so the tracker learns of the failure before the
                // downloader sees the exception.
                analyticsTracker.recordLinkFetchFailure(downloadItem.itemId, downloadItem.isForExport, failure)
                // Converts the failure into the library's exception: HTTP failures keep their
                // response code and no-connection failures use 0. The original exception is kept
                // as the cause in both cases.
                throw when (failure) {
                    is NetworkFailure.HttpFailure -> UrlResolveException(
                        failure.getErrorMessage(),
                        failure.code,
                        failure.exception,
                    )

                    is NetworkFailure.NoConnection -> UrlResolveException(
                        failure.getErrorMessage(),
                        0,
                        failure.exception,
                    )
                }
            }

            is Either.Right -> {
                // Only successful lookups report their request duration to the tracker.
                analyticsTracker.recordLinkFetchPhase(
                    downloadItem.itemId,
                    downloadItem.isForExport,
                    result.value.requestDurationMs,
                )
                return result.value.link
            }
        }
    }
}
