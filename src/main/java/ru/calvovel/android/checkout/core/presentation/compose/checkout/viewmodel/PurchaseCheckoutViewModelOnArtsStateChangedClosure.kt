package ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel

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
        // The new state replaces the state of the arts section; other sections stay as they are.
        viewModel.mutateContentState { content ->
            content.copy(
                sections = content.sections.map { section ->
                    if (section is SectionUiModel.Arts) section.copy(state = currentState) else section
                }
            )
        }
    }
}
