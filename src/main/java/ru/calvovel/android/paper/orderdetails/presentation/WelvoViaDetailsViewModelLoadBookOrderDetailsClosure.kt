/*
 * The class is a suspend function type, so it can be invoked like a lambda. It works directly on
 * the view model's state updater, action stream, use case, mapper and bookId, and its scope
 * argument is not used.
 */
package ru.calvovel.android.paper.orderdetails.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.notFoundError
import ru.calvovel.android.paper.orderdetails.R
import ru.calvovel.android.paper.orderdetails.domain.model.WelvoViaDetailsResultWrapper

// Loads the order details and turns the result into a UI state or a one-off UI action.
class WelvoViaDetailsViewModelLoadBookOrderDetailsClosure(
    private val viewModel: WelvoViaDetailsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // Loading is set before the request, so any earlier error or content is replaced while
            // the call runs.
            updateUiState(WelvoViaDetailsUiState.Loading)
            when (val resultWrapper = getWelvoViaDetailsUseCase(bookId)) {
                is WelvoViaDetailsResultWrapper.NetworkFailureWrapper -> {
                    // A not-found failure emits CloseScreen and sets no error state, so the UI
                    // state stays Loading.
                    if (resultWrapper.cause.notFoundError()) {
                        actions.emit(WelvoViaDetailsUiAction.CloseScreen)
                    } else {
                        // Only NoConnection maps to the no-network error; every other network
                        // failure shows the generic data-load error.
                        val errorType = when (resultWrapper.cause) {
                            is NetworkFailure.NoConnection -> CommonErrorStateType.NoNetworkError
                            else -> CommonErrorStateType.DataLoadError
                        }
                        updateUiState(WelvoViaDetailsUiState.Error(type = errorType))
                    }
                }

                is WelvoViaDetailsResultWrapper.NoDataFailure -> {
                    updateUiState(WelvoViaDetailsUiState.Error(type = CommonErrorStateType.DataLoadError))
                }

                is WelvoViaDetailsResultWrapper.Success -> {
                    // The analytics model is saved before the data is mapped to a UI state.
                    saveModelForAnalytics(resultWrapper.data)
                    // The phone number is optional: when the Either holds no right value, the
                    // mapper gets null.
                    val uiState = uiMapper.invoke(resultWrapper.data, phoneNumberEither().rightOrNull()?.formatted)
                    updateUiState(uiState)
                    // Cached data is still shown, and a snackbar with the data-load error text is
                    // emitted as well.
                    if (resultWrapper.isFromCache) {
                        actions.emit(WelvoViaDetailsUiAction.ShowSnackbar(R.string.error_data_load))
                    }
                }
            }
        }
    }
}
