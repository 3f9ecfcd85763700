/*
 * Drives a churn survey screen. Click handlers ask the navigator to open a destination, emit a
 * one-shot Dismiss event, or both. A progress callback toggles the loading flag in the single
 * UiState. State changes and events are posted inside viewModelScope.
 */
package ru.calvovel.android.subscription.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.mvvm.BaseViewModel
import ru.calvovel.android.core.mvvm.SingleLiveEvent
import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.subscription.di.LitresSubscriptionNavigator

class ChurnSurveyViewModel(
    private val subscriptionNavigator: LitresSubscriptionNavigator
) : BaseViewModel<ChurnSurveyViewModel.UiState>() {

    fun onImageCloseClick() {
        viewModelScope.launch {
            shootEvent(UiEvent.Dismiss())
        }
    }

    fun onPollClose() {
        viewModelScope.launch {
            shootEvent(UiEvent.Dismiss(autoRenewCancelled = true))
        }
    }

    fun onProgressChanged(newProgress: Int) {
        viewModelScope.launch {
            // Loading stays on below 50: progress 49 sets true, and 50 sets false.
            setState(currentStateValue.copy(isLoading = newProgress < 50))
        }
    }

    fun onShowCatalogClick() {
        // Navigation runs right away, and only then is Dismiss launched.
        subscriptionNavigator.openBooksToRead()
        viewModelScope.launch {
            shootEvent(UiEvent.Dismiss())
        }
    }

    fun onShowNewestClick() {
        subscriptionNavigator.openNewestBooks()
        viewModelScope.launch {
            shootEvent(UiEvent.Dismiss())
        }
    }

    fun onShowHintClick() {
        // Unlike the other open actions, this sends no Dismiss, so the survey stays shown.
        subscriptionNavigator.openPaperOfferFragment()
    }

    override fun createInitialState(): UiState = UiState()

    data class UiState(val isLoading: Boolean = false) : UIState

    sealed class UiEvent : SingleLiveEvent {
        // autoRenewCancelled is true when the survey was closed via onPollClose
        data class Dismiss(val autoRenewCancelled: Boolean = false) : UiEvent()
    }
}
