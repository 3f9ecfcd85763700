/*
 * Casts each upstream value to PlayerXViewModelState.DataState, which throws for any other type,
 * and emits its nullable priceButtonConfig downstream unchanged.
 */
package ru.calvovel.android.playerx.ui.player

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.domain.models.PriceButtonConfig

class PriceConfigCollector(
    private val collector: FlowCollector<PriceButtonConfig?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as PlayerXViewModelState.DataState).priceButtonConfig)
    }
}
