/*
 * Resolves the accent color for SDK UI elements. An explicit color wins; otherwise it uses the
 * theme color from the UI storage for the current dark or light mode, and the SDK primary button
 * color resource if that mode has none. The storage is fetched lazily from Koin, so calling
 * getColorByTheme before SDK initialization throws.
 */
package zaltafen.sdk.ui.utils

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import di.KoinHolder
import initialization.InitGuard
import kotlin.LazyThreadSafetyMode
import sid.sdk.auth.R
import storage.UiRamStorage
import storage.UiRamStorageImpl

/**
 * Хранилище UI из Koin; до инициализации SDK бросает исключение.
 */
private val uiRamStorage: UiRamStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Checked before the Koin lookup so that an uninitialized SDK fails with the initialization
    // hint rather than a missing-class message.
    if (InitGuard.isNotInitialized()) {
        throw IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.")
    }
    KoinHolder.getKoinOrNull()?.scopeRegistry?.rootScope?.get<UiRamStorage>()
        ?: throw IllegalStateException("Класс ${UiRamStorage::class.java} не инициализирован.}")
}

/**
 * Возвращает переданный цвет, а если его нет - цвет темы для текущего режима (тёмного или светлого).
 */
internal fun getColorByTheme(context: Context, @ColorInt color: Int? = null): Int {
    val defaultPrimaryColor = ContextCompat.getColor(context, R.color.color_sid_button_primary)
    val themeColor = (uiRamStorage as UiRamStorageImpl).currentSettings().appearance.themeColor
    val darkColor = themeColor.dark ?: defaultPrimaryColor
    val lightColor = themeColor.light ?: defaultPrimaryColor
    // Follows the stored color mode and consults the system night flag only in AUTO.
    val isDarkTheme = isDarkThemeClassic()
    return if (color != null) {
        color
    } else if (isDarkTheme) {
        darkColor
    } else {
        lightColor
    }
}
