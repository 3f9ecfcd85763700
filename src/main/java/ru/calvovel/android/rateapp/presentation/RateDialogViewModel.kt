/*
 * Backs the rate dialog, whose callbacks record analytics and store whether the dialog may appear
 * again. The dialog starts in RateNotSet; a rating below HIGH_VOTE, or one not made by the user,
 * switches it to RateSet. A high user rating opens the store rating dialog instead. Every button
 * ends in handleButtonClick, which resets launch preferences before emitting Dismiss.
 */
package ru.calvovel.android.rateapp.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.rateapp.domain.ResetLaunchPreferencesRateAppDialogUseCase
import ru.calvovel.android.rateapp.domain.SetNeedRateAppShowDialogUseCase
import kotlin.math.roundToInt

class RateDialogViewModel(
    private val setNeedShowDialogUseCase: SetNeedRateAppShowDialogUseCase,
    private val showDialogUseCase: ShowDialogUseCase,
    private val turnAndTimesPreferenceDialogUseCase: ResetLaunchPreferencesRateAppDialogUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val appAnalytics: AppAnalytics,
    private val appNavigator: AppNavigator,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow<RateDialogState>(RateDialogState.RateNotSet)
    /**
     * With no replay and no buffer, a Dismiss emitted while no collector is active is dropped.
     */
    private val mutableEvents = MutableSharedFlow<RateDialogEvent>()
    val events = mutableEvents.asSharedFlow()
    val uiState = mutableUiState.asStateFlow()

    fun onNotAskAgainBtnClicked() {
        appAnalytics.trackEvent(
            "Account_and_my_books",
            "Rate App",
            "No"
        )
        setNeedShowDialogUseCase(false)
        handleButtonClick()
    }

    /**
     * Same as the not-ask-again path, but it records no analytics event.
     */
    fun onNotWriteBtnClicked() {
        setNeedShowDialogUseCase(false)
        handleButtonClick()
    }

    fun onRatingBarChanged(rating: Float, fromUser: Boolean) {
        // roundToInt rounds half up, so 3.5 becomes 4 and counts as high, while 3.4 becomes 3.
        val roundedRating = rating.roundToInt()
        appAnalytics.trackEvent(
            "Account_and_my_books",
            "Rate App Stars",
            roundedRating.toString()
        )
        // A high rating that was set in code rather than by the user still takes the RateSet
        // branch.
        if (fromUser && roundedRating >= HIGH_VOTE) {
            showRateApp()
        } else {
            viewModelScope.launch(coroutineDispatcherProvider.ui()) {
                mutableUiState.update { RateDialogState.RateSet }
            }
        }
    }

    fun onRemindBtnClicked() {
        appAnalytics.trackEvent(
            "Account_and_my_books",
            "Rate App",
            "Postpone"
        )
        // Passing true keeps the dialog eligible to appear again, unlike the other buttons.
        setNeedShowDialogUseCase(true)
        handleButtonClick()
    }

    private fun showRateApp() {
        viewModelScope.launch(coroutineDispatcherProvider.ui()) {
            // Dismiss follows only after showDialogUseCase returns, and the launch preferences are
            // not reset on this path.
            showDialogUseCase(ImmediatelyDialog.GooglePlayRateDialog)
            mutableEvents.emit(RateDialogEvent.Dismiss)
        }
    }

    fun onWriteToSupportBtnClicked() {
        appAnalytics.trackEvent(
            "Account_and_my_books",
            "Rate App",
            "Bounce"
        )
        appNavigator.openSupportFragment()
        setNeedShowDialogUseCase(false)
        handleButtonClick()
    }

    private fun handleButtonClick() {
        // The reset runs on the io dispatcher, and Dismiss is emitted from the same coroutine
        // after it, so it never comes first.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            turnAndTimesPreferenceDialogUseCase()
            mutableEvents.emit(RateDialogEvent.Dismiss)
        }
    }

    companion object {
        @Deprecated("This module and class will be refactored. IOS not using HIGH_VOTE")
        const val HIGH_VOTE = 4
    }
}
