package ru.calvovel.android.checkout.customerinfo.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.customerinfo.presentation.CustomerInfoViewModel.Companion.KEY_UI_STATE

/**
 * A [FlowCollector] that saves the UI state of the Customer Info screen into the
 * [androidx.lifecycle.SavedStateHandle] for future restoration.
 */
class StateSavingCollector(private val model: CustomerInfoViewModel) :
    FlowCollector<CustomerInfoUiState?> {

    override suspend fun emit(value: CustomerInfoUiState?) {
        // CustomerInfoUiState must be a type a Bundle accepts, or SavedStateHandle throws.
        model.savedStateHandle[KEY_UI_STATE] = value
    }
}
