/*
 * Runs the user-info collector for each user the flow emits; collectLatest cancels an unfinished
 * run when a newer user arrives, so only the latest completes.
 */
package ru.calvovel.android.paperorderhistory.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class WelvoViaHistoryViewModelSubscribeUserInfoClosure(
    private val viewModel: WelvoViaHistoryViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userFlowProvider().collectLatest { user ->
            WelvoViaHistoryViewModelUserInfoCollector(viewModel = viewModel).invoke(
                user = user
            )
        }
    }
}
