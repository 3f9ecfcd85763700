/*
 * Coroutine body for the host's LaunchedEffect. It ignores its scope argument and collects the
 * view model's uiAction flow into one UiActionCollector until it is cancelled.
 */
package ru.calvovel.android.webtoon.presentation.ui

import kotlinx.coroutines.CoroutineScope

internal class WebtoonHostFragmentOnCreateViewClosure1x1x4x1(
    private val fragment: WebtoonHostFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiAction.collect(UiActionCollector(fragment))
    }
}
