/*
 * Drives a screen that either sends a user who already subscribes to Wink to the app's store page
 * or activates a Wink subscription for everyone else. The view model logs a view event when it is
 * built, then turns clicks into NavigationAction values on a shared flow and reports a failed
 * activation through a boolean state flow. Activation runs on the IO dispatcher only for an
 * existing user with a confirmed phone. Other users get a navigation action carrying their
 * formatted phone, when one can be built. errorFlow stays true until onToastShown resets it.
 */
package ru.calvovel.android.features.wink.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.auth.RalvaNoSource
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.features.wink.R
import ru.calvovel.android.features.wink.domain.model.AppStoreIdentificators
import ru.calvovel.android.features.wink.domain.usecase.ActivateWinkSubscriptionUseCase
import ru.calvovel.android.features.wink.domain.usecase.GetStoreUrlsForAppUseCase
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.subscription.litres.analytics.WinkAnalytics

class WinkViewModel(
    private val isWinkSubscriber: Boolean,
    private val requiredGetUserUseCase: RequiredGetUserUseCase,
    private val activateWinkSubscriptionUseCase: ActivateWinkSubscriptionUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val formattedPhoneScenario: FormattedPhoneScenario,
    private val getStoreUrlsForAppUseCase: GetStoreUrlsForAppUseCase,
    private val winkAnalytics: WinkAnalytics,
    private val snackbarDependencyProvider: SnackbarDependencyProvider,
    private val resourceProvider: ResourceProvider,
    private val refreshUserScenario: RefreshUserScenario,
) : ViewModel() {

    /**
     * Runs once per instance, so each view model logs exactly one view event, chosen by
     * isWinkSubscriber.
     */
    init {
        if (isWinkSubscriber) {
            winkAnalytics.onViewWinkWatch()
        } else {
            winkAnalytics.onViewWinkConfirmation()
        }
    }

    /**
     * With no replay, an action emitted while nothing collects is lost. Emit suspends, so each
     * caller launches a coroutine for it.
     */
    private val _navigationActionFlow = MutableSharedFlow<NavigationAction>()
    val navigationAction: SharedFlow<NavigationAction> = _navigationActionFlow

    /**
     * A StateFlow skips values equal to the current one, so a second true only reaches collectors
     * after the flag has been reset to false.
     */
    private val _errorFlow = MutableStateFlow(false)
    val errorFlow: StateFlow<Boolean> = _errorFlow

    fun onTermsAndConditionsClick(url: String) {
        viewModelScope.launch {
            _navigationActionFlow.emit(NavigationAction.OpenTermsAndConditions(url))
        }
    }

    fun onActivateClick() {
        if (isWinkSubscriber) {
            winkAnalytics.onWatchWinkClick()
            viewModelScope.launch {
                _navigationActionFlow.emit(
                    NavigationAction.OpenWinkInStore(getStoreUrlsForAppUseCase(AppStoreIdentificators.WINK_APP))
                )
            }
        } else {
            winkAnalytics.onActivateWinkClick()
            // The result may be null; a null user takes the same branch as an unconfirmed phone.
            val user = requiredGetUserUseCase()
            if (user != null && user.isPhoneConfirmed) {
                viewModelScope.launch(coroutineDispatcherProvider.io()) {
                    when (val result = activateWinkSubscriptionUseCase()) {
                        is Either.Left -> {
                            // A failure only raises the flag and emits no navigation action, so
                            // the screen stays open.
                            _errorFlow.emit(true)
                        }
                        is Either.Right -> {
                            // The refresh, the success message and the close action run in this
                            // order within the same coroutine.
                            refreshUserScenario()
                            snackbarDependencyProvider.showMessage(
                                resourceProvider.getString(R.string.wink_activation_success)
                            )
                            _navigationActionFlow.emit(NavigationAction.CloseScreenWithSuccess)
                        }
                    }
                }
            } else {
                viewModelScope.launch {
                    var formattedPhone: UserPhoneNumber? = null
                    // Both parts must be present. A user with a phone but no country code passes
                    // null, as does a formatting result that is Left.
                    val phoneCountryCode = user?.phoneCountryCode
                    val phone = user?.phone
                    if (phoneCountryCode != null && phone != null) {
                        formattedPhone = formattedPhoneScenario(phoneCountryCode, phone).rightOrNull()
                    }
                    _navigationActionFlow.emit(
                        NavigationAction.OpenRalvaNo(
                            RalvaNoArgs(
                                formattedPhone,
                                SourceInternal.SubscriptionPurchaseSuccess,
                                false,
                                RalvaNoSource.WINK
                            )
                        )
                    )
                }
            }
        }
    }

    fun closeScreen() {
        // The close event also records which variant of the screen was shown.
        winkAnalytics.onCloseWinkClick(isWinkSubscriber)
        viewModelScope.launch {
            _navigationActionFlow.emit(NavigationAction.CloseScreen)
        }
    }

    fun onToastShown() {
        viewModelScope.launch {
            // Resetting the flag lets the next failure's true be delivered again.
            _errorFlow.emit(false)
        }
    }
}
