/*
 * Suspend function object that, once launched in a coroutine, runs the fragment's navigation
 * command subscription and finishes when that call returns.
 */
package ru.calvovel.android.commons.compose

import kotlinx.coroutines.CoroutineScope

internal class ComposeFeatureHostFragmentOnCreateViewClosure1x1x3x1(
    private val fragment: ComposeFeatureHostFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.subscribeOnNavigationCommands()
    }
}
