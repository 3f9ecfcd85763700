/*
 * Holds the mini landing's UI state in a MutableStateFlow that starts as None and is replaced by
 * Content during construction. The content is a fixed list of six items and never changes
 * afterwards. Because init runs inside the constructor, any collector sees Content as the current
 * StateFlow value, not None.
 */
package ru.calvovel.android.belverex.presentation.minilanding

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.belverex.presentation.adapters.BelverexCatalogSaleDelegateItem
import ru.calvovel.android.belverex.presentation.adapters.BelverexConditionsDelegateItem
import ru.calvovel.android.belverex.presentation.adapters.BelverexHeaderDelegateItem
import ru.calvovel.android.belverex.presentation.adapters.BelverexHintDelegateItem
import ru.calvovel.android.belverex.presentation.adapters.BelverexPersonalRecommendationsDelegateItem
import ru.calvovel.android.belverex.presentation.adapters.BelverexPrioritySupportDelegateItem
import kotlinx.coroutines.flow.StateFlow

class BelverexMiniLandingViewModel : ViewModel() {
    private val _uiState: MutableStateFlow<BelverexMiniLandingUiState> =
        MutableStateFlow(BelverexMiniLandingUiState.None)
    /**
     * Upcasting to StateFlow and then to Flow hides value assignment from callers, so only this
     * class changes the state.
     */
    private val readOnlyUiState: StateFlow<BelverexMiniLandingUiState> = _uiState
    val uiSateFlow: Flow<BelverexMiniLandingUiState> get() = readOnlyUiState

    init {
        // This list order is the order passed to submitList, so the header comes first and
        // priority support last in the vertical list.
        _uiState.value = BelverexMiniLandingUiState.Content(
            listOf(
                BelverexHeaderDelegateItem(),
                BelverexConditionsDelegateItem(),
                BelverexHintDelegateItem(),
                BelverexCatalogSaleDelegateItem(),
                BelverexPersonalRecommendationsDelegateItem(),
                BelverexPrioritySupportDelegateItem()
            )
        )
    }
}
