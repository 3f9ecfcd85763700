/*
 * Wraps one startup step as a suspend lambda that calls the initializer's refreshRemoteConfig.
 */
package ru.calvovel.android.splash.loader

import kotlinx.coroutines.CoroutineScope

internal class SplashDataInitializerStartInitClosure1x3(
    private val initializer: SplashDataInitializer
) : suspend (CoroutineScope) -> Unit {

    /**
     * The given scope is not used by this step.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        initializer.refreshRemoteConfig()
    }
}
