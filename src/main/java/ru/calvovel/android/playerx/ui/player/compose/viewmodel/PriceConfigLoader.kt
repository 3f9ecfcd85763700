/*
 * Suspends while it fetches a Belverex from the fragment dependency's subscription getter and
 * returns it, possibly null.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.Belverex

internal class PriceConfigLoader(
    private val viewModel: PlayerViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope): Belverex? =
        viewModel.playerXFragmentDependency.getLitresSubscription()
}
