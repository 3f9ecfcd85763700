/*
 * Describes each section the subscription landing screen can show as a sealed set of blocks, each
 * exposing a string key; cases with content hold UI state or data, while data objects hold none.
 */
package ru.calvovel.android.subscription.presentation.model

import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionBenefitItemUiState
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTopItemUiState
import ru.calvovel.android.subscription.ui.model.SubscriptionBooksType

sealed interface LandingBlock {
    /**
     * Each case returns a fixed string or one built from its content, so two blocks of one case
     * share a key unless that content differs.
     */
    val key: String

    data object Search : LandingBlock {
        override val key: String get() = "search"
    }

    data class Top(val uiState: LitresSubscriptionLandingTopItemUiState) : LandingBlock {
        override val key: String get() = "top"
    }

    data class Books(
        val type: SubscriptionBooksType,
        val books: ImmutableList<ArtSliderTileItem>,
    ) : LandingBlock {
        /**
         * Built from the type's string form, so Books blocks get distinct keys only when their
         * types differ.
         */
        override val key: String get() = "books_$type"
    }

    data object Advantage : LandingBlock {
        override val key: String get() = "advantage"
    }

    data object BenefitTitle : LandingBlock {
        override val key: String get() = "benefit_title"
    }

    data class Benefit(val uiState: LitresSubscriptionBenefitItemUiState) : LandingBlock {
        /**
         * Keyed by benefit type alone, so two benefits of the same type share a key.
         */
        override val key: String get() = "benefit_${uiState.type}"
    }

    data class Faq(val bookMaxPrice: Int) : LandingBlock {
        /**
         * Constant key whatever bookMaxPrice holds, unlike Books and Benefit.
         */
        override val key: String get() = "faq"
    }

    data object FormatsBanner : LandingBlock {
        override val key: String get() = "formats_banner"
    }

    data class Footnote(
        val isTrialAvailable: Boolean,
        val shouldShowShortFootnote: Boolean,
    ) : LandingBlock {
        override val key: String get() = "footnote"
    }
}
