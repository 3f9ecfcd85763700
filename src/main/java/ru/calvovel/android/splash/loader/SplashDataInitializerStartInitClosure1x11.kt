/*
 * Wraps one startup step as a suspend lambda that calls the initializer's
 * createOrGetSuperSidUseCase.
 */
package ru.calvovel.android.splash.loader

import kotlinx.coroutines.CoroutineScope

internal class SplashDataInitializerStartInitClosure1x11(
    private val initializer: SplashDataInitializer
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is never read here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        initializer.createOrGetSuperSidUseCase()
    }
}
