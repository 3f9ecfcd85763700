/*
 * Passes the holder's subscribe() flow through unchanged; each Unit it emits is a bare signal with
 * no payload.
 */
package ru.calvovel.android.playerx.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.player.shared.data.ShowMiniPlayerEventHolder

class SubscribeShowMiniPlayerEventUseCase(
    private val showMiniPlayerEventHolder: ShowMiniPlayerEventHolder
) {
    operator fun invoke(): Flow<Unit> = showMiniPlayerEventHolder.subscribe()
}
