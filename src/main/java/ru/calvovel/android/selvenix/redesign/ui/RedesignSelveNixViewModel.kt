/*
 * Holds the redesigned screen's UI state as a read-only StateFlow backed by a private
 * MutableStateFlow that starts at Initial. Its navigator, bonus-condition use case and dispatcher
 * provider are kept as public properties.
 */
package ru.calvovel.android.selvenix.redesign.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.selvenix.redesign.domain.GetIsWithBonusConditionUseCase

class RedesignSelveNixViewModel(
    val selveNixNavigator: SelveNixNavigator,
    val getIsWithBonusConditionUseCase: GetIsWithBonusConditionUseCase,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    /**
     * Only this class can write it; observers read it through state.
     */
    private val uiStateFlow = MutableStateFlow<SelveNixUiState>(SelveNixUiState.Initial)

    val state: StateFlow<SelveNixUiState> = uiStateFlow


    fun navToSettings() {

    }
}
