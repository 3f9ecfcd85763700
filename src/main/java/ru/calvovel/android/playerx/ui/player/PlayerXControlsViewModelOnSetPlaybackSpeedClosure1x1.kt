/*
 * Suspend coroutine block that applies the captured playback speed, saves it in the captured
 * book's settings, then logs an analytics event, in that order.
 */
package ru.calvovel.android.playerx.ui.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

internal class PlayerXControlsViewModelOnSetPlaybackSpeedClosure1x1(
    private val viewModel: PlayerXControlsViewModel,
    private val speed: Float,
    private val book: DetailedBookDomain
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setPlaybackSpeedUseCase.invoke(speed)
        // Only the settings save moves to the IO dispatcher, and the block then resumes on its own
        // context.
        withContext(viewModel.coroutineDispatcherProvider.io()) {
            viewModel.updateSettingsForArtScenario.invoke(book.hubId, speed)
        }
        // The event label is the speed's toString, so 1.5f gives "1.5".
        Analytics.appAnalytics.trackEvent(
            "Player",
            "Speed set",
            speed.toString()
        )
    }
}
