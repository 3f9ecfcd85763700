/*
 * Assembles the full landing block list by appending FAQ and footnote blocks to the list built by
 * LandingScreenItemsCreator. The footnote's two flags come from different sources. One is read
 * from the top state already chosen in the built blocks, and the other from trial availability
 * across the raw plans. The final order is the landing items, then Faq, then Footnote.
 */
package ru.calvovel.android.subscription.presentation

import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.subscription.domain.GetMaxPriceForLitresSubscriptionBooksUseCase
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain
import ru.calvovel.android.subscription.presentation.model.LandingBlock
import ru.calvovel.android.subscription.presentation.model.LandingBlock.Faq
import ru.calvovel.android.subscription.presentation.model.LandingBlock.Footnote
import ru.calvovel.android.subscription.presentation.model.LandingBlock.Top
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription

class LitresSubscriptionItemsCreator(
    private val getPriceForBooksSubscriptionUseCase: GetMaxPriceForLitresSubscriptionBooksUseCase,
    private val landingScreenItemsCreator: LandingScreenItemsCreator,
) {

    fun create(
        plans: List<LitresSubscriptionPlanDomain>,
        currentSubscription: LitresSubscriptionDomain?,
    ): List<LandingBlock> {
        val blocks = mutableListOf<LandingBlock>()

        // The landing items must be added first, because the Top lookup below scans this list.
        blocks.addAll(landingScreenItemsCreator.create(currentSubscription, plans))

        blocks.add(
            Faq(
                bookMaxPrice = getPriceForBooksSubscriptionUseCase(),
            )
        )

        // Reads the first Top block, and LandingScreenItemsCreator adds exactly one, so this
        // reflects the top state it chose. The result falls back to false when no Top or no
        // uiState is present.
        val isOnlyOptimalSubscription = blocks
            .asSequence()
            .filterIsInstance<Top>()
            .firstOrNull()
            ?.uiState?.let { uiState ->
                uiState is OnlyOptimalSubscription
            } ?: false
        // Comparing with true treats a null trial flag the same as an unavailable trial.
        val hasTrialAvailable = plans.any { it.isTrialAvailable == true }
        // The trial footnote is shown only when no plan is a global subscription
        val isTrialFootnote = hasTrialAvailable && plans.none { it.isGlobalSubscription }
        blocks.add(Footnote(isTrialFootnote, isOnlyOptimalSubscription))

        return blocks
    }
}
