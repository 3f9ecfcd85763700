/*
 * Holds the book-as-gift screen state for one gift id. On creation it loads the gift information
 * on the IO dispatcher and turns the answer into a data state or an error state. The main button
 * only acts while the state is Data: it marks the state as loading and asks the receive use case
 * to claim the gift, then opens the book card on success or maps the failure into an error state.
 * Closing goes out through a separate navigation flow that starts at None.
 */
package ru.calvovel.android.features.talleza.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.features.talleza.domain.TalleZaFailure
import ru.calvovel.android.features.talleza.domain.usecase.GetInformationAboutTalleZaUseCase
import ru.calvovel.android.features.talleza.domain.usecase.ReceiveTalleZaUseCase
import ru.calvovel.android.features.talleza.navigator.TalleZaNavigator

class TalleZaViewModel(
    private val giftId: String,
    private val getInformationAboutTalleZaUseCase: GetInformationAboutTalleZaUseCase,
    private val receiveTalleZaUseCase: ReceiveTalleZaUseCase,
    private val navigator: TalleZaNavigator,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : ViewModel() {
    /**
     * Starts as the initial data state until the load in init replaces it. Every write goes
     * through this flow, and observers get only the read-only view.
     */
    private val mutableUiState: MutableStateFlow<TalleZaUiState> = MutableStateFlow(TalleZaUiState.Data.initialState)
    val uiStateFlow = mutableUiState.asStateFlow()

    /**
     * As a StateFlow it keeps the last action, so CloseScreen stays current once emitted, and
     * emitting the same value again does not notify collectors.
     */
    private val mutableNavigationAction = MutableStateFlow<TalleZaNavigationAction>(TalleZaNavigationAction.None)
    val navigationFlow: StateFlow<TalleZaNavigationAction> = mutableNavigationAction

    init {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            // A failure is mapped against the state held when the answer arrives, so the error
            // states can keep the cover and audio flag that are already there.
            val newState = when (val response = getInformationAboutTalleZaUseCase(giftId)) {
                is Either.Left -> mapWithError(mutableUiState.value, response.value)
                is Either.Right -> TalleZaUiState.Data(
                    loading = false,
                    coverUrl = response.value.coverUrl,
                    isAudio = response.value.isAudio
                )
            }
            mutableUiState.value = newState
        }
    }

    /**
     * Clears loading in every branch. Failures without data reuse the cover and audio flag of the
     * given state, while failures with data take the cover from the failure. For example,
     * UserAlreadyHasArtErrorWithData takes both coverUrl and isAudio from the error, but
     * GiftAlreadyReceivedErrorWithData still takes isAudio from the state.
     */
    private fun mapWithError(
        state: TalleZaUiState,
        error: TalleZaFailure
    ): TalleZaUiState {
        return when (error) {
            TalleZaFailure.GiftAlreadyReceivedError ->
                TalleZaUiState.AlreadyHasGiftedError(
                    loading = false,
                    coverUrl = state.coverUrl,
                    isAudio = state.isAudio
                )

            is TalleZaFailure.NetworkError -> {
                // A network failure drops back to the initial data state rather than an error
                // state, so the main button still passes the Data check for another try.
                TalleZaUiState.Data.initialState.copy(
                    loading = false
                )
            }

            TalleZaFailure.UserAlreadyHasArtError ->
                TalleZaUiState.AlreadyHasThisBookError(
                    loading = false,
                    coverUrl = state.coverUrl,
                    isAudio = state.isAudio
                )

            is TalleZaFailure.TalleZaErrorWithData.GiftAlreadyReceivedErrorWithData ->
                TalleZaUiState.AlreadyHasGiftedError(
                    loading = false,
                    coverUrl = error.coverUrl,
                    isAudio = state.isAudio
                )

            is TalleZaFailure.TalleZaErrorWithData.UserAlreadyHasArtErrorWithData ->
                TalleZaUiState.AlreadyHasThisBookError(
                    loading = false,
                    coverUrl = error.coverUrl,
                    isAudio = error.isAudio
                )
        }
    }

    private fun openBookCard(id: Long, isAudio: Boolean) {
        navigator.openBookCard(id, isAudio)
    }

    fun onCloseClick() {
        viewModelScope.launch {
            mutableNavigationAction.emit(TalleZaNavigationAction.CloseScreen)
        }
    }

    fun onMainButtonClick() {
        val currentState = mutableUiState.value
        // Any error state blocks the click, so a gift already received or a book already owned is
        // not claimed again from this screen.
        if (currentState is TalleZaUiState.Data) {
            mutableUiState.value = currentState.copy(loading = true)
            viewModelScope.launch(coroutineDispatcherProvider.io()) {
                // On success, loading stays true. The book id comes from the result, and the audio
                // flag comes from the state captured before the request.
                when (val result = receiveTalleZaUseCase(giftId)) {
                    is Either.Left -> {
                        // The failure is mapped from the current value, which by now is the
                        // loading copy, so its cover and audio flag carry over into the error
                        // state.
                        mutableUiState.value = mapWithError(mutableUiState.value, result.value)
                    }

                    is Either.Right -> openBookCard(result.value.giftId, currentState.isAudio)
                }
            }
        }
    }
}
