/*
 * Turns LitresAudioUri data specs into playable ones and passes any other uri through unchanged.
 * resolveDataSpec parses the uri and runs resolveContentUri blocking on the IO dispatcher. It
 * records either the failure or the link fetch time in analytics, then rethrows the failure or
 * returns the spec with the resolved link and the book id as custom data. resolveContentUri loads
 * the book, picks the art file, checks access and asks for the url, in that order.
 */
package ru.calvovel.android.playerx.data.datasource

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import java.io.IOException
import kotlinx.coroutines.runBlocking
import ru.calvovel.android.artfiles.domain.link.ArtFileLink
import ru.calvovel.android.bookinfo.domain.scenario.GetDetailedBookInfoWithServerBookSourceScenario
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.downloader.domain.GetAudioArtUrlScenario
import ru.calvovel.android.player.shared.domain.models.LitresAudioUri
import ru.calvovel.android.player.shared.domain.usecase.IsAvailableBySubscriptionAudioBookUseCase
import ru.calvovel.android.player.shared.exceptions.AudioUrlResolveException
import ru.calvovel.android.playerx.downloader.service.AudioDownloadAnalyticsTracker
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

@UnstableApi
internal class LitresAudioDataSpecResolver(
    private val getDetailedBookInfo: GetDetailedBookInfoWithServerBookSourceScenario,
    private val getAudioArtUrlScenario: GetAudioArtUrlScenario,
    private val isAvailableBySubscriptionAudioBookUseCase: IsAvailableBySubscriptionAudioBookUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val analyticsTracker: AudioDownloadAnalyticsTracker
) : ResolvingDataSource.Resolver {

    private suspend fun resolveContentUri(
        litresAudioUri: LitresAudioUri
    ): ArtFileLink {
        // A missing book becomes an IOException, which resolveDataSpec records in analytics and
        // then rethrows.
        val book =
            getDetailedBookInfo(litresAudioUri.bookId, RequestDataStrategy.CACHE_OR_NETWORK)
                ?: throw IOException("Book ${litresAudioUri.bookId} not found in cache or network")

        // Falls back to a placeholder file model when the book has no matching art file
        val artFile = book.artFileListWrapper?.allArtFiles
            ?.firstOrNull { artFile -> artFile.id == litresAudioUri.artFileId }
            ?: ArtFileDomainModel(
                litresAudioUri.artFileId,
                0,
                ArtFileTypeDomainModel.UNKNOWN,
                litresAudioUri.bookId,
                0L,
                0L,
                "",
                ""
            )

        val isTrial = artFile.fileType.isTrial
        // For trial art files, access is checked as a fragment, so a trial file can pass where the
        // full book would not.
        if (!isAvailableBySubscriptionAudioBookUseCase(book, forFragment = isTrial)) {
            throw AudioUrlResolveException.NoAccess()
        }

        // Any Left error is thrown unchanged and reaches the failure analytics; Right holds the
        // link and its request duration.
        return when (val either = getAudioArtUrlScenario(book, artFile)) {
            is Either.Left -> throw either.value
            is Either.Right -> either.value
        }
    }

    override fun resolveDataSpec(
        dataSpec: DataSpec
    ): DataSpec {
        // Specs whose uri is not a LitresAudioUri return untouched, with no analytics recorded.
        val litresAudioUri = LitresAudioUri.from(dataSpec.uri)
            ?: return dataSpec

        // Catching here lets each failure be reported before getOrThrow rethrows it.
        val result = runCatching {
            // resolveDataSpec is a synchronous callback, so the calling thread waits here until
            // the lookups finish.
            runBlocking(coroutineDispatcherProvider.io()) {
                resolveContentUri(litresAudioUri)
            }
        }

        result.exceptionOrNull()?.let { throwable ->
            analyticsTracker.recordLinkResolveFailure(litresAudioUri.artFileId, throwable)
        }
        result.onSuccess { link ->
            analyticsTracker.recordLinkFetchTime(litresAudioUri.artFileId, link.requestDurationMs)
        }

        val artFileLink = result.getOrThrow()
        // buildUpon keeps the other fields of the spec, such as position, length and headers, and
        // replaces only the uri and the custom data.
        return dataSpec.buildUpon()
            .setUri(artFileLink.link)
            .setCustomData(litresAudioUri.bookId)
            .build()
    }
}
