/*
 * Runs PlayerXPositionLoader on the view model's io dispatcher and suspends the caller until the
 * load and state update finish.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import kotlinx.coroutines.withContext

class ContentPositionLoader(private val viewModel: PlayerViewModel) {

    suspend operator fun invoke() {

        withContext(viewModel.coroutineDispatcherProvider.io()) {
            PlayerXPositionLoader(viewModel)()
        }
    }
}
