package ru.calvovel.android.belverex.di.interaction.api

import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.subscription.belverex.BelverexService

class BelverexDependencyProviderImpl(
    private val belverexService: BelverexService
): BelverexDependencyProvider {

    /**
     * Delegates straight to BelverexService, passing its null result through unchanged.
     */
    override suspend fun getBelverex(): Belverex? {
        return belverexService.getBelverex()
    }
}
