/*
 * None is the starting state, and Content carries the complete ordered list of adapter items that
 * the fragment submits as one list.
 */
package ru.calvovel.android.subscription.ui.minilanding

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

public sealed class LitresSubscriptionMiniLandingUiState {
    public data object None : LitresSubscriptionMiniLandingUiState()
    public data class Content(
        val itemList: List<DelegateAdapterItem>
    ) : LitresSubscriptionMiniLandingUiState()
}
