/*
 * Reports text-and-audio sync failures to analytics, tagged with the book's art type. Only network
 * errors are reported: a missing connection and an HTTP failure each go to a different analytics
 * event, and every other failure kind is ignored.
 */
package ru.calvovel.android.domain.player

import ru.calvovel.android.book.sync.position.domain.TextAudioSyncAnalytics
import ru.calvovel.android.book.sync.position.domain.error.SyncTextAndAudioFailure
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class SendNetworkErrorScenario(
    private val getListBookItemUseCase: GetListBookItemUseCase,
    private val analytics: TextAudioSyncAnalytics
) {
    suspend operator fun invoke(audioBookId: Long, syncTextAndAudioFailure: SyncTextAndAudioFailure) {
        when(syncTextAndAudioFailure) {
            is SyncTextAndAudioFailure.NetworkError -> {
                // If no list item exists for this id, the error is dropped without any event.
                val item = getListBookItemUseCase.invoke(audioBookId) ?: return
                when(syncTextAndAudioFailure.networkFailure) {
                    is NetworkFailure.NoConnection -> {
                        analytics.goToAnotherVersionNoNetworkError(item.getArtType())
                    }

                    is NetworkFailure.HttpFailure -> {
                        analytics.serverSyncTextError(item.getArtType())
                    }
                }

            }

            else -> Unit
        }
    }
}
