/*
 * Resolves the download URL for one audio file of a book, returning either a Uri or a NoAccess
 * error. The session id and the MD5 with timestamp are read once up front and shared by the
 * branches that need them. The checks run in a fixed order: owned and unencrypted, then operator
 * subscription for books not owned, then encrypted, then trial. Each branch returns as soon as it
 * matches, so an earlier match hides the later ones. Anything left is reported as a non-fatal and
 * gets the plain URL.
 */
package ru.calvovel.android.downloader.domain

import android.net.Uri
import ru.calvovel.android.account.domain.credentials.UserCredentialsRepository
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.core.di.managers.BookListManager
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.downloader.di.DownloadDependencyProvider
import ru.calvovel.android.downloader.generators.ArtUrlType
import ru.calvovel.android.downloader.generators.BookUrlGenerator
import ru.calvovel.android.hashing.domain.GetMd5WithTimestampUseCase
import ru.calvovel.android.network.executor.RequestExecutor
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.network.util.isSubscriptionDomain
import ru.calvovel.android.player.shared.exceptions.AudioUrlResolveException

class LegacyGetAudioArtUrlUseCase(
    private val bookUrlGenerator: BookUrlGenerator,
    private val downloadDependencyProvider: DownloadDependencyProvider,
    private val domainHelper: LTDomainHelper,
    private val requiredGetUserUseCase: RequiredGetUserUseCase,
    private val bookListManager: BookListManager,
    private val preferences: LTPreferences,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    private val userCredentialsRepository: UserCredentialsRepository,
    private val getMd5WithTimestampUseCase: GetMd5WithTimestampUseCase,
) {
    /*
     * Builds the plain audio download URL for the given art file, authorized by the session id.
     */
    private fun buildAudioUrl(artId: Long, artFileId: Long, sid: String): Uri {
        val urlTemplate = ArtUrlType.Audio(artId, artFileId)
        val builder = Uri.parse(bookUrlGenerator.generate(urlTemplate)).buildUpon()
        builder.appendQueryParameter("sid", sid)
        return builder.build()
    }

    suspend operator fun invoke(
        bookInfo: BookInfoDomain,
        artFile: ArtFileDomainModel,
    ): Either<AudioUrlResolveException.NoAccess, Uri> {
        val userAuthCredentials = userCredentialsRepository.getUserAuthCredentials()
        // With no stored credentials the sid falls back to an empty string, and the sid parameter
        // is still appended.
        val sid = userAuthCredentials?.sid ?: ""
        // Computed from hubId before any branch is chosen, so branches that never use it still pay
        // for it.
        val md5WithTimestamp = getMd5WithTimestampUseCase(bookInfo.hubId)

        // Owned books that need no encryption get the plain URL right away, skipping the
        // subscription, encryption and trial checks.
        if (bookInfo.isMine && !downloadDependencyProvider.needEncrypt(bookInfo)) {
            return Either.Right(buildAudioUrl(bookInfo.hubId, artFile.id, sid))
        }

        // This branch always returns, so non-owned subscription books never reach the encryption
        // or trial checks, even when no host is found.
        if (downloadDependencyProvider.isBookAvailableByOperatorSubscription(bookInfo) && !bookInfo.isMine) {
            // Uses the current domain when it is already a subscription domain. Otherwise it takes
            // the host of the first non-null operator subscription with status 1. A null user or
            // no matching subscription yields null.
            val subscriptionDomain = when {
                isSubscriptionDomain() -> domainHelper.domain
                else -> requiredGetUserUseCase()
                    ?.operatorSubscriptions
                    ?.filterNotNull()
                    ?.find { it.status == 1 }
                    ?.host
            }

            // A null or empty host skips the block and falls through to NoAccess.
            subscriptionDomain
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    val urlBuilder = Uri.Builder()
                        .scheme("https")
                        .authority(it)
                        .path("pages/download_book_subscr")
                        .appendPath(bookInfo.hubId.toString())
                        .appendPath("${artFile.id}.mp3")
                        .appendQueryParameter("sid", sid)

                    // The DRM extras are added only for DRM classifiers; other subscription URLs
                    // carry just the sid.
                    if (bookInfo.classifier.hasDrm()) {
                        urlBuilder.appendQueryParameter("md5", md5WithTimestamp.md5)
                        urlBuilder.appendQueryParameter("timestamp", md5WithTimestamp.timestamp.toString())
                        urlBuilder.appendQueryParameter("libapp", RequestExecutor.getAppId())
                    }

                    // Because let is inline, this return exits invoke itself, not just the lambda.
                    return Either.Right(urlBuilder.build())
                }

            return Either.Left(AudioUrlResolveException.NoAccess())
        }

        // Reached by owned books that need encryption, and by books that need encryption and are
        // not available by subscription.
        if (downloadDependencyProvider.needEncrypt(bookInfo)) {
            val urlBuilder = Uri.parse(
                bookUrlGenerator.generate(
                    ArtUrlType.AudioEncrypted(bookInfo.hubId, artFile.id)
                )
            ).buildUpon()

            // The parameters appear in the query in the order they are appended: libapp, sid,
            // timestamp, then md5.
            urlBuilder.appendQueryParameter("libapp", "13")
            urlBuilder.appendQueryParameter("sid", sid)
            urlBuilder.appendQueryParameter("timestamp", md5WithTimestamp.timestamp.toString())
            urlBuilder.appendQueryParameter("md5", md5WithTimestamp.md5)

            return Either.Right(urlBuilder.build())
        }

        // Trial URLs are built from hubId alone and carry no sid or artFile id.
        if (artFile.fileType.isTrial) {
            return Either
                .Right(
                    Uri.parse(
                        bookUrlGenerator.generate(
                            ArtUrlType.AudioTrial(bookInfo.hubId)
                        )
                    )
                )
        }

        // report the unexpected art state, then fall back to the plain audio URL
        NonFatal.InvalidArtWhenFormatAudioUrl(
            artId = bookInfo.hubId,
            inMyBooks = bookInfo.isMine,
            inDb = bookListManager.isMine(bookInfo.hubId),
            stateMine = bookInfo.myBookState?.toInt() ?: -1,
            myArtId = artFile.id,
            fileType = artFile.fileType,
            orderNumber = artFile.chapterIndex,
            lastUpdateTimestamp = preferences.getString("MyBooksLastUpdate", "1970-01-01T00:00:00+00:00") ?: ""
        ).also(sendNonFatalUseCase::invoke)

        // This is the same URL as the first branch, so the caller can tell the fallback apart only
        // through the non-fatal report.
        return Either.Right(buildAudioUrl(bookInfo.hubId, artFile.id, sid))
    }
}
