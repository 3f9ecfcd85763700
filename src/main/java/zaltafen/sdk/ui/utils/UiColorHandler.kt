/*
 * Decides whether the SDK UI should be dark by combining the color mode kept in the UI RAM storage
 * with the system night setting. The context and the storage are each taken from Koin's root scope
 * once, under a lock, and throw if the SDK is not initialized. isDarkTheme is for composables and
 * recomposes when the stored mode changes. isDarkThemeClassic reads the current values once for
 * callers outside composition.
 */
package zaltafen.sdk.ui.utils

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import di.KoinHolder
import initialization.InitGuard
import kotlin.LazyThreadSafetyMode
import sid.sdk.ui.models.root.UIColorMode
import storage.UiRamStorage
import storage.UiRamStorageImpl

/**
 * Контекст приложения из Koin; до инициализации SDK бросает исключение.
 */
private val context: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    if (InitGuard.isNotInitialized()) {
        throw IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.")
    }
    KoinHolder.getKoinOrNull()?.scopeRegistry?.rootScope?.get<Context>()
        ?: throw IllegalStateException("Класс ${Context::class.java} не инициализирован.}")
}

/**
 * Хранилище UI из Koin; до инициализации SDK бросает исключение.
 */
private val uiRamStorage: UiRamStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    if (InitGuard.isNotInitialized()) {
        throw IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.")
    }
    KoinHolder.getKoinOrNull()?.scopeRegistry?.rootScope?.get<UiRamStorage>()
        ?: throw IllegalStateException("Класс ${UiRamStorage::class.java} не инициализирован.}")
}

/**
 * Использовать в composable фунциях
 */
@Composable
internal fun isDarkTheme(): Boolean {
    // collectAsState subscribes to the mode flow, so changing the stored mode recomposes every
    // caller.
    val mode = (uiRamStorage as UiRamStorageImpl).colorMode.collectAsState().value

    return when (mode) {
        // In AUTO, the result follows the system setting as seen by the current composition.
        UIColorMode.AUTO -> isSystemInDarkTheme()
        UIColorMode.DARK -> true
        UIColorMode.LIGHT -> false
    }
}

/**
 * Использовать в внутренних методах, где перввая ссылка - не композасл!
 */
fun isDarkThemeClassic(): Boolean {
    // The mask keeps only the night bits of uiMode and drops the other mode flags, so the AUTO
    // branch compares just the night state with UI_MODE_NIGHT_YES.
    val isDarkTheme = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    // Reads the current value without subscribing, so the result does not update when the mode
    // changes later.
    val mode = (uiRamStorage as UiRamStorageImpl).colorMode.value
    return when (mode) {
        UIColorMode.AUTO -> isDarkTheme == Configuration.UI_MODE_NIGHT_YES
        UIColorMode.LIGHT -> false
        UIColorMode.DARK -> true
    }
}
