package ru.calvovel.android.subscription.belverex

import ru.calvovel.android.core.models.Belverex

class GetBelverexUseCase(private val belverexService: BelverexService) {
    /**
     * Tries getBelverex first and calls loadBelverex only when that returns null.
     */
    suspend operator fun invoke(): Belverex? = belverexService.getBelverex() ?: belverexService.loadBelverex()
}
