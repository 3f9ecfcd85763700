/*
 * Changes a subscription's auto-renew flag in a coroutine and shows Loading while the use case
 * runs. A successful change that asks for a churn survey and carries a redirect URL opens that
 * survey. Every other outcome, including failure, reloads plans and passes the result code to
 * handleResultCode.
 */
package ru.calvovel.android.subscription.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.subscription.common.domain.usecase.ChangeAutoRenewSubscriptionStatusUseCase

fun LitresSubscriptionViewModel.changeProlongation(activate: Boolean, litresSubscriptionId: Int) {
    viewModelScope.launch {
        screenState.value = LitresSubscriptionScreenState.Loading
        val changeTask = changeAutoRenewUseCase(activate, litresSubscriptionId.toLong())
        // This is reset before branching so that Loading never outlasts the call, even when the
        // survey screen is opened instead.
        screenState.value = LitresSubscriptionScreenState.Initial
        when (changeTask) {
            is ChangeAutoRenewSubscriptionStatusUseCase.Result.Success -> {
                val status = changeTask.status
                val redirectUrl = status.redirectUrl
                if (status.isChurnSurveyNeeded && redirectUrl != null) {
                    subscriptionNavigator.openChurnSurveyFragment(redirectUrl)
                } else {
                    initSubscriptionState()
                    handleResultCode(changeTask.code)
                }
            }
            is ChangeAutoRenewSubscriptionStatusUseCase.Result.Failure -> {
                initSubscriptionState()
                handleResultCode(changeTask.code)
            }
        }
    }
}
