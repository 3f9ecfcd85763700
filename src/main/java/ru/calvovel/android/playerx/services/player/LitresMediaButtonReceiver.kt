/*
 * Media button receiver that lets the playback service start in the foreground only when a book is
 * loaded, and logs when the system refuses a foreground start. Both dependencies are injected
 * lazily from Koin on first use.
 */
package ru.calvovel.android.playerx.services.player

import android.app.ForegroundServiceStartNotAllowedException
import android.content.Context
import android.content.Intent
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaButtonReceiver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.domain.usecase.HasBookInPlayerUseCase

@OptIn(UnstableApi::class)
class LitresMediaButtonReceiver : MediaButtonReceiver(), KoinComponent {

    private val logger: Logger by inject()
    private val hasBookInPlayerUseCase: HasBookInPlayerUseCase by inject()

    override fun onForegroundServiceStartNotAllowedException(
        context: Context,
        intent: Intent,
        e: ForegroundServiceStartNotAllowedException,
    ) {
        // Keeps the base class handling first, then records the refusal under the player_x tag.
        super.onForegroundServiceStartNotAllowedException(context, intent, e)
        logger.d("player_x", "Cant start service: $e")
    }

    /**
     * Starts the foreground service only when a book is loaded in the player.
     */
    override fun shouldStartForegroundService(
        context: Context,
        intent: Intent,
    ): Boolean {
        // Queried on every call rather than cached, so the decision follows the player's current
        // state; the logged value is the one returned.
        val result = hasBookInPlayerUseCase()
        logger.d("player_x", "shouldStartForegroundService in onResumption: $result")
        return result
    }
}
