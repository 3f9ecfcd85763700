/*
 * Drives the bonus-announcement dialog. On creation it marks the dialog as shown and sets the
 * state from the current user's loyalty status. If there is no user, it instead closes the dialog
 * once the screen starts collecting actions. Screen state goes out through a StateFlow. One-off
 * actions (Close, ShowToast, OpenBonusScore) go out through a SharedFlow, each emitted in its own
 * viewModelScope coroutine. The main button reads the user again and picks one of three paths:
 * loyalty members go to the homepage, users without a confirmed phone go to the RalvaNo flow, and
 * everyone else is registered in the loyalty program asynchronously.
 */
package ru.calvovel.android.bonusannounce.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.bonusannounce.domain.BonusAnnounceRepository
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.auth.RalvaNoSource
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.network.foundation.utils.getErrorMessage
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.loyalty.domain.usecase.RegisterUserInLoyaltyProgramUseCase

class BonusAnnounceViewModel(
    private val appNavigator: AppNavigator,
    private val requiredGetUserUseCase: RequiredGetUserUseCase,
    private val registerUserInLoyaltyProgramUseCase: RegisterUserInLoyaltyProgramUseCase,
    private val formattedPhoneScenario: FormattedPhoneScenario,
    private val resourceProvider: ResourceProvider,
    bonusAnnounceRepository: BonusAnnounceRepository,
) : ViewModel() {

    /**
     * No replay and no buffer: an action emitted while nobody collects is dropped, so the Close
     * from init waits for a collector before it is emitted.
     */
    private val _uiActionFlow: MutableSharedFlow<BonusAnnounceUiAction> = MutableSharedFlow()
    val uiActionFlow: SharedFlow<BonusAnnounceUiAction> = _uiActionFlow.asSharedFlow()

    /**
     * Stays null when init finds no user, since only the user branches in init and
     * onActionButtonClick ever assign it.
     */
    private val _uiState: MutableStateFlow<BonusAnnounceUiState?> = MutableStateFlow(null)
    val uiState: StateFlow<BonusAnnounceUiState?> = _uiState.asStateFlow()

    init {
        // Saved before the user check, so the dialog counts as shown even when it closes
        // immediately for a missing user.
        bonusAnnounceRepository.saveAnnounceDialogShown(newValue = true)

        val currUser = requiredGetUserUseCase()
        if (currUser != null) {
            when {
                currUser.isLoyaltyUser() -> _uiState.value = BonusAnnounceUiState.AlreadyInLoyaltyProgram
                else -> _uiState.value = BonusAnnounceUiState.NotInLoyaltyProgram(isLoading = false)
            }
        } else {
            viewModelScope.launch {
                _uiActionFlow.subscriptionCount.first { it > 0 }
                _uiActionFlow.emit(BonusAnnounceUiAction.Close)
            }
        }
    }

    /**
     * Call sites are not suspending, so each emit runs in its own coroutine. If no collector is
     * subscribed at that moment, the action is lost.
     */
    private fun emitUiAction(action: BonusAnnounceUiAction) {
        viewModelScope.launch {
            _uiActionFlow.emit(action)
        }
    }

    /**
     * The user is fetched again on every click instead of reusing the one from init, so the branch
     * follows the current status. A null user makes the click do nothing.
     */
    fun onActionButtonClick() {
        val user = requiredGetUserUseCase()
        if (user != null) {
            when {
                user.isLoyaltyUser() -> {
                    appNavigator.openHomepageIfOnMainActivity()
                    emitUiAction(BonusAnnounceUiAction.Close)
                }
                !user.isPhoneConfirmed() -> {
                    // A number is passed only when both the country code and the phone are
                    // present. If formatting fails, rightOrNull yields null, and RalvaNo starts
                    // without a prefilled number.
                    val phoneNumber = if (user.phoneCountryCode != null && user.phone != null) {
                        formattedPhoneScenario.invoke(user.phoneCountryCode!!, user.phone!!).rightOrNull()
                    } else {
                        null
                    }

                    appNavigator.startRalvaNo(
                        RalvaNoArgs(
                            userPhoneNumber = phoneNumber,
                            sourceInternal = SourceInternal.BonusAnnounce,
                            ralvaNoSource = RalvaNoSource.LOYALTY,
                        )
                    )
                    emitUiAction(BonusAnnounceUiAction.Close)
                }
                else -> {
                    // Loading is set before the request starts, and both result branches reset it
                    // to false, so the flag cannot stay on after a result arrives.
                    _uiState.value = BonusAnnounceUiState.NotInLoyaltyProgram(isLoading = true)

                    viewModelScope.launch {
                        when (val result = registerUserInLoyaltyProgramUseCase()) {
                            is Either.Left -> {
                                _uiState.value = BonusAnnounceUiState.NotInLoyaltyProgram(isLoading = false)

                                val errorMessage = result.value.getErrorMessage()
                                // An empty server message falls back to the generic localized
                                // string, so the toast is never blank.
                                val message = if (errorMessage.isNotEmpty()) {
                                    errorMessage
                                } else {
                                    resourceProvider.getString(R.string.something_wrong)
                                }
                                emitUiAction(BonusAnnounceUiAction.ShowToast(message = message))
                            }
                            is Either.Right -> {
                                _uiState.value = BonusAnnounceUiState.NotInLoyaltyProgram(isLoading = false)
                                // Success keeps the NotInLoyaltyProgram state rather than
                                // switching to AlreadyInLoyaltyProgram; the bonus score screen is
                                // opened instead.
                                emitUiAction(BonusAnnounceUiAction.OpenBonusScore)
                            }
                        }
                    }
                }
            }
        }
    }

    fun onBackClick() {
        emitUiAction(BonusAnnounceUiAction.Close)
    }

    fun onCloseClick() {
        emitUiAction(BonusAnnounceUiAction.Close)
    }

    fun onMoreDetailsClick() {
        emitUiAction(BonusAnnounceUiAction.OpenBonusScore)
    }

    /**
     * Receives the URL chosen by a tap in ClickableBonusTerms.
     */
    fun onTermsClick(url: String) {
        appNavigator.openUrlInOtherApp(url)
    }
}
