/*
 * Suspend lambda object that marks viewed popups for the current user, ignoring its scope.
 */
package ru.calvovel.android.splash.loader

import kotlinx.coroutines.CoroutineScope

internal class SplashDataInitializerTryUpdateViewedPopupsClosure2(
    private val initializer: SplashDataInitializer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null user or an auto user leaves popups untouched; only a non-auto user gets
        // updateViewedPopups(false).
        initializer.getUser()?.let { user ->
            if (user.isAutoUser().not()) {
                initializer.updateViewedPopups(false)
            }
        }
    }
}
