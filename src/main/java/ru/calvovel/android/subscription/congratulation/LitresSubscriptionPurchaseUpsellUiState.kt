/*
 * Describes what the subscription purchase upsell screen can show: a loading placeholder, an error
 * of a given type, or loaded content.
 */
package ru.calvovel.android.subscription.congratulation

import androidx.compose.runtime.Stable

import kotlinx.collections.immutable.PersistentList

import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

@Stable
sealed interface LitresSubscriptionPurchaseUpsellUiState {
    data object Loading : LitresSubscriptionPurchaseUpsellUiState

    data class Error(val errorType: CommonErrorStateType) : LitresSubscriptionPurchaseUpsellUiState

    /**
     * Holds the content blocks, which the view model has already stripped of nulls, together with
     * the tab they belong to.
     */
    data class Data(
        val blocks: PersistentList<ContentBlock>,
        val homeTab: HomeTab
    ) : LitresSubscriptionPurchaseUpsellUiState
}
