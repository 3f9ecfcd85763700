/*
 * Exposes player data as a state flow of pairs with both sides nullable, plus a suspending read of
 * the current data.
 */
package ru.calvovel.android.player.shared.domain.repository

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.player.shared.domain.models.DataPlayerX

interface PlayerXDataRepository {
    val changeBooksFlow: StateFlow<Pair<DataPlayerX?, DataPlayerX?>>
    suspend fun getCurrentDataPlayer(): DataPlayerX?
}
