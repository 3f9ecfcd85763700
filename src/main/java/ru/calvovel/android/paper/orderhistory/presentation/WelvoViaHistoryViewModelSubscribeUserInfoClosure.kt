/*
 * Keeps the screen in step with the current user: a missing or auto user shows NotAuthorized, and
 * any other user starts the initial order load.
 */
package ru.calvovel.android.paper.orderhistory.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class WelvoViaHistoryViewModelSubscribeUserInfoClosure(
    private val viewModel: WelvoViaHistoryViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the handling of the previous value when a new user value arrives.
        viewModel.userInfoProvider().collectLatest { userInfo ->
            if (userInfo == null || userInfo.isAutoUser) {
                viewModel.uiStateFlow.emit(WelvoViaHistoryUiState.NotAuthorized)
            } else {
                viewModel.loadInitialOrders()
            }
        }
    }
}
