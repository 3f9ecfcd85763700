/*
 * Submits a book rating by running RateBookUseCase in viewModelScope, then signals the caller
 * through onComplete.
 */
package ru.calvovel.android.ui.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import ru.calvovel.android.bookinfo.domain.usecase.RateBookUseCase

class RateBookViewModel(private val rateBookUseCase: RateBookUseCase) : ViewModel() {
    fun onRatingClick(rating: Int, bookId: Long, onComplete: () -> Unit) {
        viewModelScope.launch {
            // The use case takes bookId first and rating second, the reverse of onRatingClick's
            // order.
            rateBookUseCase(bookId, rating)
            // Runs only after the suspend call returns, so clearing the ViewModel first cancels
            // it.
            onComplete.invoke()
        }
    }
}
