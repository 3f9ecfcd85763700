/*
 * Startup step as a suspend lambda object; it ignores the scope and calls
 * requestAllTurnOnTestsByHub on the initializer's abTestService.
 */
package ru.calvovel.android.splash.loader

import kotlinx.coroutines.CoroutineScope

internal class SplashDataInitializerStartInitClosure1x5(
    private val initializer: SplashDataInitializer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        initializer.abTestService.requestAllTurnOnTestsByHub()
    }
}
