/*
 * Startup step as a suspend lambda object; it ignores the scope and delegates to the initializer's
 * requestVarioqubeAbTests.
 */
package ru.calvovel.android.splash.loader

import kotlinx.coroutines.CoroutineScope

internal class SplashDataInitializerStartInitClosure1x6(
    private val initializer: SplashDataInitializer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        initializer.requestVarioqubeAbTests()
    }
}
