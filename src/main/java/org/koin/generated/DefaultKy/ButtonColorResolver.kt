/*
 * Chooses a button color: a passed value first, otherwise the theme's dark or light color for the
 * current scheme, otherwise the primary button color resource.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import androidx.core.content.ContextCompat
import kotlin.LazyThreadSafetyMode
import sid.sdk.auth.R

object ButtonColorResolver {
    val themeHolder: UiRamStorage by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, initializer = ContainerResolveAction2.instance)

    fun resolveButtonColor(context: Context, dynThemeValue: Int?): Int {
        val fallbackBase = ContextCompat.getColor(context, R.color.color_sid_button_primary)
        // The custom colors come from the lazily resolved UI storage on each call.
        val colorSetRaw = themeHolder.themeValues().appearance.themeColor
        
        val darkCustom = colorSetRaw.dark ?: fallbackBase
        val lightCustom = colorSetRaw.light ?: fallbackBase
        val isNight = ColorSchemeSelector.isDarkTheme()
        
        // A non-null dynThemeValue wins even over the night/day choice; a missing custom color
        // falls back to fallbackBase.
        return when {
            dynThemeValue != null -> dynThemeValue
            isNight -> darkCustom
            !isNight -> lightCustom
            else -> fallbackBase
        }
    }
}
