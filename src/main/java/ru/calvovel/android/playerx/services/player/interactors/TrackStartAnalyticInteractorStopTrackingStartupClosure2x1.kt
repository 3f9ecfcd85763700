/*
 * A suspending function object, called with a coroutine scope, that ends the startup-time
 * analytics scenario for one media item.
 */
package ru.calvovel.android.playerx.services.player.interactors

import androidx.media3.common.MediaItem
import kotlinx.coroutines.CoroutineScope

internal class TrackStartAnalyticInteractorStopTrackingStartupClosure2x1(
    private val interactor: TrackStartAnalyticInteractor,
    private val mediaItem: MediaItem?,
    private val success: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The media item may be null and is passed on unchanged, together with the success flag
        // captured at construction.
        interactor.stopTrackingStartupTimeScenario(mediaItem, success)
    }
}
