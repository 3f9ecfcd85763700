/*
 * Relays show-mini-player signals: update emits Unit to collectors of subscribe, and since there
 * is no replay, signals sent while nobody collects are lost.
 */
package ru.calvovel.android.player.shared.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class ShowMiniPlayerEventHolder {

    private val showMiniPlayerEventHolderField = MutableSharedFlow<Unit>()

    fun subscribe(): Flow<Unit> = showMiniPlayerEventHolderField

    suspend fun update() = showMiniPlayerEventHolderField.emit(Unit)

}
