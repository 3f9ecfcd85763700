/*
 * Each run of this suspend block sets the orders-history visibility from the view model's
 * paper-books resolver.
 */
package ru.calvovel.android.profile.presentation.profile

import kotlinx.coroutines.CoroutineScope

internal class ProfileViewModelUpdateOrdersHistoryVisibilityClosure(
    private val viewModel: ProfileViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableOrdersHistoryVisibility.value = viewModel.isPaperBooksEnabledResolver()
    }
}
