/*
 * Models each state of the bonus score screen, where loyalty-level pager items default to an empty
 * list and the FAQ state wraps another state next to its FAQ type.
 */
package ru.calvovel.android.bonusannounce.presentation.score

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqType

sealed class BonusScoreUiState {
    /**
     * Empty by default, and only subclasses that override it can hold pager items, so BonusFaq and
     * BonusScore always report an empty list.
     */
    open val levelsOfLoyalty: ImmutableList<LoyaltyPagerItem> = persistentListOf()

    data class BonusFaq(val bonusFaqType: BonusFaqType, val bonusSavedState: BonusScoreUiState) : BonusScoreUiState()

    data object BonusScore : BonusScoreUiState()

    data class ConnectingLoyaltyProgram(
        override val levelsOfLoyalty: ImmutableList<LoyaltyPagerItem> = persistentListOf(),
    ) : BonusScoreUiState()

    /**
     * Every bonus field defaults to null, so this state can be built without any of them.
     */
    data class AlreadyInLoyaltyProgram(
        val availableBonuses: Int? = null,
        val expirationBonuses: Int? = null,
        val expiredAt: Long? = null,
        override val levelsOfLoyalty: ImmutableList<LoyaltyPagerItem> = persistentListOf(),
    ) : BonusScoreUiState()

    data class NotInLoyaltyProgram(
        override val levelsOfLoyalty: ImmutableList<LoyaltyPagerItem> = persistentListOf(),
    ) : BonusScoreUiState()

    data class ErrorDuringConnectionLoyaltyProgram(
        override val levelsOfLoyalty: ImmutableList<LoyaltyPagerItem> = persistentListOf(),
    ) : BonusScoreUiState()
}
