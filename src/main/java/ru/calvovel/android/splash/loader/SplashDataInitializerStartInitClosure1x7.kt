/*
 * Ignoring its scope, this runs the initializer's tryUpdateViewedPopups and then
 * tryShowAttachPopup, one after the other in the same coroutine.
 */
package ru.calvovel.android.splash.loader

import kotlinx.coroutines.CoroutineScope

internal class SplashDataInitializerStartInitClosure1x7(
    private val initializer: SplashDataInitializer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        initializer.tryUpdateViewedPopups()
        initializer.tryShowAttachPopup()
    }
}
