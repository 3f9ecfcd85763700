/*
 * Models the three states of the subscription screen: loading, failure, or a loaded immutable list
 * of landing blocks to render.
 */
package ru.calvovel.android.subscription.presentation

import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.subscription.presentation.model.LandingBlock

sealed interface LitresSubscriptionScreenState {

    data object Loading : LitresSubscriptionScreenState

    data object Error : LitresSubscriptionScreenState

    data class Data(
        val blocks: ImmutableList<LandingBlock>
    ) : LitresSubscriptionScreenState
}
