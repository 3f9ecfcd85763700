/*
 * Builds the mini landing's item list once, while the view model is being constructed, using two
 * count use cases. The list is exposed as a state flow whose first value, None, is replaced before
 * any collector can subscribe.
 */
package ru.calvovel.android.subscription.ui.minilanding

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.subscription.domain.GetLitresSubscriptionAllArtsMinCountUseCase
import ru.calvovel.android.subscription.domain.GetLitresSubscriptionCatalogBooksCountUseCase
import ru.calvovel.android.subscription.domain.models.TopBlockState
import ru.calvovel.android.subscription.domain.models.redesign.TopBlockDelegateItem
import ru.calvovel.android.subscription.ui.adapters.LitresSubscriptionAdvantageUState
import ru.calvovel.android.subscription.ui.adapters.period.info.LitresLandingSubscriptionInfoItem
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionAdvantageItem
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionFootNoteItem

public class LitresSubscriptionMiniLandingViewModel(
    getLitresSubscriptionCatalogBooksCountUseCase: GetLitresSubscriptionCatalogBooksCountUseCase,
    getLitresSubscriptionAllArtsMinCountUseCase: GetLitresSubscriptionAllArtsMinCountUseCase
) : ViewModel() {

    private val mutableUiState = MutableStateFlow<LitresSubscriptionMiniLandingUiState>(
        LitresSubscriptionMiniLandingUiState.None
    )

    /**
     * uiState is the same MutableStateFlow instance as mutableUiState, not a copy.
     */
    private val uiState = mutableUiState

    /**
     * The getter returns that state flow typed as a plain Flow, so callers can read values but
     * cannot set them.
     */
    public val uiStateFlow: Flow<LitresSubscriptionMiniLandingUiState>
        get() = uiState

    /**
     * Both use cases run synchronously on the thread that creates the view model. The value is
     * overwritten before the constructor returns, so a later collector receives Content as the
     * current value.
     */
    init {
        // The list order is the top block with no button state, then every item from getItems,
        // then the regular-background advantages item, then a footnote with fixed flags: not
        // active and renewable.
        uiState.value = LitresSubscriptionMiniLandingUiState.Content(
            listOf<DelegateAdapterItem>(
                TopBlockDelegateItem(
                    state = TopBlockState.ButtonItem.None,
                    allArtsCount = getLitresSubscriptionAllArtsMinCountUseCase()
                )
            ) + LitresLandingSubscriptionInfoItem.getItems(
                getLitresSubscriptionCatalogBooksCountUseCase()
            ) + LitresSubscriptionAdvantageItem(
                uiState = LitresSubscriptionAdvantageUState(LitresSubscriptionAdvantageUState.BackgroundState.REGULAR)
            ) + LitresSubscriptionFootNoteItem(
                isSubscriptionActive = false,
                isRenewableSubscription = true
            )
        )
    }
}
