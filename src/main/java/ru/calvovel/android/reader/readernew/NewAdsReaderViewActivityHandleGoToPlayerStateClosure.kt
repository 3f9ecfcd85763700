/*
 * Suspendable function object that starts audiobook playback for one book id, opening the player
 * and tagging the request as coming from reader sync.
 */
package ru.calvovel.android.reader.readernew

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal

internal class NewAdsReaderViewActivityHandleGoToPlayerStateClosure(
private val activity: NewAdsReaderViewActivity,
private val bookId: Long,
) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
activity.playAudioBookScenario.invoke(
bookId = bookId,
openPlayer = true,
isFromSynchro = true,
sourceInternal = SourceInternal.SynchroReader
)
}
}
