/*
 * Wraps one startup step as a suspend lambda that calls migrateBooks on the initializer's
 * migrationAudiobook.
 */
package ru.calvovel.android.splash.loader

import kotlinx.coroutines.CoroutineScope

internal class SplashDataInitializerStartInitClosure1x4(
    private val initializer: SplashDataInitializer
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope is unused, and migrationAudiobook is read from the initializer on each call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        initializer.migrationAudiobook.migrateBooks()
    }
}
