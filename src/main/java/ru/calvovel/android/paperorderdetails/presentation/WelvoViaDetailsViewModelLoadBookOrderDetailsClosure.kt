/*
 * A suspend function object over a single view model that runs one order-details load. It first
 * publishes Loading. It then calls the view model's use case with its order id and turns each
 * result variant into a final UI state. Failures choose an error type from their cause. Success
 * records the data for analytics, maps it together with an optional formatted phone, and for
 * cached data also emits a one-off action after the state is set.
 */
package ru.calvovel.android.paperorderdetails.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.paper.R
import ru.calvovel.android.paperorderdetails.domain.model.WelvoViaDetailsResultWrapper

/**
 * Loads the paper order details and publishes the matching UI state;
 * data served from cache additionally triggers a snackbar.
 */
class WelvoViaDetailsViewModelLoadBookOrderDetailsClosure(
    private val viewModel: WelvoViaDetailsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateUiState(WelvoViaDetailsUiState.Loading)
        val result = viewModel.welvoViaDetailsUseCase(viewModel.orderId)
        when (result) {
            is WelvoViaDetailsResultWrapper.NetworkFailureWrapper -> {
                // Only a no-connection cause gets the no-network error type; every other network
                // failure falls back to the generic data-load error.
                val type = if (result.cause is NetworkFailure.NoConnection) {
                    CommonErrorStateType.NoNetworkError
                } else {
                    CommonErrorStateType.DataLoadError
                }
                viewModel.updateUiState(WelvoViaDetailsUiState.Error(type))
            }

            is WelvoViaDetailsResultWrapper.NoDataFailure -> {
                viewModel.updateUiState(WelvoViaDetailsUiState.Error(CommonErrorStateType.DataLoadError))
            }

            is WelvoViaDetailsResultWrapper.Success -> {
                viewModel.saveModelForAnalytics(result.data)
                // A failed phone lookup gives null instead of ending the load, so the mapper has
                // to accept a missing phone.
                val formattedPhone = viewModel.userFormattedPhoneScenario().rightOrNull()?.formatted
                val item = viewModel.uiMapper(result.data, formattedPhone)
                viewModel.updateUiState(item)
                // The snackbar is emitted after the state update, so the cached content is already
                // published when the warning appears.
                if (result.isFromCache) {
                    viewModel.mutableUiActions.emit(WelvoViaDetailsUiAction.ShowSnackbar(R.string.error_data_load))
                }
            }
        }
    }
}
