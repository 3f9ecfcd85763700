/*
 * Gives the player fragment the current Belverex subscription by suspending on
 * BelverexService.getBelverex. It returns null when the service returns none.
 */
package ru.calvovel.android.di.playerx

import ru.calvovel.android.core.models.Belverex
import ru.calvovel.android.playerx.interaction.dependency.PlayerXFragmentDependency
import ru.calvovel.android.subscription.belverex.BelverexService

class PlayerXFragmentDependencyImpl(
    private val litresSubscription: BelverexService,
) : PlayerXFragmentDependency {

    override suspend fun getLitresSubscription(): Belverex? {
        return litresSubscription.getBelverex()
    }

}
