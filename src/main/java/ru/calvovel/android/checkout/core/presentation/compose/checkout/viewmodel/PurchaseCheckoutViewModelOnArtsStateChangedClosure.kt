package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

import androidx.compose.material3.ka
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel

/**
 * Suspend block that hands the captured arts section state to the view model. The state is fixed
 * at construction, so later changes to the section are not seen.
 */
class PurchaseCheckoutViewModelOnArtsStateChangedClosure(
    private val viewModel: PurchaseCheckoutViewModel,
    private val currentState: SectionUiModel.ArtsUiState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The state passes through ka with argument 3 before mutateContentState receives it.
        viewModel.mutateContentState(ka(currentState, 3))
    }
}
