/*
 * Holds four reader debug flags as one immutable state and exposes it read-only. Creation loads
 * the stored flags through the scenario in place of the defaults. Each setter stores one flag
 * through its use case on the IO dispatcher, then copies just that field into the state. The load
 * and the setters run as separate coroutines, so they may finish in any order.
 */
package ru.calvovel.android.customdebug.presentation.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.customdebug.domain.usecase.reader.SetCustomEpubUseCase
import ru.calvovel.android.customdebug.domain.usecase.reader.SetHighlightPromoArtsUseCase
import ru.calvovel.android.customdebug.domain.usecase.reader.SetInfiniteReaderAnimationUseCase
import ru.calvovel.android.customdebug.domain.usecase.reader.SetReaderOnboardingUseCase
import ru.calvovel.android.customdebug.domain.usecase.scenario.GetReaderContentSettingsScenario

internal class ReaderContentSettingsViewModel(
    private val getReaderContentSettingsScenario: GetReaderContentSettingsScenario,
    private val setReaderOnboardingUseCase: SetReaderOnboardingUseCase,
    private val setCustomEpubUseCase: SetCustomEpubUseCase,
    private val setInfiniteReaderAnimationUseCase: SetInfiniteReaderAnimationUseCase,
    private val setHighlightPromoArtsUseCase: SetHighlightPromoArtsUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : ViewModel() {

    /**
     * Every flag starts false until the first load finishes, so collectors may briefly see all
     * flags off.
     */
    private val mutableUiState = MutableStateFlow(
        ReaderContentSettingsUiState(
            isReaderOnboardingEnabled = false,
            isCustomEpubEnabled = false,
            isInfiniteReaderAnimationEnabled = false,
            isPromoArtsHighlighted = false
        )
    )

    /**
     * Collectors always get the latest state at once and cannot change it.
     */
    val uiState: StateFlow<ReaderContentSettingsUiState> = mutableUiState.asStateFlow()

    init {
        // The load runs once when the view model is created, and callers can run it again later to
        // refresh.
        updateState()
    }

    fun setCustomEpubEnabled(isEnabled: Boolean) {
        // The use case runs before the state changes, so the UI shows the flag only after the
        // store call returns, and not at all if that call throws.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            setCustomEpubUseCase(isEnabled)
            // The update applies the copy atomically, so setters changing different fields at the
            // same time keep each other's changes.
            mutableUiState.update {
                it.copy(isCustomEpubEnabled = isEnabled)
            }
        }
    }

    fun setInfiniteReaderAnimationEnabled(isEnabled: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            setInfiniteReaderAnimationUseCase(isEnabled)
            mutableUiState.update {
                it.copy(isInfiniteReaderAnimationEnabled = isEnabled)
            }
        }
    }

    fun setPromoArtsHighlighted(isEnabled: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            setHighlightPromoArtsUseCase(isEnabled)
            mutableUiState.update {
                it.copy(isPromoArtsHighlighted = isEnabled)
            }
        }
    }

    fun setReaderOnboardingEnabled(isEnabled: Boolean) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            setReaderOnboardingUseCase(isEnabled)
            mutableUiState.update {
                it.copy(isReaderOnboardingEnabled = isEnabled)
            }
        }
    }

    fun updateState() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            with(getReaderContentSettingsScenario()) {
                // This replaces the whole state, so a load that finishes after a setter can
                // overwrite that setter's field with the scenario's value.
                mutableUiState.emit(
                    ReaderContentSettingsUiState(
                        isReaderOnboardingEnabled = isReaderOnboardingEnabled,
                        isCustomEpubEnabled = isCustomEpubEnabled,
                        isInfiniteReaderAnimationEnabled = isInfiniteReaderAnimationEnabled,
                        isPromoArtsHighlighted = isPromoArtsHighlighted
                    )
                )
            }
        }
    }
}
