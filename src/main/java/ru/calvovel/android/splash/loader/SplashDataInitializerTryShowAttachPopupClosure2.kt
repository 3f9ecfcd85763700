/*
 * Suspend lambda object that ignores its scope and only calls the initializer's
 * attachMailOrPhoneAfterStart, returning nothing.
 */
package ru.calvovel.android.splash.loader

import kotlinx.coroutines.CoroutineScope

internal class SplashDataInitializerTryShowAttachPopupClosure2(
    private val initializer: SplashDataInitializer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        initializer.attachMailOrPhoneAfterStart()
    }
}
