/*
 * Backs the year review screen. Creating it marks the splash dialog as shown. It emits one-shot
 * CloseScreen actions when asked to close, or when opening the review page returns true.
 */
package ru.calvovel.android.year.review.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.year.review.domain.close.YearReviewDialogOnSplashShowedUseCase

class YearReviewViewModel(
    private val showYearReviewScenario: ShowYearReviewScenario,
    yearReviewDialogOnSplashShowedUseCase: YearReviewDialogOnSplashShowedUseCase
) : ViewModel() {
    /**
     * With no replay, an action emitted while nothing collects is dropped.
     */
    private val _uiAction: MutableSharedFlow<UiAction> = MutableSharedFlow()
    val uiAction: SharedFlow<UiAction> = _uiAction.asSharedFlow()

    init {
        yearReviewDialogOnSplashShowedUseCase()
    }

    fun closeScreen() {
        viewModelScope.launch { _uiAction.emit(UiAction.CloseScreen) }
    }

    fun showYearReview() {
        viewModelScope.launch {
            val needToClose = showYearReviewScenario()
            // A false result, including a missing URL, leaves the screen open.
            if (needToClose) {
                _uiAction.emit(UiAction.CloseScreen)
            }
        }
    }

    sealed class UiAction {
        object CloseScreen : UiAction()
    }
}
