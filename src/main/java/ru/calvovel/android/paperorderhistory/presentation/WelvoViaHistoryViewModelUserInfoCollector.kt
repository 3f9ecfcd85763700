/*
 * Routes each user value: a missing user or an auto user gets the NotAuthorized state, and any
 * other user triggers the initial order load.
 */
package ru.calvovel.android.paperorderhistory.presentation

import ru.calvovel.android.core.models.User

class WelvoViaHistoryViewModelUserInfoCollector(
    private val viewModel: WelvoViaHistoryViewModel
) {
    suspend operator fun invoke(user: User?) {
        if (user == null || user.isAutoUser()) {
            viewModel.uiState.emit(value = WelvoViaHistoryUiState.NotAuthorized)
        } else {
            viewModel.loadInitialOrders()
        }
    }
}
