/*
 * Startup step as a suspend lambda object returning Any?; it ignores the scope and returns
 * whatever resolveOnboardingScreens yields.
 */
package ru.calvovel.android.splash.loader

import kotlinx.coroutines.CoroutineScope

internal class SplashDataInitializerStartInitClosure1x8(
    private val initializer: SplashDataInitializer
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return initializer.resolveOnboardingScreens()
    }
}
