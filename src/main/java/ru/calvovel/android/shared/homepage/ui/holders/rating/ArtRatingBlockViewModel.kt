/*
 * Drives a homepage block that shows the user's own rating for one art and lets them change it.
 * load reads the art (cache first, then network) and publishes a LoadedBlock holding an upsell
 * title, chosen by whether the art has any audio, plus the stored user rating or 0 when there is
 * none. A tap updates the shown rating at once and sends it to the server after a short pause.
 * Rating-changed events for the same art overwrite the shown value. Both paths read and replace
 * the LoadedBlock content in uiState.
 */
package ru.calvovel.android.shared.homepage.ui.holders.rating

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookinfo.domain.usecase.RateBookUseCase
import ru.calvovel.android.bookinfo.domain.usecase.SubscribeToBookRatingChangedEventUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel
import ru.calvovel.android.strings.R as AppR

internal class ArtRatingBlockViewModel(
    private val artId: Long,
    override val dispatcherProvider: CoroutineDispatcherProvider,
    override val homepageAnalytic: HomepageAnalytic,
    private val detailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val rateBookUseCase: RateBookUseCase,
    private val appNavigator: AppNavigator,
    private val subscribeToRatingChangedUseCase: SubscribeToBookRatingChangedEventUseCase
) : BlockViewModel<ArtRatingBlockLoadedState>() {

    /**
     * Holds the pending send from onRatingClick, so a later tap can cancel it before it reaches
     * the network.
     */
    private var ratingJob: Job ?= null

    init {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Only rating change events for this art update this block.
            subscribeToRatingChangedUseCase().collect { (bookId, rating) ->
                val currentRating = getCurrentRating()
                // Events whose rating already matches the shown value are skipped, so they cause
                // no state update.
                if (bookId == artId && currentRating != rating) {
                    onNewRatingReceived(rating)
                }
            }
        }
    }

    /**
     * Before load finishes, or if uiState is not a LoadedBlock, this reports 0, the same value
     * used for an unrated art.
     */
    private fun getCurrentRating(): Int {
        val state = uiState.value as? LoadedBlock<ArtRatingBlockLoadedState>
        val content = state?.content
        return content?.artRatingValue ?: 0
    }

    fun load() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // If no art info comes back, the block keeps whatever state it already had.
            val art = detailedCardBookInfoUseCase.invoke(artId, RequestDataStrategy.CACHE_OR_NETWORK) ?: return@launch
            val textUpsell = if (art.isAnyAudio) AppR.string.audio_book_upsell_title else AppR.string.text_book_upsell_title

            uiState.update {
                LoadedBlock(
                    content = ArtRatingBlockLoadedState(
                        title = textUpsell,
                        artRatingValue = art.bookRating.userRating ?: 0
                    )
                )
            }
        }
    }

    fun onNewRatingReceived(newRating: Int) {
        val state = uiState.value as? LoadedBlock<ArtRatingBlockLoadedState>
        // Does nothing until load has published content, so an earlier tap or event is not shown.
        val content = state?.content ?: return
        uiState.update {
            LoadedBlock(
                content = content.copy(
                    artRatingValue = newRating
                )
            )
        }
    }

    fun onRatingClick(newRating: Int) {
        val currentRating = getCurrentRating()
        if (currentRating != newRating) {
            onNewRatingReceived(newRating)
            // дебаунсим, пока пользователь тапает, чтобы много раз не ходить в сеть
            ratingJob?.cancel()
            ratingJob = viewModelScope.launch(dispatcherProvider.io()) {
                // Example: taps on 3 and then 5 within 300 ms cancel the first job, so only 5 is
                // sent.
                delay(300L)
                rateBookUseCase.invoke(artId, newRating)
                // A rating of 0 is still sent, but it does not open the review screen.
                if (newRating != 0) {
                    // The job runs on io, so navigation is switched to the ui dispatcher.
                    withContext(dispatcherProvider.ui()) {
                        appNavigator.openWriteReviewFragment(artId = artId, SourceInternal.Upsell)
                    }
                }
            }
        }
    }
}
