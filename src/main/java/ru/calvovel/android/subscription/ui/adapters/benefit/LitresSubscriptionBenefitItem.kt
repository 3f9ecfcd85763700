/*
 * Wraps a benefit's UI state as a list item, deriving the item's identity from the benefit type.
 */
package ru.calvovel.android.subscription.ui.adapters.benefit

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * Состояние элемента ленты для отображения в ui
 *
 */
data class LitresSubscriptionBenefitItem(
    val uiState: LitresSubscriptionBenefitItemUiState,
) : DelegateAdapterItem {
    /**
     * The id comes from the type alone, so two items with the same type get the same id even if
     * their other state differs.
     */
    override fun id(): Long = uiState.type.hashCode().toLong()

    /**
     * Because it returns the data class itself, the content comparison is equals over the whole
     * uiState.
     */
    override fun content(): Any = this

}
