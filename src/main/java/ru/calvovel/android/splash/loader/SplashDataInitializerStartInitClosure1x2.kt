/*
 * Wraps one startup step as a suspend lambda that calls the initializer's
 * postponeBooksFromPrefScenario.
 */
package ru.calvovel.android.splash.loader

import kotlinx.coroutines.CoroutineScope

internal class SplashDataInitializerStartInitClosure1x2(
    private val initializer: SplashDataInitializer
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only the held initializer is used, and the scope goes unread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        initializer.postponeBooksFromPrefScenario()
    }
}
